/*
 * Binds the warning_device_information layout into one object made of a ConstraintLayout root,
 * which also serves as clDeviceInformation, and fourteen TextViews. Both inflate methods end in
 * bind. bind checks the fourteen ids in the order listed, stops at the first that is missing, and
 * throws with that id's resource name. Every field is final, so a binding keeps the views it was
 * built with for its whole life.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class WarningDeviceInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout clDeviceInformation;

  @NonNull
  public final TextView tvContentIdInfo;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMacInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeInfo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeInfo;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserIdInfo;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvVersionNameInfo;

  /**
   * Takes sixteen views in the same order bind passes them. Swapping two TextView arguments would
   * still compile but would point each field at the wrong view.
   */
  public WarningDeviceInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceInformation, @NonNull TextView tvContentIdInfo,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDevice, @NonNull TextView tvDeviceInfo,
      @NonNull TextView tvMac, @NonNull TextView tvMacInfo, @NonNull TextView tvTime,
      @NonNull TextView tvTimeInfo, @NonNull TextView tvType, @NonNull TextView tvTypeInfo,
      @NonNull TextView tvUserId, @NonNull TextView tvUserIdInfo,
      @NonNull TextView tvVersionName, @NonNull TextView tvVersionNameInfo) {
    this.rootView = rootView;
    this.clDeviceInformation = clDeviceInformation;
    this.tvContentIdInfo = tvContentIdInfo;
    this.tvContentTitle = tvContentTitle;
    this.tvDevice = tvDevice;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvMac = tvMac;
    this.tvMacInfo = tvMacInfo;
    this.tvTime = tvTime;
    this.tvTimeInfo = tvTimeInfo;
    this.tvType = tvType;
    this.tvTypeInfo = tvTypeInfo;
    this.tvUserId = tvUserId;
    this.tvUserIdInfo = tvUserIdInfo;
    this.tvVersionName = tvVersionName;
    this.tvVersionNameInfo = tvVersionNameInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningDeviceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from the parent, while the add below stays optional. attachToParent true therefore requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.warning_device_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningDeviceInformationBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // The root is reused here with no lookup, so this field cannot be missing. Only the cast can
      // fail, and it does so before id is first set.
      ConstraintLayout clDeviceInformation = (ConstraintLayout) rootView;

      id = R.id.tv_content_id_info;
      // Each lookup overwrites id before searching, so at any break id names exactly the view that
      // was not found.
      TextView tvContentIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentIdInfo == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_mac_info;
      TextView tvMacInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMacInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_info;
      TextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_info;
      TextView tvTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_id_info;
      TextView tvUserIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdInfo == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // This is the last lookup: with all fourteen views present, the block falls through to the
      // return.
      id = R.id.tv_version_name_info;
      TextView tvVersionNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNameInfo == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order.
      return new WarningDeviceInformationBinding((ConstraintLayout) rootView,
          clDeviceInformation, tvContentIdInfo, tvContentTitle, tvDevice, tvDeviceInfo, tvMac,
          tvMacInfo, tvTime, tvTimeInfo, tvType, tvTypeInfo, tvUserId, tvUserIdInfo, tvVersionName,
          tvVersionNameInfo);
    }
    // Example: if tv_time is missing while the six earlier views are present, the seven remaining
    // lookups never run and the message reports tv_time only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
