/*
 * Binds the account_profile_update_avatar_item layout, whose root is an ICardView that also fills
 * the cvIcon field, so rootView and cvIcon refer to the same object. Beneath the root are two
 * image views and a background view, found by id in bind. inflate either leaves the card detached
 * or adds it to a given parent before binding.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class AccountProfileUpdateAvatarItemBinding implements ViewBinding {
  @NonNull
  public final ICardView rootView;

  @NonNull
  public final ICardView cvIcon;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View vBackgroundActive;

  public AccountProfileUpdateAvatarItemBinding(@NonNull ICardView rootView,
      @NonNull ICardView cvIcon, @NonNull ImageView ivActive, @NonNull ImageView ivIcon,
      @NonNull View vBackgroundActive) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.ivActive = ivActive;
    this.ivIcon = ivIcon;
    this.vBackgroundActive = vBackgroundActive;
  }

  @Override
  @NonNull
  public ICardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountProfileUpdateAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountProfileUpdateAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_profile_update_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountProfileUpdateAvatarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the icon card.
      ICardView cvIcon = (ICardView) rootView;

      // Because the card comes from the root, id only ever holds child ids, so the error below can
      // name iv_active, iv_icon or v_background_active but never the card.
      id = R.id.iv_active;
      ImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.v_background_active;
      View vBackgroundActive = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundActive == null) {
        break missingId;
      }

      return new AccountProfileUpdateAvatarItemBinding((ICardView) rootView, cvIcon, ivActive,
          ivIcon, vBackgroundActive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
