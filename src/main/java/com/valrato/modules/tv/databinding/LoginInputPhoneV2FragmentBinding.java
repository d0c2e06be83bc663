/*
 * Binds the second phone-entry login layout, which adds a back button and a guideline area to the
 * fields of the first one. Inflation always goes through bind. bind resolves every required child
 * by id, in a fixed order starting with bt_back. Two children are included layouts, the loading
 * area and v_guideline, and each is wrapped in its own binding before the holder is built. The
 * first missing view ends binding with a NullPointerException that carries its resource name, so
 * every field of a returned instance is set.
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

public final class LoginInputPhoneV2FragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final IEditText etPhone;

  @NonNull
  public final IKeyboard kbv;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvTitleInputPhone;

  /**
   * Binding of the included guideline layout, which gives access to that layout's own children
   * rather than to a bare View.
   */
  @NonNull
  public final ViewGuidelineBackBinding vGuideline;

  /**
   * Assigns the fields as given with no checks; callers normally reach it only through bind, which
   * has already verified every view.
   */
  public LoginInputPhoneV2FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btBack, @NonNull Button btContinue, @NonNull IEditText etPhone,
      @NonNull IKeyboard kbv, @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError,
      @NonNull TextView tvInfor, @NonNull TextView tvTitleInputPhone,
      @NonNull ViewGuidelineBackBinding vGuideline) {
    this.root = rootView;
    this.btBack = btBack;
    this.btContinue = btContinue;
    this.etPhone = etPhone;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvInfor = tvInfor;
    this.tvTitleInputPhone = tvTitleInputPhone;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginInputPhoneV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInputPhoneV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when a parent is given. The parent only shapes
    // the layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.login_input_phone_v2_fragment, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInputPhoneV2FragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is overwritten before each lookup, so breaking out of this labeled block leaves it naming
    // the first view not found. For example, if bt_back exists but bt_continue does not, the
    // message names bt_continue and no later lookup runs.
    missingId: {
      id = R.id.bt_back;
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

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
      // Binding the included loading layout checks its inner views too, so a fault inside that
      // layout can throw from here.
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

      id = R.id.tv_title_input_phone;
      TextView tvTitleInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInputPhone == null) {
        break missingId;
      }

      id = R.id.v_guideline;
      View vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }
      // Same as the loading include: the guideline layout's own bind validates its children and
      // can throw before the holder is built.
      ViewGuidelineBackBinding binding_vGuideline = ViewGuidelineBackBinding.bind(vGuideline);

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is raised.
      return new LoginInputPhoneV2FragmentBinding((ConstraintLayout) rootView, btBack, btContinue,
          etPhone, kbv, binding_pbLoading, tvError, tvInfor, tvTitleInputPhone,
          binding_vGuideline);
    }
    // Converts the failed id into its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
