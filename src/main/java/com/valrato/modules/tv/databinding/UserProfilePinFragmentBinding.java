/*
 * Binds the user_profile_pin_fragment layout. Its ConstraintLayout root holds two buttons, a card
 * view, four IEditText fields, two images, an IKeyboard, three text views and an included loading
 * layout. inflate produces the root, and bind resolves fourteen ids in a fixed order from
 * bt_cancel to tv_header, stopping at the first absent one. The included layout is found as a
 * plain View and wrapped in its own ViewLoadingBinding, so pbLoading is a binding, not a view. All
 * fifteen references are set once in the constructor.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;
import com.valrato.modules.ui.tv.IEditText;
import com.valrato.modules.ui.tv.keyboard.IKeyboard;

public final class UserProfilePinFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ICardView cvThumb;

  /**
   * There are four separate fields, one for each of the ids et_password_1 to et_password_4, and
   * they are set in that numbered order.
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
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final IKeyboard kbv;

  /**
   * Holds the nested binding built from the pb_loading view by ViewLoadingBinding.bind; the
   * included layout's views are reached through it.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeader;

  /**
   * Parameters are positional and several share a type: two Buttons, four IEditTexts and three
   * TextViews. Swapping two of the same type still compiles but binds the wrong view; bind passes
   * them in field order.
   */
  public UserProfilePinFragmentBinding(@NonNull ConstraintLayout root, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull ICardView cvThumb, @NonNull IEditText etPassword1,
      @NonNull IEditText etPassword2, @NonNull IEditText etPassword3, @NonNull IEditText etPassword4,
      @NonNull ImageView ivLock, @NonNull ImageView ivThumb, @NonNull IKeyboard kbv,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvDes, @NonNull TextView tvError,
      @NonNull TextView tvHeader) {
    this.root = root;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.cvThumb = cvThumb;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.etPassword3 = etPassword3;
    this.etPassword4 = etPassword4;
    this.ivLock = ivLock;
    this.ivThumb = ivThumb;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvDes = tvDes;
    this.tvError = tvError;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProfilePinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfilePinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ConstraintLayout root, not parent;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfilePinFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, and that order decides which id is reported
    // when several are absent. For example, with both kbv and tv_des missing, kbv is named.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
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

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.kbv;
      IKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Looked up as a plain View and checked only for presence before its own binding is built
      // from it.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested binding is already built even if a
      // later id such as tv_header is missing and bind then throws.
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

      return new UserProfilePinFragmentBinding((ConstraintLayout) rootView, btCancel, btConfirm,
          cvThumb, etPassword1, etPassword2, etPassword3, etPassword4, ivLock, ivThumb, kbv,
          binding_pbLoading, tvDes, tvError, tvHeader);
    }
    // id was overwritten before each lookup, so it names the first of the fourteen that failed.
    // For example, it is R.id.et_password_3 when the first two password fields exist but the third
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
