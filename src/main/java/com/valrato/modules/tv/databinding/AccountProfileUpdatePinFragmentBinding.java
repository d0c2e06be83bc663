/*
 * Gives typed, final references to the views of the account_profile_update_pin_fragment layout, so
 * callers avoid repeated lookups. Callers either inflate the layout, which hands the new tree to
 * bind, or call bind on a tree that is already inflated. bind looks up twelve required children by
 * id and builds the binding only when every one of them is found. The constructor sets each field
 * once, so a binding stays tied to the tree it was made from.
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
import com.valrato.modules.tv.features.account_profile.view.AccountProfileThumbView;
import com.valrato.modules.ui.tv.IEditText;
import com.valrato.modules.ui.tv.keyboard.IKeyboard;

public final class AccountProfileUpdatePinFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final IEditText etPassword1;

  @NonNull
  public final IEditText etPassword2;

  @NonNull
  public final IEditText etPassword3;

  @NonNull
  public final IEditText etPassword4;

  @NonNull
  public final IKeyboard kbv;

  /**
   * Holds the nested binding that bind builds from the pb_loading view, not the raw view itself.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final AccountProfileThumbView viewThumb;

  /**
   * Stores the references exactly as given, without checking them. bind is the path that makes
   * sure each one is non-null before it calls this constructor.
   */
  public AccountProfileUpdatePinFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btConfirm, @NonNull IEditText etPassword1,
      @NonNull IEditText etPassword2, @NonNull IEditText etPassword3, @NonNull IEditText etPassword4,
      @NonNull IKeyboard kbv, @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvDes,
      @NonNull TextView tvError, @NonNull TextView tvHeader,
      @NonNull AccountProfileThumbView viewThumb) {
    this.root = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.etPassword3 = etPassword3;
    this.etPassword4 = etPassword4;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvDes = tvDes;
    this.tvError = tvError;
    this.tvHeader = tvHeader;
    this.viewThumb = viewThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountProfileUpdatePinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, so it uses parent only to create the
   * root's layout params. The root is then added by hand when asked. Passing attachToParent as
   * true requires a non-null parent, because parent.addView runs on it.
   */
  @NonNull
  public static AccountProfileUpdatePinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_profile_update_pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one that is absent. If several
   * are missing, only that first id is reported.
   */
  @NonNull
  public static AccountProfileUpdatePinFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out keeping its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      // findChildViewById searches below rootView and casts the result to the declared type. A
      // view with the right id but a different class therefore throws ClassCastException at this
      // assignment, not a missing-view error.
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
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
      // The pb_loading view is wrapped here, before the remaining ids are checked, so any failure
      // inside ViewLoadingBinding.bind surfaces ahead of lookups for tv_des and later views.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.view_thumb;
      AccountProfileThumbView viewThumb = ViewBindings.findChildViewById(rootView, id);
      if (viewThumb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AccountProfileUpdatePinFragmentBinding((ConstraintLayout) rootView, btCancel,
          btConfirm, etPassword1, etPassword2, etPassword3, etPassword4, kbv, binding_pbLoading,
          tvDes, tvError, tvHeader, viewThumb);
    }
    // Example: if et_password_3 is absent, id still holds R.id.et_password_3 after the break, so
    // the message ends with a name of the form package:id/et_password_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
