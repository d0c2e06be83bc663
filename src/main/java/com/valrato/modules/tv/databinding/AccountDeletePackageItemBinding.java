/*
 * Holds typed references to the views of the account_delete_package_item layout. inflate builds
 * the layout and hands its root to bind, which looks up the three text views by id and packs them
 * with the root into a holder of final fields. A missing view surfaces as a NullPointerException
 * at bind time, not later when the field is used.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class AccountDeletePackageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDateExpired;

  @NonNull
  public final TextView tvDateExpiredValue;

  @NonNull
  public final TextView tvPackageName;

  public AccountDeletePackageItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvDateExpired, @NonNull TextView tvDateExpiredValue,
      @NonNull TextView tvPackageName) {
    this.root = root;
    this.tvDateExpired = tvDateExpired;
    this.tvDateExpiredValue = tvDateExpiredValue;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountDeletePackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDeletePackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_delete_package_item, parent, false);
    // Inflating with attach false still applies the parent's layout params; attaching by hand
    // keeps the returned root as the item view rather than the parent. A null parent with
    // attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDeletePackageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the check, so breaking out of the labeled block leaves id
    // on the first missing view. For example, if tv_date_expired is found but
    // tv_date_expired_value is not, the exception names tv_date_expired_value's resource.
    missingId: {
      id = R.id.tv_date_expired;
      TextView tvDateExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvDateExpired == null) {
        break missingId;
      }

      id = R.id.tv_date_expired_value;
      TextView tvDateExpiredValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateExpiredValue == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      return new AccountDeletePackageItemBinding((ConstraintLayout) rootView, tvDateExpired,
          tvDateExpiredValue, tvPackageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
