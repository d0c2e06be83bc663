/*
 * Binds the account_item_package_renewal layout, a ConstraintLayout root holding three text views.
 * Either inflate overload builds the tree and calls bind, which looks up the three views by id and
 * constructs the binding only when all of them are present.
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

public final class AccountItemPackageRenewalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvRegisterTimeValue;

  /**
   * The constructor only stores references and performs no checks, so callers other than bind must
   * pass views taken from the matching layout.
   */
  public AccountItemPackageRenewalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPackageName, @NonNull TextView tvRegisterTime,
      @NonNull TextView tvRegisterTimeValue) {
    this.rootView = rootView;
    this.tvPackageName = tvPackageName;
    this.tvRegisterTime = tvRegisterTime;
    this.tvRegisterTimeValue = tvRegisterTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemPackageRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemPackageRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the manual addView below attaches the root,
    // which keeps it as the returned view.
    View root = inflater.inflate(R.layout.account_item_package_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemPackageRenewalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The lookup order is package name, register time, then register time value; with the first
    // two present and tv_register_time_value absent, id equals R.id.tv_register_time_value when
    // the break fires, so that name appears in the message.
    missingId: {
      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tv_register_time_value;
      TextView tvRegisterTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTimeValue == null) {
        break missingId;
      }

      return new AccountItemPackageRenewalBinding((ConstraintLayout) rootView, tvPackageName,
          tvRegisterTime, tvRegisterTimeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
