/*
 * Gives typed access to the views of the category_fragment layout, whose root is a
 * ConstraintLayout. The inflate methods build the view tree and pass it to bind. bind finds each
 * required child by id in a fixed order and either returns a filled instance or throws, naming the
 * first id it could not find. The constructor only stores the references it is given.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class CategoryFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btScrollToFirst;

  @NonNull
  public final ConstraintLayout ctlHeader;

  @NonNull
  public final IHorizontalGridView hvgRemoveButton;

  /**
   * Holds the included loading layout's own binding rather than a bare View, so its inner views
   * are reached through that binding.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IVerticalGridView vgvItems;

  /**
   * Once a ViewStub is inflated it removes itself from the hierarchy, so this field still points
   * at the detached stub and not at the inflated content.
   */
  @NonNull
  public final ViewStub vsTextGuide;

  public CategoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btScrollToFirst, @NonNull ConstraintLayout ctlHeader,
      @NonNull IHorizontalGridView hvgRemoveButton, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvTitle, @NonNull IVerticalGridView vgvItems, @NonNull ViewStub vsTextGuide) {
    this.rootView = rootView;
    this.btScrollToFirst = btScrollToFirst;
    this.ctlHeader = ctlHeader;
    this.hvgRemoveButton = hvgRemoveButton;
    this.pbLoading = pbLoading;
    this.tvTitle = tvTitle;
    this.vgvItems = vgvItems;
    this.vsTextGuide = vsTextGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, which lets the inflater build layout params
    // for the root; attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was absent;
    // the lookups stop at the first missing one.
    missingId: {
      id = R.id.bt_scroll_to_first;
      Button btScrollToFirst = ViewBindings.findChildViewById(rootView, id);
      if (btScrollToFirst == null) {
        break missingId;
      }

      id = R.id.ctl_header;
      ConstraintLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.hvg_remove_button;
      IHorizontalGridView hvgRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (hvgRemoveButton == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Looked up as a plain View because it is the root of an included layout, then wrapped by
      // ViewLoadingBinding.bind once the null check has passed.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgv_items;
      IVerticalGridView vgvItems = ViewBindings.findChildViewById(rootView, id);
      if (vgvItems == null) {
        break missingId;
      }

      id = R.id.vs_text_guide;
      ViewStub vsTextGuide = ViewBindings.findChildViewById(rootView, id);
      if (vsTextGuide == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of another layout.
      return new CategoryFragmentBinding((ConstraintLayout) rootView, btScrollToFirst, ctlHeader,
          hvgRemoveButton, binding_pbLoading, tvTitle, vgvItems, vsTextGuide);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name, so a missing header yields a message ending in id/ctl_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
