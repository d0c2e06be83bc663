/*
 * Binds the OTP verification screen, which has continue and resend buttons, an OTP field, an
 * on-screen keyboard, a dim background and three included layouts. The inflate methods build the
 * tree and hand its root to bind. bind walks eleven ids in a fixed order. It wraps the motion
 * button, loading and guideline includes in their own bindings as it reaches them. The object is
 * constructed only after every lookup and nested bind has succeeded.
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

public final class V2VerifyOtpFragmentBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a root of another type raises
   * ClassCastException once the children are resolved.
   */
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
   * Nested binding for the included motion button layout, built from the view found under the
   * motionButton id.
   */
  @NonNull
  public final LayoutMotionButtonBinding motionButton;

  /**
   * Nested binding for the included loading layout; its inner views are reached through this
   * object.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvTitleInputOtp;

  /**
   * Kept as a plain View, so it is bound by id only, with no type beyond View required.
   */
  @NonNull
  public final View vBackgroundDim;

  /**
   * Nested binding for the included guideline layout, built from the view found under v_guideline.
   */
  @NonNull
  public final ViewGuidelineBackBinding vGuideline;

  public V2VerifyOtpFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static V2VerifyOtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2VerifyOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the add happens only below. A true flag with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.v2_verify_otp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2VerifyOtpFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    // Lookups run from bt_continue to v_guideline. If kbv and tv_error are both missing,
    // bt_continue, bt_resend_otp and et_otp are found, the block exits at kbv, and only kbv is
    // reported.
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

      // The id name is camel case, unlike the others; it must match the layout's id exactly for
      // the lookup to succeed.
      id = R.id.motionButton;
      View motionButton = ViewBindings.findChildViewById(rootView, id);
      if (motionButton == null) {
        break missingId;
      }
      // The nested bind checks the include's own children. A failure there throws from
      // LayoutMotionButtonBinding with its own message, and the lookups from pb_loading onward do
      // not run.
      LayoutMotionButtonBinding binding_motionButton = LayoutMotionButtonBinding.bind(motionButton);

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Same pattern for the loading include: a missing inner view stops this method before
      // tv_error is looked up.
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
      // The guideline include is bound last, so by this line every other child and nested binding
      // already exists.
      ViewGuidelineBackBinding binding_vGuideline = ViewGuidelineBackBinding.bind(vGuideline);

      // Every argument is non-null here. The three includes are passed as bindings, not as their
      // raw views.
      return new V2VerifyOtpFragmentBinding((ConstraintLayout) rootView, btContinue, btResendOtp,
          etOtp, kbv, binding_motionButton, binding_pbLoading, tvError, tvInfor, tvTitleInputOtp,
          vBackgroundDim, binding_vGuideline);
    }
    // id holds the id of the lookup that failed; nested bind failures never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
