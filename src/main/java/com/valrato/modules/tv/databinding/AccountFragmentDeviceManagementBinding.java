/*
 * Gives typed access to the account_fragment_device_management layout: a Guideline, a device icon
 * ImageView, the included loading layout, a header TextView and an IVerticalGridView. inflate
 * creates the tree, and bind looks up those five children. bind then wraps pb_loading in a
 * ViewLoadingBinding and builds the binding around the root ConstraintLayout that getRoot returns.
 * A missing child stops bind with an exception.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class AccountFragmentDeviceManagementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final IVerticalGridView vgvContent;

  public AccountFragmentDeviceManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivDeviceIcon,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvHeader,
      @NonNull IVerticalGridView vgvContent) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivDeviceIcon = ivDeviceIcon;
    this.pbLoading = pbLoading;
    this.tvHeader = tvHeader;
    this.vgvContent = vgvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only as a source of layout params. Attaching
    // happens through addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.account_fragment_device_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentDeviceManagementBinding bind(@NonNull View rootView) {
    int id;
    // The order here fixes which missing view gets reported. With guideline present and
    // iv_device_icon absent, the error names iv_device_icon, and pb_loading is never looked up or
    // bound.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vgv_content;
      // Assigning the generic lookup result to IVerticalGridView casts it, so a vgv_content view
      // of another class throws ClassCastException.
      IVerticalGridView vgvContent = ViewBindings.findChildViewById(rootView, id);
      if (vgvContent == null) {
        break missingId;
      }

      // Runs only when all five lookups returned non-null, so the constructor never receives null
      // views from this path.
      return new AccountFragmentDeviceManagementBinding((ConstraintLayout) rootView, guideline,
          ivDeviceIcon, binding_pbLoading, tvHeader, vgvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
