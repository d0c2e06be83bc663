/*
 * Gives typed access to the payment_dcb_partner_item layout: a ConstraintLayout root, an ImageView
 * and a TextView. The inflate methods build the tree and pass its root to bind, which looks up
 * iv_phone_user_icon and then tv_partner_name before calling the constructor; the first lookup
 * that fails ends the method with a NullPointerException naming that id.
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

public final class PaymentDcbPartnerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivPhoneUserIcon;

  @NonNull
  public final TextView tvPartnerName;

  public PaymentDcbPartnerItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivPhoneUserIcon, @NonNull TextView tvPartnerName) {
    this.root = root;
    this.ivPhoneUserIcon = ivPhoneUserIcon;
    this.tvPartnerName = tvPartnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentDcbPartnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so placing getRoot() in a hierarchy falls to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDcbPartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true adds the view
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_dcb_partner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDcbPartnerItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the id of a missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_phone_user_icon;
      ImageView ivPhoneUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneUserIcon == null) {
        break missingId;
      }

      // Runs only after iv_phone_user_icon was found, so when both are missing the error names
      // iv_phone_user_icon.
      id = R.id.tv_partner_name;
      TextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerName == null) {
        break missingId;
      }

      return new PaymentDcbPartnerItemBinding((ConstraintLayout) rootView, ivPhoneUserIcon,
          tvPartnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
