/*
 * Holds typed references to the views of the payment_gateway_dcb_input_otp_fragment layout: two
 * buttons, six IEditText fields, an IKeyboard, three text views and a background view. A caller
 * either uses inflate, which inflates the layout and passes the new root to bind, or calls bind
 * directly on a root that is already inflated. bind looks up each required id beneath that root
 * and builds the object only when every view is found. If any is absent, it throws an exception
 * naming the first missing id. Every field is final and set once in the constructor.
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

public final class PaymentGatewayDcbInputOtpFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btResendOtp;

  /**
   * etOtp1 to etOtp6 are six separate fields rather than an array; bind fills them from et_otp_1
   * to et_otp_6 in that order.
   */
  @NonNull
  public final IEditText etOtp1;

  @NonNull
  public final IEditText etOtp2;

  @NonNull
  public final IEditText etOtp3;

  @NonNull
  public final IEditText etOtp4;

  @NonNull
  public final IEditText etOtp5;

  @NonNull
  public final IEditText etOtp6;

  @NonNull
  public final IKeyboard kbv;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackground;

  public PaymentGatewayDcbInputOtpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConfirm, @NonNull Button btResendOtp, @NonNull IEditText etOtp1,
      @NonNull IEditText etOtp2, @NonNull IEditText etOtp3, @NonNull IEditText etOtp4,
      @NonNull IEditText etOtp5, @NonNull IEditText etOtp6, @NonNull IKeyboard kbv,
      @NonNull TextView tvError, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull View vBackground) {
    this.root = rootView;
    this.btConfirm = btConfirm;
    this.btResendOtp = btResendOtp;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.etOtp5 = etOtp5;
    this.etOtp6 = etOtp6;
    this.kbv = kbv;
    this.tvError = tvError;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentGatewayDcbInputOtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container, and the returned root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayDcbInputOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // false here and is done just below, so the root is added at most once.
    View root = inflater.inflate(R.layout.payment_gateway_dcb_input_otp_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentGatewayDcbInputOtpFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return. Checks run in a fixed
    // order, so if both bt_confirm and kbv are missing, only bt_confirm is reported.
    // findChildViewById has a generic return type, so a view that has the right id but an
    // unrelated class fails with ClassCastException at its assignment.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_resend_otp;
      Button btResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btResendOtp == null) {
        break missingId;
      }

      id = R.id.et_otp_1;
      IEditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.et_otp_2;
      IEditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp2 == null) {
        break missingId;
      }

      id = R.id.et_otp_3;
      IEditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp3 == null) {
        break missingId;
      }

      id = R.id.et_otp_4;
      IEditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp4 == null) {
        break missingId;
      }

      id = R.id.et_otp_5;
      IEditText etOtp5 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp5 == null) {
        break missingId;
      }

      id = R.id.et_otp_6;
      IEditText etOtp6 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp6 == null) {
        break missingId;
      }

      id = R.id.kbv;
      IKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all the children were found.
      return new PaymentGatewayDcbInputOtpFragmentBinding((ConstraintLayout) rootView, btConfirm,
          btResendOtp, etOtp1, etOtp2, etOtp3, etOtp4, etOtp5, etOtp6, kbv, tvError, tvMessage,
          tvTitle, vBackground);
    }
    // This line is reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, so a missing et_otp_3 gives a message ending in id/et_otp_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
