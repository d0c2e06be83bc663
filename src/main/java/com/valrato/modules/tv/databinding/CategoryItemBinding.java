/*
 * Gives typed access to the views of the category_item layout: a RelativeLayout root holding a
 * checkbox, a card, a thumbnail, a text view, a mask view and three ViewStubs. The inflate methods
 * create the tree and delegate to bind. bind checks the eight children in order and throws on the
 * first one that is missing, naming it by its resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvMain;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View vMask;

  /**
   * This stub and the two that follow point at the stubs themselves; once inflated, a stub leaves
   * the hierarchy and its field refers to a detached view.
   */
  @NonNull
  public final ViewStub vtHistory;

  @NonNull
  public final ViewStub vtPlaylist;

  @NonNull
  public final ViewStub vtRibbonOverlay;

  public CategoryItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbItem,
      @NonNull ICardView cvThumb, @NonNull ImageView ivThumb, @NonNull TextView tvMain,
      @NonNull View vMask, @NonNull ViewStub vtHistory, @NonNull ViewStub vtPlaylist,
      @NonNull ViewStub vtRibbonOverlay) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.tvMain = tvMain;
    this.vMask = vMask;
    this.vtHistory = vtHistory;
    this.vtPlaylist = vtPlaylist;
    this.vtRibbonOverlay = vtRibbonOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind always runs on the layout's own root, not on the
    // parent; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named.
    int id;
    // id is updated before each search, so breaking out leaves it holding the id that failed, e.g.
    // vt_history when only that stub is absent.
    missingId: {
      id = R.id.cb_item;
      CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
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

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.vt_history;
      ViewStub vtHistory = ViewBindings.findChildViewById(rootView, id);
      if (vtHistory == null) {
        break missingId;
      }

      id = R.id.vt_playlist;
      ViewStub vtPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (vtPlaylist == null) {
        break missingId;
      }

      id = R.id.vt_ribbon_overlay;
      ViewStub vtRibbonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vtRibbonOverlay == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CategoryItemBinding((RelativeLayout) rootView, cbItem, cvThumb, ivThumb, tvMain,
          vMask, vtHistory, vtPlaylist, vtRibbonOverlay);
    }
    // Converts the failed id into its resource name so the exception names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
