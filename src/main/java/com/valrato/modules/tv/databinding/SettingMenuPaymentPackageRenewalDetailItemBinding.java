/*
 * Binds a ConstraintLayout row with five children: a button, an ICardView, a gateway image and two
 * gateway text views. Each child is searched once by resource id in bind and stored as a final
 * field for the caller to populate or attach listeners to. bind returns a binding only when all
 * five are found; otherwise it throws with the name of the first missing id. inflate creates the
 * row detached, optionally adds it to parent, then binds it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class SettingMenuPaymentPackageRenewalDetailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btTurnOffSubscription;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivGateway;

  @NonNull
  public final TextView tvGatewayInfo;

  @NonNull
  public final TextView tvGatewayName;

  public SettingMenuPaymentPackageRenewalDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btTurnOffSubscription, @NonNull ICardView cvThumb,
      @NonNull ImageView ivGateway, @NonNull TextView tvGatewayInfo,
      @NonNull TextView tvGatewayName) {
    this.rootView = rootView;
    this.btTurnOffSubscription = btTurnOffSubscription;
    this.cvThumb = cvThumb;
    this.ivGateway = ivGateway;
    this.tvGatewayInfo = tvGatewayInfo;
    this.tvGatewayName = tvGatewayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuPaymentPackageRenewalDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuPaymentPackageRenewalDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the row root for bind while still
    // letting parent build its layout params.
    View root = inflater.inflate(R.layout.setting_menu_payment_package_renewal_detail_item, parent,
        false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must not be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuPaymentPackageRenewalDetailItemBinding bind(@NonNull View rootView) {
    // Each step stores its id here before searching, so on a break this names the view that was
    // not found.
    int id;
    // Order of checks fixes which id is reported: if both the button and tv_gateway_name are
    // absent, the message names bt_turn_off_subscription because the button is checked first and
    // the block exits there.
    missingId: {
      id = R.id.bt_turn_off_subscription;
      Button btTurnOffSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btTurnOffSubscription == null) {
        break missingId;
      }

      id = R.id.cv_thumb;
      // The lookup is typed by the variable, so a view with this id that is not an ICardView fails
      // with ClassCastException rather than a null result.
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_gateway;
      ImageView ivGateway = ViewBindings.findChildViewById(rootView, id);
      if (ivGateway == null) {
        break missingId;
      }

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

      // Reached only after all five lookups succeed; the cast to ConstraintLayout throws if the
      // root has another type.
      return new SettingMenuPaymentPackageRenewalDetailItemBinding((ConstraintLayout) rootView,
          btTurnOffSubscription, cvThumb, ivGateway, tvGatewayInfo, tvGatewayName);
    }
    // Converts the numeric id into a name such as package:id/iv_gateway for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
