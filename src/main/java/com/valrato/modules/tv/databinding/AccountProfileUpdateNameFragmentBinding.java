/*
 * Binds the account_profile_update_name_fragment layout, a ConstraintLayout screen with an
 * IEditText for the name, an IKeyboard, a positive and a negative button, three text views, a
 * Barrier and an included loading view. inflate creates the root and passes it to bind. bind
 * resolves nine ids in a fixed order, wraps the loading include in a ViewLoadingBinding, and
 * either returns a binding whose fields are all non-null or throws on the first id it cannot find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IEditText;
import com.valrato.modules.ui.tv.keyboard.IKeyboard;

public final class AccountProfileUpdateNameFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier brTop;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final IEditText etName;

  @NonNull
  public final IKeyboard kbv;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvTitleInputOtp;

  public AccountProfileUpdateNameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brTop, @NonNull Button btNegative, @NonNull Button btPositive,
      @NonNull IEditText etName, @NonNull IKeyboard kbv, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvError, @NonNull TextView tvInfor, @NonNull TextView tvTitleInputOtp) {
    this.rootView = rootView;
    this.brTop = brTop;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.etName = etName;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvInfor = tvInfor;
    this.tvTitleInputOtp = tvTitleInputOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountProfileUpdateNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountProfileUpdateNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only for layout params. When
    // attachToParent is true the root is added here, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.account_profile_update_name_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountProfileUpdateNameFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.br_top;
      // The Barrier is a ConstraintLayout helper view and is required like the rest. If it is the
      // view that is missing, id still holds br_top and the message reads Missing required view
      // with ID: followed by its full resource name in package:id/br_top form.
      Barrier brTop = ViewBindings.findChildViewById(rootView, id);
      if (brTop == null) {
        break missingId;
      }

      id = R.id.bt_negative;
      Button btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      Button btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.et_name;
      IEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.kbv;
      IKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Checked as a plain View before ViewLoadingBinding.bind runs, so a missing include is
      // reported as pb_loading rather than failing inside the nested binding.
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

      return new AccountProfileUpdateNameFragmentBinding((ConstraintLayout) rootView, brTop,
          btNegative, btPositive, etName, kbv, binding_pbLoading, tvError, tvInfor, tvTitleInputOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
