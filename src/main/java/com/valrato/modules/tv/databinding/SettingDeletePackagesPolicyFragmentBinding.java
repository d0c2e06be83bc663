/*
 * Inflates the package-deletion policy layout and keeps typed references to its three buttons, two
 * guidelines, two text views and a nested loading binding. Both inflate overloads end in bind,
 * which resolves every child by id in a fixed order and throws with the name of the first one
 * missing. The loading view is wrapped in its own ViewLoadingBinding, so its inner views are
 * reached through pbLoading rather than through this class.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SettingDeletePackagesPolicyFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btPolicy;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glStart;

  /**
   * Holds a binding for the included loading view rather than the view itself.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public SettingDeletePackagesPolicyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btConfirm, @NonNull Button btPolicy,
      @NonNull Guideline glCenter, @NonNull Guideline glStart, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.btPolicy = btPolicy;
    this.glCenter = glCenter;
    this.glStart = glStart;
    this.pbLoading = pbLoading;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingDeletePackagesPolicyFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeletePackagesPolicyFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so parent only supplies layout params here. Parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_delete_packages_policy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeletePackagesPolicyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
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

      id = R.id.bt_policy;
      Button btPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btPolicy == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The include's own bind runs as soon as its root is found, before tv_sub_title and tv_title
      // are searched. Any exception it throws therefore surfaces ahead of a missing text view.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This requires a ConstraintLayout root. Both guidelines are required too, since every
      // listed id must be present to reach this point.
      return new SettingDeletePackagesPolicyFragmentBinding((ConstraintLayout) rootView, btCancel,
          btConfirm, btPolicy, glCenter, glStart, binding_pbLoading, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
