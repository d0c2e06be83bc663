/*
 * Binds the menu_item_image layout by holding its root RelativeLayout together with an ImageButton
 * and an ImageView found by ID. Views reach bind either through the inflate overloads or directly.
 * bind looks the children up in a fixed order and either returns a fully populated instance or
 * throws for the first child it cannot find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class MenuItemImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btMenu;

  @NonNull
  public final ImageView ivLock;

  public MenuItemImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btMenu,
      @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.btMenu = btMenu;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and never attaches itself. The
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break exits with id naming the
    // missing view. If bt_menu is absent, iv_lock is never searched.
    missingId: {
      id = R.id.bt_menu;
      ImageButton btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when both children
      // were found.
      return new MenuItemImageBinding((RelativeLayout) rootView, btMenu, ivLock);
    }
    // The message uses the resource name resolved from the root's Resources, so the missing ID is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
