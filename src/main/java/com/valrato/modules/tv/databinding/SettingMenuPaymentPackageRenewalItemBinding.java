/*
 * Binds a LinearLayout row with a subtitle and a title text view. bind searches for both once by
 * resource id and keeps them as final fields. A missing view causes a NullPointerException that
 * names its id. The inflate overloads create the row from its layout, optionally attach it, and
 * hand it to bind.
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

public final class SettingMenuPaymentPackageRenewalItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public SettingMenuPaymentPackageRenewalItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuPaymentPackageRenewalItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuPaymentPackageRenewalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so the returned view is its own root; when attachToParent is
    // true addView follows and parent must be non-null.
    View root = inflater.inflate(R.layout.setting_menu_payment_package_renewal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuPaymentPackageRenewalItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup so it identifies the failing view after a break.
    int id;
    // The subtitle is looked up first, so with neither view present the error names tv_sub_title.
    missingId: {
      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new SettingMenuPaymentPackageRenewalItemBinding((LinearLayout) rootView, tvSubTitle,
          tvTitle);
    }
    // The id's resource name, such as package:id/tv_title, replaces the raw integer in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
