/*
 * Binds a login layout with cancel and continue buttons, an included loading area, and error, info
 * and title text. inflate inflates R.layout.login_over_device_fragment and defers to bind. bind
 * finds each required view by id, wraps the loading include in ViewLoadingBinding, and casts the
 * root to ConstraintLayout. The first view it cannot find raises a NullPointerException naming it,
 * so a returned binding has all six children set.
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

public final class LoginOverDeviceFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btContinue;

  /**
   * The included loading layout is held as its own binding, so its children are reached through
   * this field.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references; non-null values come from bind, which checks each lookup before
   * calling this.
   */
  public LoginOverDeviceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btContinue, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvError, @NonNull TextView tvInfor, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btCancel = btCancel;
    this.btContinue = btContinue;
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
  public static LoginOverDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOverDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a null or non-null parent be used only for layout
    // params; the manual addView below does any attaching.
    View root = inflater.inflate(R.layout.login_over_device_fragment, parent, false);
    // A null parent combined with attachToParent true fails at addView, so that pairing needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOverDeviceFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // A missing child makes its check break out of this labeled block, leaving id set to that
    // child. Checks run from bt_cancel to tv_title, so the earliest missing id in that order is
    // the one reported.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested bind checks the included loading layout's own views and may throw before
      // tv_error and the later views are looked up.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoginOverDeviceFragmentBinding((ConstraintLayout) rootView, btCancel, btContinue,
          binding_pbLoading, tvError, tvInfor, tvTitle);
    }
    // The numeric id is resolved to a package:type/name string so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
