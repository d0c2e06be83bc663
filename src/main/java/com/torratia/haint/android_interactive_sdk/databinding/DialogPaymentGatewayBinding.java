/*
 * Binds the dialog_payment_gateway layout. inflate builds the tree and passes its root to bind,
 * which checks eleven ids in a fixed order and throws on the first absent one. Two of them,
 * cl_loading_payment and pb_loading, are included layouts. bind hands each of those found views to
 * that layout's own binding class and keeps the result, so their inner views are reached as fields
 * of these fields. The other views are stored directly, and the private constructor only assigns.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayVerticalGridView;

public final class DialogPaymentGatewayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier brFooterBottom;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  /**
   * A nested binding rather than a view, built by LayoutViewLoadingPaymentBinding.bind from the
   * view found under cl_loading_payment.
   */
  @NonNull
  public final LayoutViewLoadingPaymentBinding clLoadingPayment;

  @NonNull
  public final ConstraintLayout clPaymentDescription;

  /**
   * Also a nested binding, built by ViewLoadingBinding.bind from the view found under pb_loading.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitlePaymentGateway;

  /**
   * Typed as plain View, so any view with the v_line_full id satisfies the lookup.
   */
  @NonNull
  public final View vLineFull;

  @NonNull
  public final FPlayVerticalGridView vgvPaymentGateway;

  private DialogPaymentGatewayBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier brFooterBottom, @NonNull Button btNegative, @NonNull Button btPositive,
      @NonNull LayoutViewLoadingPaymentBinding clLoadingPayment,
      @NonNull ConstraintLayout clPaymentDescription, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvDescription, @NonNull TextView tvError,
      @NonNull TextView tvTitlePaymentGateway, @NonNull View vLineFull,
      @NonNull FPlayVerticalGridView vgvPaymentGateway) {
    this.rootView = rootView;
    this.brFooterBottom = brFooterBottom;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.clLoadingPayment = clLoadingPayment;
    this.clPaymentDescription = clPaymentDescription;
    this.pbLoading = pbLoading;
    this.tvDescription = tvDescription;
    this.tvError = tvError;
    this.tvTitlePaymentGateway = tvTitlePaymentGateway;
    this.vLineFull = vLineFull;
    this.vgvPaymentGateway = vgvPaymentGateway;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below so that bind gets the layout's own root, which its
    // RelativeLayout cast needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentGatewayBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The checks run in this order, so when several views are missing the error names the
      // earliest: if tv_error and v_line_full are both absent, it names tv_error.
      id = R.id.br_footer_bottom;
      Barrier brFooterBottom = ViewBindings.findChildViewById(rootView, id);
      if (brFooterBottom == null) {
        break missingId;
      }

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

      id = R.id.cl_loading_payment;
      // Looked up as a plain View because only the nested binding needs its concrete type. The
      // null check runs before the nested bind, so an absent include is reported under this id.
      View clLoadingPayment = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingPayment == null) {
        break missingId;
      }
      // The nested bind runs at once, mid-sequence, so anything it throws stops bind before
      // cl_payment_description and the later ids are checked.
      LayoutViewLoadingPaymentBinding binding_clLoadingPayment = LayoutViewLoadingPaymentBinding.bind(clLoadingPayment);

      id = R.id.cl_payment_description;
      ConstraintLayout clPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentDescription == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Like the loading-payment include, pb_loading is wrapped right after its null check, and
      // the binding object, not the raw view, is kept.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title_payment_gateway;
      TextView tvTitlePaymentGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePaymentGateway == null) {
        break missingId;
      }

      id = R.id.v_line_full;
      View vLineFull = ViewBindings.findChildViewById(rootView, id);
      if (vLineFull == null) {
        break missingId;
      }

      id = R.id.vgv_payment_gateway;
      FPlayVerticalGridView vgvPaymentGateway = ViewBindings.findChildViewById(rootView, id);
      if (vgvPaymentGateway == null) {
        break missingId;
      }

      // Gets the two nested bindings in place of their raw views, along with the nine plain views.
      return new DialogPaymentGatewayBinding((RelativeLayout) rootView, brFooterBottom, btNegative,
          btPositive, binding_clLoadingPayment, clPaymentDescription, binding_pbLoading,
          tvDescription, tvError, tvTitlePaymentGateway, vLineFull, vgvPaymentGateway);
    }
    // The id still held is the one whose lookup failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
