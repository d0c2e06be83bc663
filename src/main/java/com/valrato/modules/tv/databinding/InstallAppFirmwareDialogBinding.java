/*
 * Holds typed references to the views of the install_app_firmware_dialog layout, so callers reach
 * them as fields instead of looking them up by id. Both inflate methods inflate that layout and
 * hand its root to bind. bind looks up the twenty-two child views by id in a fixed order and
 * passes them, with the root, to the constructor. If any lookup returns null, bind stops at that
 * view and throws a NullPointerException naming its resource, so bind returns a binding only when
 * every field is filled.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class InstallAppFirmwareDialogBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to ConstraintLayout and getRoot returns; it is
   * separate from firmwareInfo, a nested ConstraintLayout found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final Button btIgnore;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ConstraintLayout firmwareInfo;

  /**
   * The guidelines and spaceMarginTop are layout helpers, but bind still requires them, so
   * removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final Space spaceMarginTop;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAppVersionInfo;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMacInfo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvModelNameInfo;

  @NonNull
  public final TextView tvOsVersion;

  @NonNull
  public final TextView tvOsVersionInfo;

  @NonNull
  public final TextView tvTitle;

  public InstallAppFirmwareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAction,
      @NonNull Button btIgnore, @NonNull ICardView cvThumb, @NonNull ConstraintLayout firmwareInfo,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivBackground, @NonNull ImageView ivThumb,
      @NonNull ProgressBar pbDownload, @NonNull Space spaceMarginTop, @NonNull TextView tvAppVersion,
      @NonNull TextView tvAppVersionInfo, @NonNull TextView tvError, @NonNull TextView tvMac,
      @NonNull TextView tvMacInfo, @NonNull TextView tvMessage, @NonNull TextView tvModelName,
      @NonNull TextView tvModelNameInfo, @NonNull TextView tvOsVersion,
      @NonNull TextView tvOsVersionInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.btIgnore = btIgnore;
    this.cvThumb = cvThumb;
    this.firmwareInfo = firmwareInfo;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivBackground = ivBackground;
    this.ivThumb = ivThumb;
    this.pbDownload = pbDownload;
    this.spaceMarginTop = spaceMarginTop;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionInfo = tvAppVersionInfo;
    this.tvError = tvError;
    this.tvMac = tvMac;
    this.tvMacInfo = tvMacInfo;
    this.tvMessage = tvMessage;
    this.tvModelName = tvModelName;
    this.tvModelNameInfo = tvModelNameInfo;
    this.tvOsVersion = tvOsVersion;
    this.tvOsVersionInfo = tvOsVersionInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static InstallAppFirmwareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallAppFirmwareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. Passing parent still lets the inflater build the
    // root's layout params from the parent's type, and false makes the call return the new root
    // rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.install_app_firmware_dialog, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallAppFirmwareDialogBinding bind(@NonNull View rootView) {
    // After a break this still holds the id of the lookup that failed, which the error message
    // uses.
    int id;
    // Any lookup that returns null breaks out of this labelled block, skips the constructor and
    // falls through to the throw. Lookups run in field order, so when both bt_action and bt_ignore
    // are missing only bt_action is reported.
    missingId: {
      id = R.id.bt_action;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.bt_ignore;
      Button btIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btIgnore == null) {
        break missingId;
      }

      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.firmware_info;
      ConstraintLayout firmwareInfo = ViewBindings.findChildViewById(rootView, id);
      if (firmwareInfo == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.space_margin_top;
      Space spaceMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceMarginTop == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_app_version_info;
      TextView tvAppVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionInfo == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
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

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_model_name_info;
      TextView tvModelNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvModelNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_os_version;
      TextView tvOsVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvOsVersion == null) {
        break missingId;
      }

      id = R.id.tv_os_version_info;
      TextView tvOsVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOsVersionInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a ConstraintLayout.
      return new InstallAppFirmwareDialogBinding((ConstraintLayout) rootView, btAction, btIgnore,
          cvThumb, firmwareInfo, guidelineBottom, guidelineLeft, guidelineRight, ivBackground,
          ivThumb, pbDownload, spaceMarginTop, tvAppVersion, tvAppVersionInfo, tvError, tvMac,
          tvMacInfo, tvMessage, tvModelName, tvModelNameInfo, tvOsVersion, tvOsVersionInfo,
          tvTitle);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
