/*
 * Binds the account_item_device layout, giving direct access to two icons and two text views under
 * a ConstraintLayout root. The views come either from an inflate overload, which routes through
 * bind, or from a tree the caller already inflated and passes to bind directly. The root and the
 * four view fields are fixed at construction and never reassigned.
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

public final class AccountItemDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceLockIcon;

  @NonNull
  public final ImageView ivDeviceUserIcon;

  @NonNull
  public final TextView tvLastSign;

  @NonNull
  public final TextView tvName;

  public AccountItemDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceLockIcon, @NonNull ImageView ivDeviceUserIcon,
      @NonNull TextView tvLastSign, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDeviceLockIcon = ivDeviceLockIcon;
    this.ivDeviceUserIcon = ivDeviceUserIcon;
    this.tvLastSign = tvLastSign;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the addView below attaches the root when
    // asked, so the returned binding always wraps the item root.
    View root = inflater.inflate(R.layout.account_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The lookup order is lock icon, user icon, last-sign text, then name; the first null ends the
    // block with id still holding that view's id, so with only tv_name absent the other three
    // lookups succeed and the error names tv_name.
    missingId: {
      id = R.id.iv_device_lock_icon;
      ImageView ivDeviceLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceLockIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_user_icon;
      ImageView ivDeviceUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_last_sign;
      TextView tvLastSign = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSign == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AccountItemDeviceBinding((ConstraintLayout) rootView, ivDeviceLockIcon,
          ivDeviceUserIcon, tvLastSign, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
