/*
 * Binds the login_verify_otp_v2_fragment layout, whose root is a ConstraintLayout, to typed fields
 * through inflate and then bind. bind performs eleven id lookups in a fixed order. Three of the
 * found views (the motion button, the loading view and the guideline) are passed to their own
 * binding classes, and the rest are kept as widgets or plain views. The first missing id aborts
 * the whole bind with an exception naming that resource, so a partial instance never exists.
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

public final class LoginVerifyOtpV2FragmentBinding implements ViewBinding {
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
   * Holds the nested binding made from the motionButton view, so the widgets inside that included
   * layout are reached through it.
   */
  @NonNull
  public final LayoutMotionButtonBinding motionButton;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvTitleInputOtp;

  /**
   * Held as a plain View because the binding does not need any widget type for it.
   */
  @NonNull
  public final View vBackgroundDim;

  @NonNull
  public final ViewGuidelineBackBinding vGuideline;

  /**
   * The constructor performs no checks and stores the twelve references exactly as passed; only
   * bind guarantees they came from one successful lookup pass.
   */
  public LoginVerifyOtpV2FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinue, @NonNull Button btResendOtp, @NonNull IEditText etOtp,
      @NonNull IKeyboard kbv, @NonNull LayoutMotionButtonBinding motionButton,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError, @NonNull TextView tvInfor,
      @NonNull TextView tvTitleInputOtp, @NonNull View vBackgroundDim,
      @NonNull ViewGuidelineBackBinding vGuideline) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.btResendOtp = btResendOtp;
    this.etOtp = etOtp;
    this.kbv = kbv;
    this.motionButton = motionButton;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvInfor = tvInfor;
    this.tvTitleInputOtp = tvTitleInputOtp;
    this.vBackgroundDim = vBackgroundDim;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginVerifyOtpV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginVerifyOtpV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always passes false to the inflater and adds the view itself afterwards, so a null
    // parent is acceptable only while attachToParent is false.
    View root = inflater.inflate(R.layout.login_verify_otp_v2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginVerifyOtpV2FragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so leaving the block through a break carries the failing id
    // to the error code below it.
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

      id = R.id.motionButton;
      View motionButton = ViewBindings.findChildViewById(rootView, id);
      if (motionButton == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its view is found, so it has already run even when a
      // later lookup fails and the method throws.
      LayoutMotionButtonBinding binding_motionButton = LayoutMotionButtonBinding.bind(motionButton);

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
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

      id = R.id.v_background_dim;
      View vBackgroundDim = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundDim == null) {
        break missingId;
      }

      id = R.id.v_guideline;
      View vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }
      ViewGuidelineBackBinding binding_vGuideline = ViewGuidelineBackBinding.bind(vGuideline);

      // The root is cast to ConstraintLayout only after all lookups succeed, so a root of the
      // wrong type surfaces as ClassCastException rather than as a missing-view error.
      return new LoginVerifyOtpV2FragmentBinding((ConstraintLayout) rootView, btContinue,
          btResendOtp, etOtp, kbv, binding_motionButton, binding_pbLoading, tvError, tvInfor,
          tvTitleInputOtp, vBackgroundDim, binding_vGuideline);
    }
    // For example, if v_background_dim is the only absent view, the ten earlier lookups pass, id
    // holds R.id.v_background_dim, and that is the resource named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
