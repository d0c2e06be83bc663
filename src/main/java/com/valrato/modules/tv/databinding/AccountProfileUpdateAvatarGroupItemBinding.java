/*
 * Binds one row of the account_profile_update_avatar_group_item layout, a LinearLayout holding a
 * title text and a horizontal grid. The single-argument inflate leaves the row unattached, and the
 * three-argument form can attach it to a parent. Both end in bind, which looks up the two children
 * and either returns the binding or throws.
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
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class AccountProfileUpdateAvatarGroupItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IHorizontalGridView hgvThumbs;

  @NonNull
  public final TextView tvTitle;

  public AccountProfileUpdateAvatarGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull IHorizontalGridView hgvThumbs, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hgvThumbs = hgvThumbs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountProfileUpdateAvatarGroupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountProfileUpdateAvatarGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_profile_update_avatar_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountProfileUpdateAvatarGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The grid is looked up before the title, so when both are absent the exception names
      // hgv_thumbs. The lookup searches below the root, so the root itself never matches either
      // id.
      id = R.id.hgv_thumbs;
      IHorizontalGridView hgvThumbs = ViewBindings.findChildViewById(rootView, id);
      if (hgvThumbs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AccountProfileUpdateAvatarGroupItemBinding((LinearLayout) rootView, hgvThumbs,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
