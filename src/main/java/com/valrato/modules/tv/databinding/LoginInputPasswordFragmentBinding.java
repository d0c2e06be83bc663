/*
 * Binds a password-entry screen with six separate password fields, continue and forgot-password
 * buttons, a keyboard, a loading indicator and three text views. inflate inflates
 * login_input_password_fragment, attaches it only when asked, and returns bind on its root. bind
 * resolves the thirteen children one by one in field order and wraps the loading view in its own
 * nested binding. It returns only when every lookup succeeds; a miss jumps to a shared path that
 * throws with the first missing id's resource name.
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

public final class LoginInputPasswordFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final Button btForgetPassword;

  /**
   * etPassword1 through etPassword6 map to ids et_password_1 through et_password_6 and are checked
   * in that order, so with fields 3 and 5 missing the error names et_password_3.
   */
  @NonNull
  public final IEditText etPassword1;

  @NonNull
  public final IEditText etPassword2;

  @NonNull
  public final IEditText etPassword3;

  @NonNull
  public final IEditText etPassword4;

  @NonNull
  public final IEditText etPassword5;

  @NonNull
  public final IEditText etPassword6;

  @NonNull
  public final IKeyboard kbv;

  /**
   * A nested binding built from the pb_loading view, not the view itself.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvTitleInputPassword;

  public LoginInputPasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinue, @NonNull Button btForgetPassword, @NonNull IEditText etPassword1,
      @NonNull IEditText etPassword2, @NonNull IEditText etPassword3, @NonNull IEditText etPassword4,
      @NonNull IEditText etPassword5, @NonNull IEditText etPassword6, @NonNull IKeyboard kbv,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError, @NonNull TextView tvInfor,
      @NonNull TextView tvTitleInputPassword) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.btForgetPassword = btForgetPassword;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.etPassword3 = etPassword3;
    this.etPassword4 = etPassword4;
    this.etPassword5 = etPassword5;
    this.etPassword6 = etPassword6;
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
  public static LoginInputPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: null parent and no attach, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInputPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the return value is this layout's root; the
    // explicit addView then attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_input_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInputPasswordFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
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

      id = R.id.et_password_1;
      IEditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password_2;
      IEditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.et_password_3;
      IEditText etPassword3 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword3 == null) {
        break missingId;
      }

      id = R.id.et_password_4;
      IEditText etPassword4 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword4 == null) {
        break missingId;
      }

      id = R.id.et_password_5;
      IEditText etPassword5 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword5 == null) {
        break missingId;
      }

      id = R.id.et_password_6;
      IEditText etPassword6 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword6 == null) {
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
      // Created as soon as its view is found; if a later lookup fails, the nested binding is
      // dropped with the rest.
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

      // The thirteen found children go into the constructor in the same order as the fields; the
      // root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LoginInputPasswordFragmentBinding((ConstraintLayout) rootView, btContinue,
          btForgetPassword, etPassword1, etPassword2, etPassword3, etPassword4, etPassword5,
          etPassword6, kbv, binding_pbLoading, tvError, tvInfor, tvTitleInputPassword);
    }
    // Only reached through a break, so id belongs to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
