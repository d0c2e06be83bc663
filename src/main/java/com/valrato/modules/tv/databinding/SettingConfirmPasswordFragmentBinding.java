/*
 * Gives typed access to the views of the setting_confirm_password_fragment layout, including an
 * IEditText, an IKeyboard and a nested loading binding. The inflate overloads create the tree and
 * forward it to bind. bind resolves each required child in order and then builds the object, or
 * stops at the first absent id and throws NullPointerException naming it.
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

public final class SettingConfirmPasswordFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final Button btForgetPassword;

  @NonNull
  public final IEditText etInput;

  @NonNull
  public final IKeyboard kbv;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvTitleInputPassword;

  /**
   * Assigns the references without checking them; bind supplies only views it has found.
   */
  public SettingConfirmPasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinue, @NonNull Button btForgetPassword, @NonNull IEditText etInput,
      @NonNull IKeyboard kbv, @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError,
      @NonNull TextView tvInfor, @NonNull TextView tvTitleInputPassword) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.btForgetPassword = btForgetPassword;
    this.etInput = etInput;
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
  public static SettingConfirmPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingConfirmPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes LayoutParams. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.setting_confirm_password_fragment, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A bind failure leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static SettingConfirmPasswordFragmentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup remains readable after the
    // break.
    int id;
    // Lookups go bt_continue, bt_forget_password, et_input, kbv, pb_loading, tv_error, tv_infor,
    // tv_title_input_password. For example, if kbv is missing, the first three succeed, id is left
    // at R.id.kbv, and nothing after it is checked.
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
      // The pbLoading field receives this nested binding rather than the raw included view.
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

      // Cast happens only after all eight lookups pass; a root of another type throws
      // ClassCastException.
      return new SettingConfirmPasswordFragmentBinding((ConstraintLayout) rootView, btContinue,
          btForgetPassword, etInput, kbv, binding_pbLoading, tvError, tvInfor,
          tvTitleInputPassword);
    }
    // Turns the failed id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
