/*
 * Binds the menu_item_icon_badge layout by holding its root ConstraintLayout together with an
 * ImageButton and an AppCompatTextView found under it by ID. Both inflate overloads end in bind,
 * and bind can also be called on a view built elsewhere. bind only returns after both children
 * have been found, so every field of a returned instance is set once and is non-null.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class MenuItemIconBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivIcon;

  @NonNull
  public final AppCompatTextView tvBadgeNumber;

  public MenuItemIconBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivIcon, @NonNull AppCompatTextView tvBadgeNumber) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvBadgeNumber = tvBadgeNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemIconBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemIconBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is done by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_item_icon_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemIconBadgeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID tried last. If iv_icon is found but tv_badge_number is not, the break
    // leaves id at R.id.tv_badge_number, and that ID is what the exception names.
    missingId: {
      id = R.id.iv_icon;
      ImageButton ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_badge_number;
      AppCompatTextView tvBadgeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeNumber == null) {
        break missingId;
      }

      return new MenuItemIconBadgeBinding((ConstraintLayout) rootView, ivIcon, tvBadgeNumber);
    }
    // getResourceName turns the int ID into its readable package:type/entry form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
