/*
 * Gives typed access to the views of a layout with an input field, two buttons, a keyboard view,
 * three text views, a background view and an included loading view. inflate builds the tree and
 * passes its root to bind. bind checks the nine children in order and wraps the pb_loading child
 * in a ViewLoadingBinding. If any child is absent, bind throws with that child's resource name;
 * otherwise the constructor stores all references, which never change afterwards.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IEditText;
import com.valrato.modules.ui.tv.keyboard.IKeyboard;

public final class PaymentGatewayPostpaidInputOtpFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final Button btResendOtp;

  @NonNull
  public final IEditText etOtp;

  @NonNull
  public final IKeyboard kbv;

  /**
   * A nested ViewLoadingBinding built from the pb_loading child, rather than the view itself.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvTitleInputOtp;

  @NonNull
  public final View vBackground;

  /**
   * Plain assignment with no checks. Only bind guarantees that each argument is non-null.
   */
  public PaymentGatewayPostpaidInputOtpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinue, @NonNull Button btResendOtp, @NonNull IEditText etOtp,
      @NonNull IKeyboard kbv, @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError,
      @NonNull TextView tvInfor, @NonNull TextView tvTitleInputOtp, @NonNull View vBackground) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.btResendOtp = btResendOtp;
    this.etOtp = etOtp;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvInfor = tvInfor;
    this.tvTitleInputOtp = tvTitleInputOtp;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentGatewayPostpaidInputOtpFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayPostpaidInputOtpFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. Attaching afterwards
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payment_gateway_postpaid_input_otp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first null lookup, leaving id set to it. For instance, with et_otp absent, the
   * lookups for kbv, pb_loading and the later views never run.
   */
  @NonNull
  public static PaymentGatewayPostpaidInputOtpFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.bt_resend_otp;
      Button btResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btResendOtp == null) {
        break missingId;
      }

      id = R.id.et_otp;
      IEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.kbv;
      IKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Only reached with a non-null pbLoading. An exception thrown by ViewLoadingBinding.bind
      // propagates as is, not through the missingId path.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_infor;
      TextView tvInfor = ViewBindings.findChildViewById(rootView, id);
      if (tvInfor == null) {
        break missingId;
      }

      id = R.id.tv_title_input_otp;
      TextView tvTitleInputOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInputOtp == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed. The cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new PaymentGatewayPostpaidInputOtpFragmentBinding((ConstraintLayout) rootView,
          btContinue, btResendOtp, etOtp, kbv, binding_pbLoading, tvError, tvInfor, tvTitleInputOtp,
          vBackground);
    }
    // Maps the recorded id to its resource name so the message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
