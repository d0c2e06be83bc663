/*
 * Binds the profile delete-confirmation dialog layout. It has a FrameLayout root with cancel and
 * confirm buttons, an inner ConstraintLayout, header and description text views, and a loading
 * view that has its own binding. bind resolves six children in order and wraps the loading view in
 * a ViewLoadingBinding along the way. It throws a NullPointerException on the first id that is not
 * found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class UserProfileConfirmDeleteDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This field holds a nested binding for the view found under pb_loading, not the view itself.
   * That view is reached through this object.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHeader;

  public UserProfileConfirmDeleteDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btCancel, @NonNull Button btConfirm, @NonNull ConstraintLayout clRoot,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvDes, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.clRoot = clRoot;
    this.pbLoading = pbLoading;
    this.tvDes = tvDes;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileConfirmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileConfirmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true, the view is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.user_profile_confirm_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileConfirmDeleteDialogBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // This view is fetched as a plain View because its only use is as the argument to
      // ViewLoadingBinding.bind.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The wrapped binding, rather than the raw view, is what the constructor receives and stores
      // in pbLoading. Lookups of tv_des and tv_header continue only after this call returns.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Arguments follow the constructor order, with the loading
      // binding placed between clRoot and tvDes.
      return new UserProfileConfirmDeleteDialogBinding((FrameLayout) rootView, btCancel, btConfirm,
          clRoot, binding_pbLoading, tvDes, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
