/*
 * Binds the menu_item_image_profile_icon layout by holding its root FrameLayout and one ImageView
 * found by ID. Both inflate overloads inflate the layout, optionally add it to a parent, and call
 * bind. bind returns an instance only when the icon exists under the root; otherwise it throws a
 * NullPointerException that names the missing ID.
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

public final class MenuItemImageProfileIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  public MenuItemImageProfileIconBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemImageProfileIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemImageProfileIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only for layout params. addView below attaches
    // the view, and it cannot work with a null parent.
    View root = inflater.inflate(R.layout.menu_item_image_profile_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemImageProfileIconBinding bind(@NonNull View rootView) {
    int id;
    // This block has only one lookup, so a break here always means iv_icon was not found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new MenuItemImageProfileIconBinding((FrameLayout) rootView, ivIcon);
    }
    // getResourceName resolves the int ID through the root's Resources so the message shows the
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
