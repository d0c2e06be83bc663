/*
 * Binds the dialog_payment_qr_code layout. inflate builds the tree and hands its root to bind,
 * which finds ten children by id and passes them with the RelativeLayout root to the private
 * constructor. The ten are the buttons, texts, a timeout ConstraintLayout, a background image, a
 * WebView and the pb_loading include. pb_loading is kept as a ViewLoadingBinding rather than a
 * view, so its inner views are reached through that nested binding. The first id that bind cannot
 * find stops it with an exception naming that resource.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;

public final class DialogPaymentQrCodeBinding implements ViewBinding {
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
  public final ImageView ivBackgroundQrCode;

  /**
   * Nested binding built by ViewLoadingBinding.bind from the view found under pb_loading, not the
   * view itself.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvNotificationPaymentQrCode;

  @NonNull
  public final TextView tvPaymentMethodName;

  @NonNull
  public final TextView tvWarningTimeout;

  /**
   * Held as found; bind only checks that it exists and applies no settings or content.
   */
  @NonNull
  public final WebView wvQrCode;

  /**
   * Reached only from bind once every lookup succeeded, so no field is null.
   */
  private DialogPaymentQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier brFooterBottom, @NonNull Button btNegative, @NonNull Button btPositive,
      @NonNull ConstraintLayout clTimeoutQrCode, @NonNull ImageView ivBackgroundQrCode,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvNotificationPaymentQrCode,
      @NonNull TextView tvPaymentMethodName, @NonNull TextView tvWarningTimeout,
      @NonNull WebView wvQrCode) {
    this.rootView = rootView;
    this.brFooterBottom = brFooterBottom;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.clTimeoutQrCode = clTimeoutQrCode;
    this.ivBackgroundQrCode = ivBackgroundQrCode;
    this.pbLoading = pbLoading;
    this.tvNotificationPaymentQrCode = tvNotificationPaymentQrCode;
    this.tvPaymentMethodName = tvPaymentMethodName;
    this.tvWarningTimeout = tvWarningTimeout;
    this.wvQrCode = wvQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater does not attach, bind receives the layout's own root and its
    // RelativeLayout cast holds. A true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_payment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentQrCodeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom, and the first failure decides the reported id: with both
      // bt_negative and tv_warning_timeout missing, the error names bt_negative.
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

      id = R.id.iv_background_qr_code;
      ImageView ivBackgroundQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundQrCode == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Found as a plain View and checked for null first, so a missing include is reported under
      // pb_loading before any nested binding is built.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Wrapped immediately, so anything the nested bind throws ends this method before the later
      // text and web views are checked.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_notification_payment_qr_code;
      TextView tvNotificationPaymentQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPaymentQrCode == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_name;
      TextView tvPaymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodName == null) {
        break missingId;
      }

      id = R.id.tv_warning_timeout;
      TextView tvWarningTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTimeout == null) {
        break missingId;
      }

      id = R.id.wv_qr_code;
      // wv_qr_code is checked last, so its absence is reported only when every earlier view is
      // present.
      WebView wvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (wvQrCode == null) {
        break missingId;
      }

      // The nested loading binding takes the place of the raw pb_loading view.
      return new DialogPaymentQrCodeBinding((RelativeLayout) rootView, brFooterBottom, btNegative,
          btPositive, clTimeoutQrCode, ivBackgroundQrCode, binding_pbLoading,
          tvNotificationPaymentQrCode, tvPaymentMethodName, tvWarningTimeout, wvQrCode);
    }
    // The message carries the full resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
