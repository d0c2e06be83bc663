/*
 * Gives typed access to the second next-episode dialog layout, whose root is a ConstraintLayout.
 * It holds a barrier, two guidelines, a CardView under bt_play, and extra dialog-title and
 * episode-name text. inflate creates the tree and hands it to bind. bind looks up twelve children
 * in a fixed order and fails on the first absent one, naming its ID. The included guideline view
 * gets a different binding class from the one used by the first next-episode layout.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class VodDialogNextEpisodeV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Barrier and Guideline are ConstraintLayout helpers, but they are bound like any other child,
   * so removing them from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierTitleBottom;

  @NonNull
  public final CardView btPlay;

  @NonNull
  public final Button btPlayDisplay;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button vCountdown;

  /**
   * A binding of the included view under R.id.v_guideline, built by that layout's own bind rather
   * than kept as a plain View.
   */
  @NonNull
  public final ViewGuidelineBackNextEpisodeBinding vGuideline;

  public VodDialogNextEpisodeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTitleBottom, @NonNull CardView btPlay, @NonNull Button btPlayDisplay,
      @NonNull Guideline glBottom, @NonNull Guideline glStart, @NonNull ImageView ivTitle,
      @NonNull TextView tvDes, @NonNull TextView tvDialogTitle, @NonNull TextView tvEpisodeName,
      @NonNull TextView tvTitle, @NonNull Button vCountdown,
      @NonNull ViewGuidelineBackNextEpisodeBinding vGuideline) {
    this.root = rootView;
    this.barrierTitleBottom = barrierTitleBottom;
    this.btPlay = btPlay;
    this.btPlayDisplay = btPlayDisplay;
    this.glBottom = glBottom;
    this.glStart = glStart;
    this.ivTitle = ivTitle;
    this.tvDes = tvDes;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEpisodeName = tvEpisodeName;
    this.tvTitle = tvTitle;
    this.vCountdown = vCountdown;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VodDialogNextEpisodeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDialogNextEpisodeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps parent for layout params while
    // attachToParent decides attachment. A true value needs a non-null parent.
    View root = inflater.inflate(R.layout.vod_dialog_next_episode_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDialogNextEpisodeV2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // Each break skips straight to the throw after this block. The return at the end runs only
    // when every one of the twelve lookups returned a view.
    missingId: {
      id = R.id.barrier_title_bottom;
      Barrier barrierTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleBottom == null) {
        break missingId;
      }

      id = R.id.bt_play;
      // findChildViewById is generic, so the type comes from this assignment. If bt_play is not a
      // CardView, a ClassCastException is thrown here rather than the missing-ID exception.
      CardView btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.bt_play_display;
      Button btPlayDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btPlayDisplay == null) {
        break missingId;
      }

      id = R.id.gl_bottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_episode_name;
      TextView tvEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_countdown;
      Button vCountdown = ViewBindings.findChildViewById(rootView, id);
      if (vCountdown == null) {
        break missingId;
      }

      id = R.id.v_guideline;
      View vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }
      // Reached only once the guideline view exists. The nested binding is passed to the
      // constructor, so vGuideline is never a raw View.
      ViewGuidelineBackNextEpisodeBinding binding_vGuideline = ViewGuidelineBackNextEpisodeBinding.bind(vGuideline);

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new VodDialogNextEpisodeV2Binding((ConstraintLayout) rootView, barrierTitleBottom,
          btPlay, btPlayDisplay, glBottom, glStart, ivTitle, tvDes, tvDialogTitle, tvEpisodeName,
          tvTitle, vCountdown, binding_vGuideline);
    }
    // id holds the ID of the first lookup that returned null. For example, if gl_start and
    // tv_title are both absent, only gl_start is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
