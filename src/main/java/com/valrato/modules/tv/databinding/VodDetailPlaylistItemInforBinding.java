/*
 * Binds the vod_detail_playlist_item_infor layout: a ConstraintLayout root with two buttons, a
 * guideline, a title image and text, and two info rows. inflate builds the tree and passes it to
 * bind. bind resolves seven children by id in declaration order, and the first absent one ends the
 * lookup and is named in a NullPointerException. Unlike the episode item bindings, no field
 * aliases the root.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valrato.modules.tv.R;
import com.valrato.modules.tv.view.contentlinearlayout.ContentLinearLayout;

public final class VodDetailPlaylistItemInforBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btPlay;

  @NonNull
  public final MaterialButton btShuffle;

  /**
   * A ConstraintLayout helper that positions other views; bind still requires it, so removing it
   * from the layout makes binding fail.
   */
  @NonNull
  public final Guideline glTitle;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ContentLinearLayout llImageMetadata;

  @NonNull
  public final ContentLinearLayout llInfor;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores references without checks; only bind guarantees they are non-null and belong to one
   * hierarchy.
   */
  public VodDetailPlaylistItemInforBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btPlay, @NonNull MaterialButton btShuffle, @NonNull Guideline glTitle,
      @NonNull ImageView ivTitle, @NonNull ContentLinearLayout llImageMetadata,
      @NonNull ContentLinearLayout llInfor, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btPlay = btPlay;
    this.btShuffle = btShuffle;
    this.glTitle = glTitle;
    this.ivTitle = ivTitle;
    this.llImageMetadata = llImageMetadata;
    this.llInfor = llInfor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodDetailPlaylistItemInforBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDetailPlaylistItemInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root can be returned and bound; the manual addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vod_detail_playlist_item_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDetailPlaylistItemInforBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the error path can name whichever child was missing first.
    int id;
    missingId: {
      id = R.id.bt_play;
      MaterialButton btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.bt_shuffle;
      MaterialButton btShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btShuffle == null) {
        break missingId;
      }

      id = R.id.gl_title;
      Guideline glTitle = ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_image_metadata;
      ContentLinearLayout llImageMetadata = ViewBindings.findChildViewById(rootView, id);
      if (llImageMetadata == null) {
        break missingId;
      }

      id = R.id.ll_infor;
      ContentLinearLayout llInfor = ViewBindings.findChildViewById(rootView, id);
      if (llInfor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is checked only here, after all seven lookups, so a missing child is
      // reported before a wrong root type would be.
      return new VodDetailPlaylistItemInforBinding((ConstraintLayout) rootView, btPlay, btShuffle,
          glTitle, ivTitle, llImageMetadata, llInfor, tvTitle);
    }
    // getResourceName converts the failed id to its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
