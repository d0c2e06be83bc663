/*
 * Wraps the account_fragment_change_password layout in a binding whose final fields point at its
 * twelve named children. These are a confirm button, three IEditText fields, an IKeyboard, five
 * TextViews and two included layouts. inflate creates the tree and defers to bind, which checks
 * the children in a fixed order and wraps the pb_loading and v_guideline roots in their own
 * bindings before calling the constructor. getRoot returns the top ConstraintLayout. A single
 * missing child aborts bind with an exception naming it.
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

public final class AccountFragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final IEditText edtCurrentPassword;

  @NonNull
  public final IEditText edtNewPassword;

  @NonNull
  public final IEditText edtNewPasswordAgain;

  @NonNull
  public final IKeyboard kbv;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvErrorOne;

  @NonNull
  public final TextView tvErrorThree;

  @NonNull
  public final TextView tvErrorTwo;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderSub;

  /**
   * Holds the binding for the included v_guideline layout rather than its root view.
   */
  @NonNull
  public final ViewGuidelineBackBinding vGuideline;

  /**
   * The three tvError parameters share a type, so passing them out of order still compiles. bind
   * supplies them as one, three, two, matching this parameter list.
   */
  public AccountFragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull IEditText edtCurrentPassword,
      @NonNull IEditText edtNewPassword, @NonNull IEditText edtNewPasswordAgain,
      @NonNull IKeyboard kbv, @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvErrorOne,
      @NonNull TextView tvErrorThree, @NonNull TextView tvErrorTwo, @NonNull TextView tvHeader,
      @NonNull TextView tvHeaderSub, @NonNull ViewGuidelineBackBinding vGuideline) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtCurrentPassword = edtCurrentPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtNewPasswordAgain = edtNewPasswordAgain;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvErrorOne = tvErrorOne;
    this.tvErrorThree = tvErrorThree;
    this.tvErrorTwo = tvErrorTwo;
    this.tvHeader = tvHeader;
    this.tvHeaderSub = tvHeaderSub;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. The parent, if given, only supplies
    // layout params, and addView below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.account_fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, and the first null breaks out with id still set to that
    // view. If tv_error_two and tv_header were both absent, the message names tv_error_two and
    // tv_header is never checked.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_current_password;
      IEditText edtCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrentPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      IEditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_password_again;
      IEditText edtNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPasswordAgain == null) {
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
      // The included loading layout's root is bound here, so pbLoading exposes a
      // ViewLoadingBinding.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_error_one;
      TextView tvErrorOne = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorOne == null) {
        break missingId;
      }

      id = R.id.tv_error_three;
      TextView tvErrorThree = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorThree == null) {
        break missingId;
      }

      id = R.id.tv_error_two;
      TextView tvErrorTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTwo == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_sub;
      TextView tvHeaderSub = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSub == null) {
        break missingId;
      }

      id = R.id.v_guideline;
      View vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }
      // The same step for the included guideline layout; both nested binds run only after their
      // roots were found non-null.
      ViewGuidelineBackBinding binding_vGuideline = ViewGuidelineBackBinding.bind(vGuideline);

      // Reached only when all twelve lookups are non-null; a root that is not a ConstraintLayout
      // fails at this cast.
      return new AccountFragmentChangePasswordBinding((ConstraintLayout) rootView, btnConfirm,
          edtCurrentPassword, edtNewPassword, edtNewPasswordAgain, kbv, binding_pbLoading,
          tvErrorOne, tvErrorThree, tvErrorTwo, tvHeader, tvHeaderSub, binding_vGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view produces a NullPointerException, with the resource name of the failing id in
    // its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
