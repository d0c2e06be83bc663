/*
 * Holds typed references to the views of the management_code_action_fragment layout: back and
 * confirm buttons, the code input field, the keyboard view, three text views and a nested binding
 * for the pb_loading child. inflate inflates the layout and delegates to bind, which finds each
 * child in a fixed order and stops at the first one absent. The pb_loading child is wrapped by
 * ViewLoadingBinding.bind before the remaining text views are checked. Any exception from that
 * call therefore surfaces ahead of a later missing text view.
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

public final class ManagementCodeActionFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final IEditText etManagementCode;

  @NonNull
  public final IKeyboard kbv;

  /**
   * Holds the binding built from the pb_loading child, not that child view itself.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvTitle;

  public ManagementCodeActionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btBack, @NonNull Button btConfirm, @NonNull IEditText etManagementCode,
      @NonNull IKeyboard kbv, @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError,
      @NonNull TextView tvInfor, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btBack = btBack;
    this.btConfirm = btConfirm;
    this.etManagementCode = etManagementCode;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvInfor = tvInfor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ManagementCodeActionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagementCodeActionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.management_code_action_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagementCodeActionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_back;
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_management_code;
      IEditText etManagementCode = ViewBindings.findChildViewById(rootView, id);
      if (etManagementCode == null) {
        break missingId;
      }

      id = R.id.kbv;
      IKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Typed as plain View because the result is handed to ViewLoadingBinding.bind rather than
      // stored directly.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of another type throws ClassCastException even after
      // every lookup has passed.
      return new ManagementCodeActionFragmentBinding((ConstraintLayout) rootView, btBack, btConfirm,
          etManagementCode, kbv, binding_pbLoading, tvError, tvInfor, tvTitle);
    }
    // For example, if kbv is absent, id still equals R.id.kbv and the exception message ends with
    // the qualified name id/kbv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
