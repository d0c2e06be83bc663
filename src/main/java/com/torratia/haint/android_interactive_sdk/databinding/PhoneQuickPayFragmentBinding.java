/*
 * Binds the phone quick-pay screen layout: a RelativeLayout root with two buttons, three step rows
 * inside a step container, image views, a WebView, several text views and an included loading
 * indicator. Both inflate methods build a new root from the layout, optionally attach it, and call
 * bind. bind looks up twenty-one children by id in a fixed order. The pb_loading child is wrapped
 * in its own ViewLoadingBinding, so callers reach that progress bar through pbLoading.getRoot().
 * Any missing child makes bind throw with that child's resource name, and the root must be a
 * RelativeLayout.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;

public final class PhoneQuickPayFragmentBinding implements ViewBinding {
  /**
   * Every child is looked up beneath this view, and getRoot returns it as the RelativeLayout that
   * bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier brFooterBottom;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final ConstraintLayout clTimeoutQrCode;

  @NonNull
  public final ImageView icCart;

  @NonNull
  public final ImageView icQrCode;

  @NonNull
  public final ImageView icScanQr;

  @NonNull
  public final ImageView ivBackgroundQrCode;

  @NonNull
  public final ConstraintLayout llStep1;

  @NonNull
  public final ConstraintLayout llStep2;

  @NonNull
  public final ConstraintLayout llStep3;

  @NonNull
  public final LinearLayout llSteps;

  /**
   * A nested binding rather than a view: the included layout's own root carries the pb_loading id,
   * and this object exposes that root via getRoot.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvBuyWithPhone;

  @NonNull
  public final TextView tvNotificationPaymentQrCode;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final AppCompatTextView tvStep3;

  @NonNull
  public final TextView tvTimeout;

  @NonNull
  public final TextView tvWarningTimeout;

  @NonNull
  public final WebView wvQrCode;

  private PhoneQuickPayFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier brFooterBottom, @NonNull Button btNegative, @NonNull Button btPositive,
      @NonNull ConstraintLayout clTimeoutQrCode, @NonNull ImageView icCart,
      @NonNull ImageView icQrCode, @NonNull ImageView icScanQr,
      @NonNull ImageView ivBackgroundQrCode, @NonNull ConstraintLayout llStep1,
      @NonNull ConstraintLayout llStep2, @NonNull ConstraintLayout llStep3,
      @NonNull LinearLayout llSteps, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvBuyWithPhone, @NonNull TextView tvNotificationPaymentQrCode,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull AppCompatTextView tvStep3,
      @NonNull TextView tvTimeout, @NonNull TextView tvWarningTimeout, @NonNull WebView wvQrCode) {
    this.rootView = rootView;
    this.brFooterBottom = brFooterBottom;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.clTimeoutQrCode = clTimeoutQrCode;
    this.icCart = icCart;
    this.icQrCode = icQrCode;
    this.icScanQr = icScanQr;
    this.ivBackgroundQrCode = ivBackgroundQrCode;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.llStep3 = llStep3;
    this.llSteps = llSteps;
    this.pbLoading = pbLoading;
    this.tvBuyWithPhone = tvBuyWithPhone;
    this.tvNotificationPaymentQrCode = tvNotificationPaymentQrCode;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTimeout = tvTimeout;
    this.tvWarningTimeout = tvWarningTimeout;
    this.wvQrCode = wvQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneQuickPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout parameters; the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneQuickPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // what bind expects; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.phone_quick_pay_fragment, parent, false);
    // parent must be non-null when attachToParent is true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneQuickPayFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each id assignment precedes its lookup, so whichever lookup returns null leaves id set to
    // that view; if only wv_qr_code is missing, the twenty earlier lookups succeed and the message
    // names wv_qr_code.
    missingId: {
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

      id = R.id.cl_timeout_qr_code;
      ConstraintLayout clTimeoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clTimeoutQrCode == null) {
        break missingId;
      }

      id = R.id.ic_cart;
      ImageView icCart = ViewBindings.findChildViewById(rootView, id);
      if (icCart == null) {
        break missingId;
      }

      id = R.id.ic_qr_code;
      ImageView icQrCode = ViewBindings.findChildViewById(rootView, id);
      if (icQrCode == null) {
        break missingId;
      }

      id = R.id.ic_scan_qr;
      ImageView icScanQr = ViewBindings.findChildViewById(rootView, id);
      if (icScanQr == null) {
        break missingId;
      }

      id = R.id.iv_background_qr_code;
      ImageView ivBackgroundQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundQrCode == null) {
        break missingId;
      }

      id = R.id.ll_step1;
      ConstraintLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.ll_step2;
      ConstraintLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.ll_step3;
      ConstraintLayout llStep3 = ViewBindings.findChildViewById(rootView, id);
      if (llStep3 == null) {
        break missingId;
      }

      id = R.id.ll_steps;
      LinearLayout llSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSteps == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Fetched as a plain View because it is the root of an included layout; its concrete type is
      // checked by the nested bind.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // ViewLoadingBinding.bind casts this view to ProgressBar, so the include's root must be a
      // ProgressBar or a ClassCastException is thrown here, before the remaining lookups. If a
      // later view turns out missing, this nested binding is simply dropped.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_buy_with_phone;
      TextView tvBuyWithPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyWithPhone == null) {
        break missingId;
      }

      id = R.id.tv_notification_payment_qr_code;
      TextView tvNotificationPaymentQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPaymentQrCode == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      // Declared as AppCompatTextView unlike the other step texts, so the view under this id must
      // be that type or the assignment throws ClassCastException.
      AppCompatTextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_timeout;
      TextView tvTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeout == null) {
        break missingId;
      }

      id = R.id.tv_warning_timeout;
      TextView tvWarningTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTimeout == null) {
        break missingId;
      }

      id = R.id.wv_qr_code;
      WebView wvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (wvQrCode == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type throws
      // ClassCastException instead of the missing-view exception.
      return new PhoneQuickPayFragmentBinding((RelativeLayout) rootView, brFooterBottom, btNegative,
          btPositive, clTimeoutQrCode, icCart, icQrCode, icScanQr, ivBackgroundQrCode, llStep1,
          llStep2, llStep3, llSteps, binding_pbLoading, tvBuyWithPhone, tvNotificationPaymentQrCode,
          tvStep1, tvStep2, tvStep3, tvTimeout, tvWarningTimeout, wvQrCode);
    }
    // Converts the id from the failed lookup into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
