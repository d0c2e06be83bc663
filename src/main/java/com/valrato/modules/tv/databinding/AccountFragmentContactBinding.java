/*
 * Binds the account_fragment_contact layout by looking up eight children, a Guideline and seven
 * TextViews, and keeping them in final fields alongside the root ConstraintLayout. inflate builds
 * the tree and calls bind, and bind checks each child in the order the fields are declared before
 * calling the constructor. The layout has no included sub-layouts, so each field is the found view
 * itself and no nested bind runs. getRoot returns the root.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class AccountFragmentContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The guideline is bound like any other child, so its absence also makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvCustomerServiceNum;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailInfo;

  @NonNull
  public final TextView tvHeaderMenu;

  public AccountFragmentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView tvAddress, @NonNull TextView tvAddressInfo,
      @NonNull TextView tvCustomerService, @NonNull TextView tvCustomerServiceNum,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailInfo, @NonNull TextView tvHeaderMenu) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvAddress = tvAddress;
    this.tvAddressInfo = tvAddressInfo;
    this.tvCustomerService = tvCustomerService;
    this.tvCustomerServiceNum = tvCustomerServiceNum;
    this.tvEmail = tvEmail;
    this.tvEmailInfo = tvEmailInfo;
    this.tvHeaderMenu = tvHeaderMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflater call. The flag below decides whether addView runs, and
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.account_fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentContactBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still naming that view. For
    // example, a layout lacking tv_email stops after tv_customer_service_num is found and reports
    // tv_email; tv_email_info and tv_header_menu are not looked up.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_customer_service_num;
      TextView tvCustomerServiceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerServiceNum == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_info;
      TextView tvEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailInfo == null) {
        break missingId;
      }

      id = R.id.tv_header_menu;
      TextView tvHeaderMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMenu == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight views are found; another root
      // type throws ClassCastException.
      return new AccountFragmentContactBinding((ConstraintLayout) rootView, guideline, tvAddress,
          tvAddressInfo, tvCustomerService, tvCustomerServiceNum, tvEmail, tvEmailInfo,
          tvHeaderMenu);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
