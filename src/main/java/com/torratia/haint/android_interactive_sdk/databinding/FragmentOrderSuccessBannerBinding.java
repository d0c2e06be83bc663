/*
 * Binds the order-success banner layout into one holder of eighteen child views: three
 * RelativeLayout containers, one LinearLayout and fourteen SfTextView fields. The inflate
 * overloads create the tree from fragment_order_success_banner and always finish in bind. bind
 * checks every id in a fixed sequence and throws at the first absent one; otherwise it hands all
 * the views and the cast root to the private constructor. The object only holds references and
 * sets no text or listeners, so callers fill and wire the views through the public fields.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.utils.view.SfTextView;

/**
 * Binding for fragment_order_success_banner with eighteen required child views under a
 * RelativeLayout root. The ids mix styles (bn_confirm, tvOrderId), and field names are their
 * camel-case forms, such as ship_time to shipTime. A renamed id in the layout must match the
 * constant read from R, or bind throws for that view.
 */
public final class FragmentOrderSuccessBannerBinding implements ViewBinding {
  /**
   * Top-level view of the layout, separate from rlContainer, which bind finds by id among its
   * descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout rather than a button widget. The text view textBnConfirm is a separate
   * field with its own id, and btnNextorder and textBtnNextorder follow the same split.
   */
  @NonNull
  public final RelativeLayout bnConfirm;

  @NonNull
  public final RelativeLayout btnNextorder;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final SfTextView shipTime;

  @NonNull
  public final SfTextView textBnConfirm;

  @NonNull
  public final SfTextView textBtnNextorder;

  @NonNull
  public final SfTextView tvDeliveryTitle;

  @NonNull
  public final SfTextView tvHint;

  @NonNull
  public final SfTextView tvName;

  @NonNull
  public final SfTextView tvOrder;

  @NonNull
  public final SfTextView tvOrderId;

  @NonNull
  public final SfTextView tvProduct;

  @NonNull
  public final SfTextView tvQuantity;

  @NonNull
  public final SfTextView tvQuantityTitle;

  @NonNull
  public final SfTextView tvSum;

  @NonNull
  public final SfTextView tvTitle;

  @NonNull
  public final SfTextView tvValuePrice;

  /**
   * Parameters follow bind's lookup order. Fourteen of them are SfTextView, so two swapped
   * arguments still compile and leave each field pointing at the other's view.
   */
  private FragmentOrderSuccessBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bnConfirm, @NonNull RelativeLayout btnNextorder,
      @NonNull LinearLayout llOrder, @NonNull RelativeLayout rlContainer,
      @NonNull SfTextView shipTime, @NonNull SfTextView textBnConfirm,
      @NonNull SfTextView textBtnNextorder, @NonNull SfTextView tvDeliveryTitle,
      @NonNull SfTextView tvHint, @NonNull SfTextView tvName, @NonNull SfTextView tvOrder,
      @NonNull SfTextView tvOrderId, @NonNull SfTextView tvProduct, @NonNull SfTextView tvQuantity,
      @NonNull SfTextView tvQuantityTitle, @NonNull SfTextView tvSum, @NonNull SfTextView tvTitle,
      @NonNull SfTextView tvValuePrice) {
    this.rootView = rootView;
    this.bnConfirm = bnConfirm;
    this.btnNextorder = btnNextorder;
    this.llOrder = llOrder;
    this.rlContainer = rlContainer;
    this.shipTime = shipTime;
    this.textBnConfirm = textBnConfirm;
    this.textBtnNextorder = textBtnNextorder;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvOrderId = tvOrderId;
    this.tvProduct = tvProduct;
    this.tvQuantity = tvQuantity;
    this.tvQuantityTitle = tvQuantityTitle;
    this.tvSum = tvSum;
    this.tvTitle = tvTitle;
    this.tvValuePrice = tvValuePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSuccessBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSuccessBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own
    // RelativeLayout and not the parent, which is what bind's cast needs.
    View root = inflater.inflate(R.layout.fragment_order_success_banner, parent, false);
    // Manual attach. A null parent with attachToParent true throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach, so a throw from bind leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSuccessBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each search so that a break reports the right view. If tvOrderId is
    // missing, the first eleven views were found and the last six are never searched.
    missingId: {
      id = R.id.bn_confirm;
      RelativeLayout bnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_nextorder;
      RelativeLayout btnNextorder = ViewBindings.findChildViewById(rootView, id);
      if (btnNextorder == null) {
        break missingId;
      }

      // Camel-case ids such as llOrder are read from R unchanged, so the constant name and the
      // field name coincide here.
      id = R.id.llOrder;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.ship_time;
      SfTextView shipTime = ViewBindings.findChildViewById(rootView, id);
      if (shipTime == null) {
        break missingId;
      }

      id = R.id.text_bn_confirm;
      SfTextView textBnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textBnConfirm == null) {
        break missingId;
      }

      id = R.id.text_btn_nextorder;
      SfTextView textBtnNextorder = ViewBindings.findChildViewById(rootView, id);
      if (textBtnNextorder == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTitle;
      SfTextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tvHint;
      SfTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      SfTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      SfTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      SfTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      SfTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      SfTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantityTitle;
      SfTextView tvQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tvSum;
      SfTextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SfTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last check; the binding is built only after it succeeds.
      id = R.id.tv_value_price;
      SfTextView tvValuePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePrice == null) {
        break missingId;
      }

      // The unchecked cast runs only after every lookup has passed, so a root that is not a
      // RelativeLayout fails here with a ClassCastException rather than a missing-view error.
      return new FragmentOrderSuccessBannerBinding((RelativeLayout) rootView, bnConfirm,
          btnNextorder, llOrder, rlContainer, shipTime, textBnConfirm, textBtnNextorder,
          tvDeliveryTitle, tvHint, tvName, tvOrder, tvOrderId, tvProduct, tvQuantity,
          tvQuantityTitle, tvSum, tvTitle, tvValuePrice);
    }
    // getResourceName yields a package:id/entry name, so a missing tvHint produces "Missing
    // required view with ID:" followed by a name ending in id/tvHint. The error is raised as a
    // NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
