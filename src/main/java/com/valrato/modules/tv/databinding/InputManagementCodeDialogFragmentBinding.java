/*
 * Binds the views of the input_management_code_dialog_fragment layout to typed final fields under
 * a ConstraintLayout root. Both inflate overloads inflate the layout and end in bind, or a caller
 * can pass an already inflated root straight to bind. bind looks up eight child views by ID in a
 * fixed order and builds the binding only when all are found. The first absent one ends the lookup
 * with a NullPointerException naming its resource.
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

public final class InputManagementCodeDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btForgot;

  @NonNull
  public final IEditText etInput;

  @NonNull
  public final IKeyboard kbv;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackground;

  /**
   * Stores the views as given. Only bind checks that each lookup succeeded, so a direct caller
   * must supply real views itself.
   */
  public InputManagementCodeDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConfirm, @NonNull Button btForgot, @NonNull IEditText etInput,
      @NonNull IKeyboard kbv, @NonNull TextView tvError, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull View vBackground) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btForgot = btForgot;
    this.etInput = etInput;
    this.kbv = kbv;
    this.tvError = tvError;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputManagementCodeDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputManagementCodeDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type
    // without attaching, so the returned view is the layout's own root, which is what bind needs.
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.input_management_code_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputManagementCodeDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the view that was not found. The
    // block is only left without a return through such a break.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_forgot;
      Button btForgot = ViewBindings.findChildViewById(rootView, id);
      if (btForgot == null) {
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

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout, even when every
      // child was found.
      return new InputManagementCodeDialogFragmentBinding((ConstraintLayout) rootView, btConfirm,
          btForgot, etInput, kbv, tvError, tvMessage, tvTitle, vBackground);
    }
    // getResourceName gives the full package:id/name form. For example, if bt_confirm is found but
    // bt_forgot is not, id is R.id.bt_forgot and the message ends in id/bt_forgot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
