/*
 * Gives typed, final references to the views of the sport_interactive_fragment layout: a
 * ConstraintLayout root holding a header FrameLayout, two TextViews and two IVerticalGridViews.
 * Both inflate overloads end in bind. bind finds each required child by id and builds the binding
 * only when all five exist; otherwise it throws, naming the first id it could not find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class SportInteractiveFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHeaderContainer;

  @NonNull
  public final TextView tvStickyHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IVerticalGridView vgvContents;

  @NonNull
  public final IVerticalGridView vgvMenuNavigation;

  public SportInteractiveFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHeaderContainer, @NonNull TextView tvStickyHeader,
      @NonNull TextView tvTitle, @NonNull IVerticalGridView vgvContents,
      @NonNull IVerticalGridView vgvMenuNavigation) {
    this.rootView = rootView;
    this.flHeaderContainer = flHeaderContainer;
    this.tvStickyHeader = tvStickyHeader;
    this.tvTitle = tvTitle;
    this.vgvContents = vgvContents;
    this.vgvMenuNavigation = vgvMenuNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInteractiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the layout root rather than the
    // parent, and attaching is done by hand below. Passing true for attachToParent with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.sport_interactive_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInteractiveFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to it, so only the first
    // missing view in this order is reported; if tv_title and vgv_contents were both absent, the
    // message would name tv_title.
    missingId: {
      id = R.id.fl_header_container;
      FrameLayout flHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderContainer == null) {
        break missingId;
      }

      id = R.id.tv_sticky_header;
      TextView tvStickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgv_contents;
      IVerticalGridView vgvContents = ViewBindings.findChildViewById(rootView, id);
      if (vgvContents == null) {
        break missingId;
      }

      id = R.id.vgv_menu_navigation;
      IVerticalGridView vgvMenuNavigation = ViewBindings.findChildViewById(rootView, id);
      if (vgvMenuNavigation == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new SportInteractiveFragmentBinding((ConstraintLayout) rootView, flHeaderContainer,
          tvStickyHeader, tvTitle, vgvContents, vgvMenuNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
