/*
 * Gives typed access to the block_item_horizontal_new layout: a card and thumbnail plus a title
 * area with image, title and description text, a content container and a horizontal grid. The
 * inflate overloads inflate the layout detached, optionally add it to the parent, and call bind,
 * which resolves eight children in a fixed order. Any absent child stops the lookup at once and
 * raises an exception naming it; otherwise the constructor stores every view in final fields. This
 * binding has no view stubs, so all its children are plain views present from inflation.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.view.contentlinearlayout.ContentLinearLayout;
import com.valrato.modules.ui.tv.ICardView;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class BlockItemHorizontalNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final IHorizontalGridView newHgvActor;

  @NonNull
  public final ImageView newIvTitle;

  @NonNull
  public final ContentLinearLayout newLlContent;

  @NonNull
  public final TextView newTvDes;

  @NonNull
  public final TextView newTvTitle;

  /**
   * Same object as rootView, cast again in bind.
   */
  @NonNull
  public final RelativeLayout root;

  public BlockItemHorizontalNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ICardView cvThumb, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llTitleContainer, @NonNull IHorizontalGridView newHgvActor,
      @NonNull ImageView newIvTitle, @NonNull ContentLinearLayout newLlContent,
      @NonNull TextView newTvDes, @NonNull TextView newTvTitle, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.llTitleContainer = llTitleContainer;
    this.newHgvActor = newHgvActor;
    this.newIvTitle = newIvTitle;
    this.newLlContent = newLlContent;
    this.newTvDes = newTvDes;
    this.newTvTitle = newTvTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemHorizontalNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemHorizontalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachToParent is honoured by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.block_item_horizontal_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemHorizontalNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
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

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.new_hgv_actor;
      // The declared type drives the lookup's generic result; a view of another class under
      // new_hgv_actor throws ClassCastException here.
      IHorizontalGridView newHgvActor = ViewBindings.findChildViewById(rootView, id);
      if (newHgvActor == null) {
        break missingId;
      }

      id = R.id.new_iv_title;
      ImageView newIvTitle = ViewBindings.findChildViewById(rootView, id);
      if (newIvTitle == null) {
        break missingId;
      }

      id = R.id.new_ll_content;
      ContentLinearLayout newLlContent = ViewBindings.findChildViewById(rootView, id);
      if (newLlContent == null) {
        break missingId;
      }

      id = R.id.new_tv_des;
      TextView newTvDes = ViewBindings.findChildViewById(rootView, id);
      if (newTvDes == null) {
        break missingId;
      }

      id = R.id.new_tv_title;
      TextView newTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (newTvTitle == null) {
        break missingId;
      }

      // Cast only after all eight lookups succeed, so missing children are reported before a root
      // of the wrong type fails here with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new BlockItemHorizontalNewBinding((RelativeLayout) rootView, cvThumb, ivThumb,
          llTitleContainer, newHgvActor, newIvTitle, newLlContent, newTvDes, newTvTitle, root);
    }
    // Example: if cv_thumb through new_ll_content resolve but new_tv_des does not, id holds
    // R.id.new_tv_des and the message names it; new_tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
