/*
 * Binds the account_profile_update_avatar_fragment layout: a ConstraintLayout root holding a title
 * background image, a title text, a vertical grid and an included loading view. The loading view
 * is exposed as its own ViewLoadingBinding rather than as a raw view, so callers reach its
 * children through pbLoading. inflate builds the root and bind resolves each id in order, throwing
 * on the first one it cannot find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class AccountProfileUpdateAvatarFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackgroundTitle;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvTitleMenu;

  @NonNull
  public final IVerticalGridView vgvThumbs;

  public AccountProfileUpdateAvatarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackgroundTitle, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvTitleMenu, @NonNull IVerticalGridView vgvThumbs) {
    this.rootView = rootView;
    this.ivBackgroundTitle = ivBackgroundTitle;
    this.pbLoading = pbLoading;
    this.tvTitleMenu = tvTitleMenu;
    this.vgvThumbs = vgvThumbs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountProfileUpdateAvatarFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountProfileUpdateAvatarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_profile_update_avatar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountProfileUpdateAvatarFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_background_title;
      ImageView ivBackgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // The included view is first found as a plain View and checked for null here, so a missing
      // include is reported under pb_loading. Only after that is ViewLoadingBinding.bind run on it
      // to resolve the views inside.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_title_menu;
      TextView tvTitleMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMenu == null) {
        break missingId;
      }

      id = R.id.vgv_thumbs;
      IVerticalGridView vgvThumbs = ViewBindings.findChildViewById(rootView, id);
      if (vgvThumbs == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new AccountProfileUpdateAvatarFragmentBinding((ConstraintLayout) rootView,
          ivBackgroundTitle, binding_pbLoading, tvTitleMenu, vgvThumbs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
