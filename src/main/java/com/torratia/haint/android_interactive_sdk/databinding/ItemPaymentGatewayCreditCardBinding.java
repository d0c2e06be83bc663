/*
 * Wraps the item_payment_gateway_credit_card layout, exposing a change-card button, an inner card
 * ConstraintLayout, check and thumbnail images, and content and description text next to the root.
 * inflate produces the root view and bind resolves all six children in a fixed order, stopping at
 * the first absent one and throwing with its resource name. Only when every lookup succeeds does
 * the private constructor run, so each public field is non-null for the life of the binding.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;

public final class ItemPaymentGatewayCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btChangeCard;

  /**
   * Looked up by ID under the root, unlike the root itself, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemCard;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescription;

  private ItemPaymentGatewayCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btChangeCard, @NonNull ConstraintLayout itemCard,
      @NonNull ImageView ivCheck, @NonNull ImageView ivThumb, @NonNull TextView tvContent,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btChangeCard = btChangeCard;
    this.itemCard = itemCard;
    this.ivCheck = ivCheck;
    this.ivThumb = ivThumb;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentGatewayCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentGatewayCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent, when given, only contributes layout parameters; the
    // item is attached below so the bound root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_payment_gateway_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentGatewayCreditCardBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Six lookups run in field order; with id updated before each, a failure at iv_thumb leaves
      // id equal to R.id.iv_thumb for the message.
      id = R.id.bt_change_card;
      ImageButton btChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (btChangeCard == null) {
        break missingId;
      }

      id = R.id.item_card;
      ConstraintLayout itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // All six views are non-null here; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemPaymentGatewayCreditCardBinding((ConstraintLayout) rootView, btChangeCard,
          itemCard, ivCheck, ivThumb, tvContent, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view as that type, with the
    // resolved resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
