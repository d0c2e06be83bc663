/*
 * Gives typed access to the next-episode dialog layout. inflate creates the view tree from the
 * layout resource and passes it to bind, which looks up each required child by ID and builds the
 * instance. The included guideline view is wrapped in its own binding class, so that include's
 * children are reached through vGuideline. Every field is final and set once in the constructor,
 * so an instance reflects exactly one view tree.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.view.contentlinearlayout.ContentLinearLayout;

public final class VodDialogNextEpisodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout btPlay;

  @NonNull
  public final Button btPlayDisplay;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ContentLinearLayout llInfor;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button vCountdown;

  /**
   * A binding of the included layout, built from the view found under R.id.v_guideline rather than
   * held as a plain View.
   */
  @NonNull
  public final ViewGuidelineBackBinding vGuideline;

  public VodDialogNextEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btPlay, @NonNull Button btPlayDisplay, @NonNull ImageView ivTitle,
      @NonNull ContentLinearLayout llInfor, @NonNull TextView tvDes, @NonNull TextView tvTitle,
      @NonNull Button vCountdown, @NonNull ViewGuidelineBackBinding vGuideline) {
    this.root = rootView;
    this.btPlay = btPlay;
    this.btPlayDisplay = btPlayDisplay;
    this.ivTitle = ivTitle;
    this.llInfor = llInfor;
    this.tvDes = tvDes;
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
  public static VodDialogNextEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDialogNextEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView lets parent supply layout params while attachToParent
    // decides attachment. attachToParent true needs a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.vod_dialog_next_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDialogNextEpisodeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after this block, with id still holding the ID that was
    // searched last. Reaching the return means all eight children were found.
    missingId: {
      id = R.id.bt_play;
      // findChildViewById searches the root's children and their descendants, so the root itself
      // is never matched and an absent ID yields null.
      RelativeLayout btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.bt_play_display;
      Button btPlayDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btPlayDisplay == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_infor;
      ContentLinearLayout llInfor = ViewBindings.findChildViewById(rootView, id);
      if (llInfor == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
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
      ViewGuidelineBackBinding binding_vGuideline = ViewGuidelineBackBinding.bind(vGuideline);

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new VodDialogNextEpisodeBinding((ConstraintLayout) rootView, btPlay, btPlayDisplay,
          ivTitle, llInfor, tvDes, tvTitle, vCountdown, binding_vGuideline);
    }
    // getResourceName yields the full package:type/entry name, so a missing tv_des is reported
    // with its package and the id/tv_des entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
