/*
 * Binds the menu_item layout, a RelativeLayout root containing a menu button and a lock image.
 * inflate delegates to bind, which requires both children. If either is absent, bind throws
 * NullPointerException naming bt_menu or iv_lock, whichever is checked first.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btMenu;

  @NonNull
  public final ImageView ivLock;

  public MenuItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btMenu,
      @NonNull ImageView ivLock) {
    this.root = rootView;
    this.btMenu = btMenu;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent throws at addView below, since inflation itself never
    // attaches.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_menu;
      Button btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      // Checked only after bt_menu was found; if both are absent the message names bt_menu.
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // Cast of the root; a root that is not a RelativeLayout throws ClassCastException.
      return new MenuItemBinding((RelativeLayout) rootView, btMenu, ivLock);
    }
    // id holds the failed lookup's id, for example R.id.iv_lock when only the lock image is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
