/*
 * Binds the payment_list_package_items layout, whose root is itself the ICardView, so only one
 * child, the thumbnail ImageView, is looked up by ID. inflate creates the layout and passes its
 * root to bind, which throws naming iv_thumb if that child is absent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class PaymentListPackageItemsBinding implements ViewBinding {
  @NonNull
  public final ICardView rootView;

  @NonNull
  public final ICardView cvPackage;

  @NonNull
  public final ImageView ivThumb;

  /**
   * cvPackage and rootView are given the same object by bind, so both fields refer to one card
   * view.
   */
  public PaymentListPackageItemsBinding(@NonNull ICardView rootView,
      @NonNull ICardView cvPackage, @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.cvPackage = cvPackage;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public ICardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentListPackageItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's root gets no LayoutParams from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentListPackageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the card itself as the returned view for bind.
    View root = inflater.inflate(R.layout.payment_list_package_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentListPackageItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view is the card, so it is cast rather than searched for. findChildViewById looks
      // only at children and would never match the root. A root of another type throws
      // ClassCastException here, not the missing-ID exception.
      ICardView cvPackage = (ICardView) rootView;
      id = R.id.iv_thumb;
      // This is the only lookup that can fail, so a failed bind always reports iv_thumb.
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      return new PaymentListPackageItemsBinding((ICardView) rootView, cvPackage, ivThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
