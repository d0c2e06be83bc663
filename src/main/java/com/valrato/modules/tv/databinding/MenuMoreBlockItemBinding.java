/*
 * Binds the menu_more_block_item layout by holding its root FrameLayout, an ICardView and an
 * ImageView found by ID. The inflate overloads inflate the layout and may attach it before calling
 * bind. bind searches for cv_thumb and then iv_thumb, and either builds the instance or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class MenuMoreBlockItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  public MenuMoreBlockItemBinding(@NonNull FrameLayout rootView, @NonNull ICardView cvThumb,
      @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMoreBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMoreBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. Attaching is done explicitly
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_more_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMoreBlockItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so breaking out carries the failing ID to the throw below. A
    // missing cv_thumb stops the search before iv_thumb is tried.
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

      // Throws ClassCastException if the root is not a FrameLayout.
      return new MenuMoreBlockItemBinding((FrameLayout) rootView, cvThumb, ivThumb);
    }
    // Turns the int ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
