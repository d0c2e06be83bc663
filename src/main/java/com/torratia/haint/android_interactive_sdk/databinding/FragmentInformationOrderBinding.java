/*
 * Wraps the fragment_information_order view tree in an object holding a typed field for each view
 * the code needs. The inflate methods build the tree and hand its root to bind, which resolves
 * every required ID in a fixed order and throws on the first one that is absent. Four IDs
 * (cl_layout_address_delivery, cl_layout_information_order, cl_loading_payment and pb_loading) are
 * wrapped in their own binding classes, so this object exposes nested bindings alongside plain
 * views.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayHorizontalGridView;

public final class FragmentInformationOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final ConstraintLayout clDialog;

  /**
   * Nested binding made by ItemAddressDeliveryBinding.bind from the view under
   * cl_layout_address_delivery; the views of that included layout are reached through it, not from
   * this class.
   */
  @NonNull
  public final ItemAddressDeliveryBinding clLayoutAddressDelivery;

  @NonNull
  public final LayoutInformationOrderBinding clLayoutInformationOrder;

  @NonNull
  public final LayoutViewLoadingPaymentBinding clLoadingPayment;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * The view under hgv_voucher must be a FPlayHorizontalGridView or a subclass, or bind fails with
   * ClassCastException at that lookup.
   */
  @NonNull
  public final FPlayHorizontalGridView hgvVoucher;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAddressDelivery;

  @NonNull
  public final TextView tvTitleVoucher;

  /**
   * Reached only from bind once all thirteen lookups have succeeded, so every field is non-null.
   */
  private FragmentInformationOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btNegative, @NonNull Button btPositive, @NonNull ConstraintLayout clDialog,
      @NonNull ItemAddressDeliveryBinding clLayoutAddressDelivery,
      @NonNull LayoutInformationOrderBinding clLayoutInformationOrder,
      @NonNull LayoutViewLoadingPaymentBinding clLoadingPayment, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull FPlayHorizontalGridView hgvVoucher,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleAddressDelivery, @NonNull TextView tvTitleVoucher) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.clDialog = clDialog;
    this.clLayoutAddressDelivery = clLayoutAddressDelivery;
    this.clLayoutInformationOrder = clLayoutInformationOrder;
    this.clLoadingPayment = clLoadingPayment;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.hgvVoucher = hgvVoucher;
    this.pbLoading = pbLoading;
    this.tvTitle = tvTitle;
    this.tvTitleAddressDelivery = tvTitleAddressDelivery;
    this.tvTitleVoucher = tvTitleVoucher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root itself, which bind needs; parent
    // is passed only so its layout params apply.
    View root = inflater.inflate(R.layout.fragment_information_order, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.bt_negative;
      Button btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      Button btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.cl_dialog;
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.cl_layout_address_delivery;
      // Kept as a plain View; typed access comes from ItemAddressDeliveryBinding.bind below, which
      // runs only after this null check passes.
      View clLayoutAddressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutAddressDelivery == null) {
        break missingId;
      }
      ItemAddressDeliveryBinding binding_clLayoutAddressDelivery = ItemAddressDeliveryBinding.bind(clLayoutAddressDelivery);

      id = R.id.cl_layout_information_order;
      View clLayoutInformationOrder = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutInformationOrder == null) {
        break missingId;
      }
      // Same pattern for the second include; an exception from any nested bind leaves this method
      // directly, bypassing the missing-ID message below.
      LayoutInformationOrderBinding binding_clLayoutInformationOrder = LayoutInformationOrderBinding.bind(clLayoutInformationOrder);

      id = R.id.cl_loading_payment;
      View clLoadingPayment = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingPayment == null) {
        break missingId;
      }
      LayoutViewLoadingPaymentBinding binding_clLoadingPayment = LayoutViewLoadingPaymentBinding.bind(clLoadingPayment);

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.hgv_voucher;
      FPlayHorizontalGridView hgvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (hgvVoucher == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_address_delivery;
      TextView tvTitleAddressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddressDelivery == null) {
        break missingId;
      }

      id = R.id.tv_title_voucher;
      TextView tvTitleVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVoucher == null) {
        break missingId;
      }

      // The cast must match the layout's root element, and the nested bindings, not the raw
      // include views, are what get stored.
      return new FragmentInformationOrderBinding((RelativeLayout) rootView, btNegative, btPositive,
          clDialog, binding_clLayoutAddressDelivery, binding_clLayoutInformationOrder,
          binding_clLoadingPayment, glEnd, glStart, hgvVoucher, binding_pbLoading, tvTitle,
          tvTitleAddressDelivery, tvTitleVoucher);
    }
    // Example: with cl_dialog and hgv_voucher both absent, the break comes at cl_dialog, so only
    // id/cl_dialog appears in the message; hgv_voucher is reported only once cl_dialog is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
