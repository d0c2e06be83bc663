/*
 * Binds the create-password screen: back and complete buttons, a password field, an on-screen
 * keyboard, a loading include and four text views. The inflate methods build the tree and pass its
 * root to bind. bind resolves each child by id in a fixed order and wraps the loading include in
 * its own binding. It builds this object only when every lookup and the nested bind succeed.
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

public final class V2LoginCreatePasswordFragmentBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout root must be one or a
   * ClassCastException follows.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btComplete;

  @NonNull
  public final IEditText etPassword;

  @NonNull
  public final IKeyboard kbv;

  /**
   * Holds the included loading layout as its own binding rather than a raw View. Its children are
   * reached through this object, and its root through its getRoot.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvStepDescription;

  @NonNull
  public final TextView tvTitleCreatePassword;

  public V2LoginCreatePasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btBack, @NonNull Button btComplete, @NonNull IEditText etPassword,
      @NonNull IKeyboard kbv, @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError,
      @NonNull TextView tvInfor, @NonNull TextView tvStepDescription,
      @NonNull TextView tvTitleCreatePassword) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btComplete = btComplete;
    this.etPassword = etPassword;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvInfor = tvInfor;
    this.tvStepDescription = tvStepDescription;
    this.tvTitleCreatePassword = tvTitleCreatePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2LoginCreatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no layout params, for use where the caller will add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2LoginCreatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root proper layout params without attaching it. attaching happens
    // only through the addView below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.v2_login_create_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2LoginCreatePasswordFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    // The nine ids are checked from bt_back to tv_title_create_password. If et_password and
    // tv_error are both absent, bt_back and bt_complete are found first, and only et_password is
    // reported.
    missingId: {
      id = R.id.bt_back;
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      Button btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.et_password;
      IEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.kbv;
      IKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      // pb_loading is found as a plain View because its type is decided by the included layout.
      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // ViewLoadingBinding.bind checks the include's own children. If one is missing it throws
      // from there with its own id, and the text view lookups after this line never run.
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

      id = R.id.tv_step_description;
      TextView tvStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDescription == null) {
        break missingId;
      }

      id = R.id.tv_title_create_password;
      TextView tvTitleCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCreatePassword == null) {
        break missingId;
      }

      // The cast comes last, so missing children and a broken include are reported before a wrong
      // root type.
      return new V2LoginCreatePasswordFragmentBinding((ConstraintLayout) rootView, btBack,
          btComplete, etPassword, kbv, binding_pbLoading, tvError, tvInfor, tvStepDescription,
          tvTitleCreatePassword);
    }
    // id was last set to the failing lookup, so the message names that view in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
