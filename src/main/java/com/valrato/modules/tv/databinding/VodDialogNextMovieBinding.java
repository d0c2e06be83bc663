/*
 * Gives typed access to the next-movie dialog layout. inflate creates the ConstraintLayout tree
 * and passes it to bind, which resolves twelve children by ID in a fixed order and builds one
 * holder with final fields. Besides text, buttons and images, it exposes a ViewStub for a playlist
 * that can be inflated later, and an included guideline view wrapped in its own binding. Any
 * absent child makes bind throw with that child's resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class VodDialogNextMovieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier barrierTitleBottom;

  @NonNull
  public final RelativeLayout btPlay;

  @NonNull
  public final Button btPlayDisplay;

  @NonNull
  public final Button btTrailer;

  /**
   * Typed as ICardView, so the view under cv_thumb must be an ICardView; otherwise a
   * ClassCastException is thrown at lookup.
   */
  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button vCountdown;

  @NonNull
  public final ViewGuidelineBackBinding vGuideline;

  /**
   * The stub reference is taken at bind time. Once the stub is inflated it replaces itself in its
   * parent, so this field then points at a detached view.
   */
  @NonNull
  public final ViewStub vtPlaylist;

  public VodDialogNextMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTitleBottom, @NonNull RelativeLayout btPlay,
      @NonNull Button btPlayDisplay, @NonNull Button btTrailer, @NonNull ICardView cvThumb,
      @NonNull ImageView ivThumb, @NonNull ImageView ivTitle, @NonNull TextView tvDes,
      @NonNull TextView tvTitle, @NonNull Button vCountdown, @NonNull ViewGuidelineBackBinding vGuideline,
      @NonNull ViewStub vtPlaylist) {
    this.root = rootView;
    this.barrierTitleBottom = barrierTitleBottom;
    this.btPlay = btPlay;
    this.btPlayDisplay = btPlayDisplay;
    this.btTrailer = btTrailer;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.ivTitle = ivTitle;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.vCountdown = vCountdown;
    this.vGuideline = vGuideline;
    this.vtPlaylist = vtPlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VodDialogNextMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDialogNextMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets parent supply layout params while
    // attachToParent decides attachment. true needs a non-null parent.
    View root = inflater.inflate(R.layout.vod_dialog_next_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDialogNextMovieBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw after this block, with id left at the failing ID. Only a
    // full pass over all twelve children reaches the return.
    missingId: {
      id = R.id.barrier_title_bottom;
      Barrier barrierTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleBottom == null) {
        break missingId;
      }

      id = R.id.bt_play;
      RelativeLayout btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.bt_play_display;
      Button btPlayDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btPlayDisplay == null) {
        break missingId;
      }

      id = R.id.bt_trailer;
      Button btTrailer = ViewBindings.findChildViewById(rootView, id);
      if (btTrailer == null) {
        break missingId;
      }

      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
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
      // This runs before the vt_playlist lookup. If only the stub is missing, this nested binding
      // is built and then dropped when the throw runs.
      ViewGuidelineBackBinding binding_vGuideline = ViewGuidelineBackBinding.bind(vGuideline);

      id = R.id.vt_playlist;
      // bind must run before the stub is inflated. Afterwards the stub is no longer in the tree,
      // so this lookup returns null and bind throws.
      ViewStub vtPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (vtPlaylist == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new VodDialogNextMovieBinding((ConstraintLayout) rootView, barrierTitleBottom, btPlay,
          btPlayDisplay, btTrailer, cvThumb, ivThumb, ivTitle, tvDes, tvTitle, vCountdown,
          binding_vGuideline, vtPlaylist);
    }
    // getResourceName gives the package:type/entry form, so a missing stub is reported with its
    // package and the id/vt_playlist entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
