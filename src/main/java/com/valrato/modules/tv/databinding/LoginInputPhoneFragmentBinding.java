/*
 * Binds the phone-entry login layout to typed fields. Either inflate overload inflates
 * R.layout.login_input_phone_fragment and passes its root to bind. bind looks up each required
 * child by id and builds one immutable holder of the references. The loading area is an included
 * layout, so bind wraps it in its own ViewLoadingBinding. A missing view stops binding with a
 * NullPointerException that names that view's resource, so a returned instance never holds a null
 * field.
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

public final class LoginInputPhoneFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final IEditText etPhone;

  @NonNull
  public final IKeyboard kbv;

  /**
   * Holds the binding of the included loading layout, not a plain View, so that layout's own
   * children are reached through it.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvTitleInputCode;

  /**
   * Stores the references without checking them; bind is the path that makes sure each one is
   * non-null.
   */
  public LoginInputPhoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinue, @NonNull IEditText etPhone, @NonNull IKeyboard kbv,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError, @NonNull TextView tvInfor,
      @NonNull TextView tvTitleInputCode) {
    this.root = rootView;
    this.btContinue = btContinue;
    this.etPhone = etPhone;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvInfor = tvInfor;
    this.tvTitleInputCode = tvTitleInputCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginInputPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInputPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always left false here and done by hand below.
    View root = inflater.inflate(R.layout.login_input_phone_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInputPhoneFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each failed lookup jumps out of this labeled block with id still holding the view that was
    // not found. Lookups run in field order, so when several views are missing, the first one in
    // this order is reported.
    missingId: {
      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.et_phone;
      IEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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
      // ViewLoadingBinding.bind checks the included layout's own children and may throw for them
      // before the remaining checks here run.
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

      id = R.id.tv_title_input_code;
      TextView tvTitleInputCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInputCode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new LoginInputPhoneFragmentBinding((ConstraintLayout) rootView, btContinue, etPhone,
          kbv, binding_pbLoading, tvError, tvInfor, tvTitleInputCode);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
