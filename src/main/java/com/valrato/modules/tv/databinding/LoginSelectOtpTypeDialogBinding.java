/*
 * Binds the OTP-type selection dialog layout, whose root is a FrameLayout, to four typed child
 * references. inflate builds the tree from R.layout.login_select_otp_type_dialog. bind then checks
 * hgvOtpType, hsvOtpType, tvDescription and tvTitle in that order and throws with the resource
 * name of the first one missing.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class LoginSelectOtpTypeDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The IDs in this layout are camel case and match the field names exactly, unlike the underscore
   * IDs of the other bindings in this package.
   */
  @NonNull
  public final LinearLayout hgvOtpType;

  @NonNull
  public final HorizontalScrollView hsvOtpType;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the four children and the root without any checks.
   */
  public LoginSelectOtpTypeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout hgvOtpType, @NonNull HorizontalScrollView hsvOtpType,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hgvOtpType = hgvOtpType;
    this.hsvOtpType = hsvOtpType;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSelectOtpTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSelectOtpTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the FrameLayout root, not the parent, is returned
    // and bound.
    View root = inflater.inflate(R.layout.login_select_otp_type_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSelectOtpTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID whose view was not
    // found.
    missingId: {
      id = R.id.hgvOtpType;
      LinearLayout hgvOtpType = ViewBindings.findChildViewById(rootView, id);
      if (hgvOtpType == null) {
        break missingId;
      }

      id = R.id.hsvOtpType;
      HorizontalScrollView hsvOtpType = ViewBindings.findChildViewById(rootView, id);
      if (hsvOtpType == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new LoginSelectOtpTypeDialogBinding((FrameLayout) rootView, hgvOtpType, hsvOtpType,
          tvDescription, tvTitle);
    }
    // Example: if only tvDescription is absent, the third lookup breaks and its resource name
    // becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
