/*
 * Holds typed references to the views of the user_profile_confirm_pin_dialog layout, so callers do
 * not look views up themselves. Both inflate overloads end in bind, which looks up sixteen child
 * views by id beneath a root that must be a FrameLayout. The constructor only stores what bind
 * found. If any lookup returns null, bind throws a NullPointerException naming the first absent
 * id, so it never returns a partly bound object. All fields are final and set once, so the bound
 * views stay fixed for the life of the binding object.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class UserProfileConfirmPinDialogBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  /**
   * Found by id like the other children, so this is an inner ConstraintLayout separate from the
   * FrameLayout root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ICardView cvThumb;

  /**
   * One of four edit fields bound separately, in order from et_password_1 to et_password_4, and
   * each of them is required by bind.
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
  public final ImageView ivKids;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final IKeyboard kbv;

  /**
   * This is not a raw view: bind wraps the view found under pb_loading with
   * ViewLoadingBinding.bind, so callers reach its contents through that binding.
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
   * Stores the references as given without checks; the NonNull annotations are not enforced here,
   * so only bind guarantees that every argument is non-null.
   */
  public UserProfileConfirmPinDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull ConstraintLayout clRoot, @NonNull ICardView cvThumb,
      @NonNull IEditText etPassword1, @NonNull IEditText etPassword2, @NonNull IEditText etPassword3,
      @NonNull IEditText etPassword4, @NonNull ImageView ivKids, @NonNull ImageView ivLock,
      @NonNull ImageView ivThumb, @NonNull IKeyboard kbv, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvDes, @NonNull TextView tvError, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.clRoot = clRoot;
    this.cvThumb = cvThumb;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.etPassword3 = etPassword3;
    this.etPassword4 = etPassword4;
    this.ivKids = ivKids;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileConfirmPinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root and it is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileConfirmPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout's own root rather than parent. A non-null
    // parent still supplies layout params for it, and attaching happens just below instead.
    View root = inflater.inflate(R.layout.user_profile_confirm_pin_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, so the lookups are the
    // same in both cases.
    return bind(root);
  }

  @NonNull
  public static UserProfileConfirmPinDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block lets each failed lookup jump past the return straight to the throw, with
    // id still holding the id that failed. For example, if both et_password_1 and tv_error are
    // absent, only et_password_1 is reported because it is checked first.
    missingId: {
      id = R.id.bt_cancel;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id; null is the only failure each check below reacts to.
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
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

      id = R.id.iv_kids;
      ImageView ivKids = ViewBindings.findChildViewById(rootView, id);
      if (ivKids == null) {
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
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Runs before the tv_des lookup, so the loading binding is built even when a later view is
      // absent and bind goes on to throw.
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

      // The cast throws ClassCastException if rootView is not a FrameLayout, and it is reached
      // only after every child has been found.
      return new UserProfileConfirmPinDialogBinding((FrameLayout) rootView, btCancel, btConfirm,
          clRoot, cvThumb, etPassword1, etPassword2, etPassword3, etPassword4, ivKids, ivLock,
          ivThumb, kbv, binding_pbLoading, tvDes, tvError, tvHeader);
    }
    // Converts the numeric id into its full resource name, such as one ending in id/tv_header, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull result of bind true on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
