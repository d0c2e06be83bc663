/*
 * Binds a small layout of an ImageView and a TextView under a ConstraintLayout root. inflate
 * always hands the inflated root to bind. bind requires both children to be present and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class LoginOtpTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvOtpTypeName;

  public LoginOtpTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvOtpTypeName) {
    this.root = rootView;
    this.ivIcon = ivIcon;
    this.tvOtpTypeName = tvOtpTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginOtpTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOtpTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, the view is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.login_otp_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOtpTypeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups use camelCase ids here. ivIcon is checked first, so if both views are missing, only
    // ivIcon is reported.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvOtpTypeName;
      TextView tvOtpTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTypeName == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails this cast with
      // ClassCastException.
      return new LoginOtpTypeItemBinding((ConstraintLayout) rootView, ivIcon, tvOtpTypeName);
    }
    // Reached only by a break, with id holding the view that was not found; getResourceName gives
    // its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
