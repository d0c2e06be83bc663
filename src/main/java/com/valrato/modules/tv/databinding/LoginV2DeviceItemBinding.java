/*
 * Binds one device entry layout, a ConstraintLayout holding three ImageViews and three TextViews,
 * into a holder with final fields. inflate builds the tree from R.layout.login_v2_device_item and
 * passes the root to bind. bind looks up the six children in order and throws if any is missing.
 * With the three-argument inflate, a caller can give a parent for layout params without attaching
 * the row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class LoginV2DeviceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDisableMark;

  @NonNull
  public final ImageView ivIconSelected;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLastLoginDateTime;

  @NonNull
  public final TextView tvLastLoginTitle;

  /**
   * Stores the root and six children unchecked; the fields never change after this.
   */
  public LoginV2DeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivDisableMark,
      @NonNull ImageView ivIconSelected, @NonNull TextView tvDeviceName,
      @NonNull TextView tvLastLoginDateTime, @NonNull TextView tvLastLoginTitle) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDisableMark = ivDisableMark;
    this.ivIconSelected = ivIconSelected;
    this.tvDeviceName = tvDeviceName;
    this.tvLastLoginDateTime = tvLastLoginDateTime;
    this.tvLastLoginTitle = tvLastLoginTitle;
  }

  /**
   * Returns the ConstraintLayout root, which is the view to hand to whatever container shows this
   * entry.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginV2DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginV2DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the entry's own root, which bind
    // requires.
    View root = inflater.inflate(R.layout.login_v2_device_item, parent, false);
    // Attaching manually needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginV2DeviceItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the ID of the failing lookup is still available after
    // a break.
    int id;
    missingId: {
      id = R.id.iv_device_icon;
      // The assignment casts the found view to ImageView, so a same-ID view of another class
      // throws ClassCastException rather than being reported as missing.
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_disable_mark;
      ImageView ivDisableMark = ViewBindings.findChildViewById(rootView, id);
      if (ivDisableMark == null) {
        break missingId;
      }

      id = R.id.iv_icon_selected;
      ImageView ivIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSelected == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_last_login_date_time;
      TextView tvLastLoginDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginDateTime == null) {
        break missingId;
      }

      id = R.id.tv_last_login_title;
      TextView tvLastLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout for this
      // cast to pass.
      return new LoginV2DeviceItemBinding((ConstraintLayout) rootView, ivDeviceIcon, ivDisableMark,
          ivIconSelected, tvDeviceName, tvLastLoginDateTime, tvLastLoginTitle);
    }
    // Example: with iv_icon_selected absent, the third lookup breaks with id =
    // R.id.iv_icon_selected, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
