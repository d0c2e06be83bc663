/*
 * Holds typed references to the views of the payment_user_group_package_item layout, whose root is
 * an ICardView. Callers either inflate the layout through one of the inflate overloads, which end
 * in bind, or call bind on a view already inflated from that layout. bind looks up each required
 * child and either returns a filled binding or throws.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class PaymentUserGroupPackageItemBinding implements ViewBinding {
  @NonNull
  public final ICardView root;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final TextView tvGroup;

  public PaymentUserGroupPackageItemBinding(@NonNull ICardView rootView,
      @NonNull ICardView cvThumb, @NonNull ImageView ivGroup, @NonNull TextView tvGroup) {
    this.root = rootView;
    this.cvThumb = cvThumb;
    this.ivGroup = ivGroup;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public ICardView getRoot() {
    return root;
  }

  @NonNull
  public static PaymentUserGroupPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentUserGroupPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than parent,
    // which bind needs; parent still supplies layout params, and any attaching is done separately
    // by addView.
    View root = inflater.inflate(R.layout.payment_user_group_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentUserGroupPackageItemBinding bind(@NonNull View rootView) {
    // The root view itself is cast and kept as cvThumb, so root and cvThumb refer to the same
    // ICardView; a layout whose root is not an ICardView fails here with ClassCastException.
    ICardView cvThumb = (ICardView) rootView;

    int id;
    missingId: {
      id = R.id.iv_group;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      return new PaymentUserGroupPackageItemBinding((ICardView) rootView, cvThumb, ivGroup, tvGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
