/*
 * Binds the login_verify_otp_fragment layout, whose root is a ConstraintLayout, to typed fields.
 * inflate creates the tree and bind looks up nine views by id in a fixed order, turning the
 * loading and guideline views into nested bindings before the constructor stores everything. If
 * any view is absent, binding stops with an exception that names its resource. Callers therefore
 * get either a complete instance or none at all.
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

public final class LoginVerifyOtpFragmentBinding implements ViewBinding {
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
   * Holds the nested binding built from the pb_loading view rather than the view itself, so that
   * layout's children are reached through this object.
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
  public final ViewGuidelineBackBinding vGuideline;

  /**
   * The constructor stores the references as given and checks none of them; only the bind path
   * guarantees that every view was actually found.
   */
  public LoginVerifyOtpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinue, @NonNull Button btResendOtp, @NonNull IEditText etOtp,
      @NonNull IKeyboard kbv, @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError,
      @NonNull TextView tvInfor, @NonNull TextView tvTitleInputOtp,
      @NonNull ViewGuidelineBackBinding vGuideline) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.btResendOtp = btResendOtp;
    this.etOtp = etOtp;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvInfor = tvInfor;
    this.tvTitleInputOtp = tvTitleInputOtp;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginVerifyOtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginVerifyOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand only on request, so attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.login_verify_otp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginVerifyOtpFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can still read the id of the
    // lookup that broke out.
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
      // This view is found as a plain View and then handed to ViewLoadingBinding.bind, which
      // builds the nested binding stored in the pbLoading field.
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

      id = R.id.v_guideline;
      View vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }
      ViewGuidelineBackBinding binding_vGuideline = ViewGuidelineBackBinding.bind(vGuideline);

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new LoginVerifyOtpFragmentBinding((ConstraintLayout) rootView, btContinue, btResendOtp,
          etOtp, kbv, binding_pbLoading, tvError, tvInfor, tvTitleInputOtp, binding_vGuideline);
    }
    // For example, if bt_continue and bt_resend_otp are found but et_otp is not, id still holds
    // R.id.et_otp, and getResourceName expands it into the full package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
