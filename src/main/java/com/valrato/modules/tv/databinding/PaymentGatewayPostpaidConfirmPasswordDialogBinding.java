/*
 * Gives typed access to the views of a layout with an input field, two buttons, a keyboard view, a
 * guideline, three text views and an included loading view. inflate creates the tree and passes
 * its root to bind. bind finds the nine children in order and wraps the pb_loading child in a
 * ViewLoadingBinding instead of keeping the raw view. A missing child stops the lookup and throws
 * with that child's resource name. Otherwise all references go to the constructor and stay fixed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IEditText;
import com.valrato.modules.ui.tv.keyboard.IKeyboard;

public final class PaymentGatewayPostpaidConfirmPasswordDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final Button btForgetPassword;

  @NonNull
  public final IEditText etInput;

  /**
   * The Guideline is required like every other child. Removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline glTop;

  @NonNull
  public final IKeyboard kbv;

  /**
   * Holds a ViewLoadingBinding built from the pb_loading child, not that child view itself.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvTitleInputPassword;

  /**
   * Stores references only and validates nothing. bind is where absence is detected.
   */
  public PaymentGatewayPostpaidConfirmPasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinue, @NonNull Button btForgetPassword, @NonNull IEditText etInput,
      @NonNull Guideline glTop, @NonNull IKeyboard kbv, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvError, @NonNull TextView tvInfor,
      @NonNull TextView tvTitleInputPassword) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.btForgetPassword = btForgetPassword;
    this.etInput = etInput;
    this.glTop = glTop;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvInfor = tvInfor;
    this.tvTitleInputPassword = tvTitleInputPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentGatewayPostpaidConfirmPasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayPostpaidConfirmPasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that bind always receives the inflated root. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.payment_gateway_postpaid_confirm_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in field order and leaves the block at the first null, with id naming it.
   * For example, if bt_continue is found but bt_forget_password is not, the error names
   * bt_forget_password.
   */
  @NonNull
  public static PaymentGatewayPostpaidConfirmPasswordDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.bt_forget_password;
      Button btForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btForgetPassword == null) {
        break missingId;
      }

      id = R.id.et_input;
      IEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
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
      // Runs only after the null check above, so ViewLoadingBinding.bind is never given null. Any
      // exception it throws leaves this bind unchanged rather than through the missingId path.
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

      id = R.id.tv_title_input_password;
      TextView tvTitleInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInputPassword == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new PaymentGatewayPostpaidConfirmPasswordDialogBinding((ConstraintLayout) rootView,
          btContinue, btForgetPassword, etInput, glTop, kbv, binding_pbLoading, tvError, tvInfor,
          tvTitleInputPassword);
    }
    // Converts the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
