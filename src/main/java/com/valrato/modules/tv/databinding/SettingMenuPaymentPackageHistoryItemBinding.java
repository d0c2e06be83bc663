/*
 * Binds a LinearLayout row holding a subtitle and a title text view, found once by id in bind and
 * kept as final fields. inflate builds the row detached, attaches it only on request, then binds
 * it. bind either returns a binding with both views or throws with the name of the missing one.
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

public final class SettingMenuPaymentPackageHistoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public SettingMenuPaymentPackageHistoryItemBinding(@NonNull LinearLayout rootView,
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
  public static SettingMenuPaymentPackageHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuPaymentPackageHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the result is the row root, not the parent; addView below attaches
    // it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_menu_payment_package_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuPaymentPackageHistoryItemBinding bind(@NonNull View rootView) {
    // Holds the most recent id searched, which is the one reported if the lookup fails.
    int id;
    // The subtitle is searched before the title, so if both are absent the message names
    // tv_sub_title.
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SettingMenuPaymentPackageHistoryItemBinding((LinearLayout) rootView, tvSubTitle,
          tvTitle);
    }
    // The resource name makes the message readable, for example ending in id/tv_title instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
