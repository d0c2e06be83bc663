/*
 * Binds the connected-device pairing layout: its guideline, device icon, loading view, empty-list
 * text, header and grid become final fields beside the ConstraintLayout root. inflate creates the
 * tree and feeds it to bind, which fetches each id in order and wraps pb_loading in a
 * ViewLoadingBinding. bind then either constructs the binding or throws a NullPointerException
 * naming the first absent id. Every field refers into the tree that getRoot returns.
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

public final class AccountFragmentPairingConnectedDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  /**
   * Required by bind like every other view, so a layout without it cannot be bound.
   */
  @NonNull
  public final TextView tvEmptyConnectedDevice;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final IVerticalGridView vgvContent;

  public AccountFragmentPairingConnectedDeviceBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guideline, @NonNull ImageView ivDeviceIcon,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvEmptyConnectedDevice,
      @NonNull TextView tvHeader, @NonNull IVerticalGridView vgvContent) {
    this.root = root;
    this.guideline = guideline;
    this.ivDeviceIcon = ivDeviceIcon;
    this.pbLoading = pbLoading;
    this.tvEmptyConnectedDevice = tvEmptyConnectedDevice;
    this.tvHeader = tvHeader;
    this.vgvContent = vgvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountFragmentPairingConnectedDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentPairingConnectedDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so inflate returns the layout root for bind; the parent argument
    // only affects how that root's layout params are generated.
    View root = inflater.inflate(R.layout.account_fragment_pairing_connected_device, parent, false);
    if (attachToParent) {
      // Reached when attachToParent is true, so that call needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentPairingConnectedDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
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
      // The nested binding is created from the found view, so pbLoading exposes the loading
      // layout's own binding.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_empty_connected_device;
      TextView tvEmptyConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyConnectedDevice == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vgv_content;
      IVerticalGridView vgvContent = ViewBindings.findChildViewById(rootView, id);
      if (vgvContent == null) {
        break missingId;
      }

      // Only reached when all six required views were found; the root must be a ConstraintLayout
      // for this cast.
      return new AccountFragmentPairingConnectedDeviceBinding((ConstraintLayout) rootView, guideline,
          ivDeviceIcon, binding_pbLoading, tvEmptyConnectedDevice, tvHeader, vgvContent);
    }
    // The block exit keeps id at the failed lookup: with tv_empty_connected_device missing, id is
    // R.id.tv_empty_connected_device and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
