/*
 * Collects the ten required child views of the package renewal management layout, including the
 * gateway row and the turn-off subscription button, into final fields of one object. inflate
 * creates the layout and passes it to bind. bind finds each child by id in the same order as the
 * fields and converts the pb_loading view into a ViewLoadingBinding. It then either builds the
 * binding or throws, naming the first missing id. getRoot hands back the ConstraintLayout root
 * that all fields sit beneath.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class AccountFragmentPackageRenewalManagementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btTurnOffSubscription;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivGateway;

  @NonNull
  public final LinearLayout llGateway;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvGatewayInfo;

  @NonNull
  public final TextView tvGatewayName;

  @NonNull
  public final TextView tvHeader;

  /**
   * Typed as a plain View, so only View methods are available on vDetail without a cast.
   */
  @NonNull
  public final View vDetail;

  @NonNull
  public final IVerticalGridView vgvContent;

  public AccountFragmentPackageRenewalManagementBinding(@NonNull ConstraintLayout root,
      @NonNull Button btTurnOffSubscription, @NonNull Guideline guideline,
      @NonNull ImageView ivGateway, @NonNull LinearLayout llGateway,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvGatewayInfo,
      @NonNull TextView tvGatewayName, @NonNull TextView tvHeader, @NonNull View vDetail,
      @NonNull IVerticalGridView vgvContent) {
    this.root = root;
    this.btTurnOffSubscription = btTurnOffSubscription;
    this.guideline = guideline;
    this.ivGateway = ivGateway;
    this.llGateway = llGateway;
    this.pbLoading = pbLoading;
    this.tvGatewayInfo = tvGatewayInfo;
    this.tvGatewayName = tvGatewayName;
    this.tvHeader = tvHeader;
    this.vDetail = vDetail;
    this.vgvContent = vgvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountFragmentPackageRenewalManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentPackageRenewalManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the return value is the layout root, not parent; parent still
    // lets the inflater create fitting layout params.
    View root = inflater.inflate(R.layout.account_fragment_package_renewal_management, parent, false);
    if (attachToParent) {
      // Performed only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentPackageRenewalManagementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The button is checked first, so when it and other views are all absent, the exception
      // names the button.
      id = R.id.bt_turn_off_subscription;
      Button btTurnOffSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btTurnOffSubscription == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_gateway;
      ImageView ivGateway = ViewBindings.findChildViewById(rootView, id);
      if (ivGateway == null) {
        break missingId;
      }

      id = R.id.ll_gateway;
      LinearLayout llGateway = ViewBindings.findChildViewById(rootView, id);
      if (llGateway == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Wrapping happens only after the non-null check, and the wrapped binding is what the field
      // stores.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_gateway_info;
      TextView tvGatewayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayInfo == null) {
        break missingId;
      }

      id = R.id.tv_gateway_name;
      TextView tvGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayName == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.v_detail;
      View vDetail = ViewBindings.findChildViewById(rootView, id);
      if (vDetail == null) {
        break missingId;
      }

      id = R.id.vgv_content;
      IVerticalGridView vgvContent = ViewBindings.findChildViewById(rootView, id);
      if (vgvContent == null) {
        break missingId;
      }

      // All ten lookups have passed at this point; the root is cast to ConstraintLayout, which the
      // layout root must be.
      return new AccountFragmentPackageRenewalManagementBinding((ConstraintLayout) rootView,
          btTurnOffSubscription, guideline, ivGateway, llGateway, binding_pbLoading, tvGatewayInfo,
          tvGatewayName, tvHeader, vDetail, vgvContent);
    }
    // Example: with every view up to tv_gateway_name present but tv_header absent, id is
    // R.id.tv_header and getResourceName supplies its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
