/*
 * Binds the menu_more_block layout by holding its root LinearLayout, a header TextView and an
 * IVerticalGridView found by ID. Both inflate overloads funnel into bind, which searches for
 * tv_header and then vgv_items and stops at the first one that is missing. Any instance that bind
 * returns has all three fields filled.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class MenuMoreBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final IVerticalGridView vgvItems;

  public MenuMoreBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeader,
      @NonNull IVerticalGridView vgvItems) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.vgvItems = vgvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMoreBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMoreBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. The manual addView then
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_more_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMoreBlockBinding bind(@NonNull View rootView) {
    int id;
    // The ID is written to id before each search, so whichever lookup fails leaves its own ID
    // behind. If tv_header is found but vgv_items is not, the message names vgv_items.
    missingId: {
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vgv_items;
      IVerticalGridView vgvItems = ViewBindings.findChildViewById(rootView, id);
      if (vgvItems == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new MenuMoreBlockBinding((LinearLayout) rootView, tvHeader, vgvItems);
    }
    // The message uses the ID's resource name from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
