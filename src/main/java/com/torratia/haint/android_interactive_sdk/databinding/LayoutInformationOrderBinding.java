/*
 * Binds the layout_information_order layout, a ConstraintLayout holding twelve TextViews that pair
 * a title with a value for product name, notional price, ship date, ship fee, voucher and total
 * price. inflate creates the tree, optionally adds it to a parent, and passes it to bind, which
 * looks up all twelve children by ID before building the binding. The fields are final, so a
 * binding keeps the same view references for its whole lifetime.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;

public final class LayoutInformationOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields come in six title and value pairs that share a suffix, and bind assigns each one from
   * the ID of the same name.
   */
  @NonNull
  public final TextView tvTitleNotionalPrice;

  @NonNull
  public final TextView tvTitleProductName;

  @NonNull
  public final TextView tvTitleShipDate;

  @NonNull
  public final TextView tvTitleShipFee;

  @NonNull
  public final TextView tvTitleTotalPrice;

  @NonNull
  public final TextView tvTitleVoucher;

  @NonNull
  public final TextView tvValueNotionalPrice;

  @NonNull
  public final TextView tvValueProductName;

  @NonNull
  public final TextView tvValueShipDate;

  @NonNull
  public final TextView tvValueShipFee;

  @NonNull
  public final TextView tvValueTotalPrice;

  @NonNull
  public final TextView tvValueVoucher;

  /**
   * The constructor is private, so instances come only from bind, which builds one only after
   * every lookup has returned a view.
   */
  private LayoutInformationOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitleNotionalPrice, @NonNull TextView tvTitleProductName,
      @NonNull TextView tvTitleShipDate, @NonNull TextView tvTitleShipFee,
      @NonNull TextView tvTitleTotalPrice, @NonNull TextView tvTitleVoucher,
      @NonNull TextView tvValueNotionalPrice, @NonNull TextView tvValueProductName,
      @NonNull TextView tvValueShipDate, @NonNull TextView tvValueShipFee,
      @NonNull TextView tvValueTotalPrice, @NonNull TextView tvValueVoucher) {
    this.rootView = rootView;
    this.tvTitleNotionalPrice = tvTitleNotionalPrice;
    this.tvTitleProductName = tvTitleProductName;
    this.tvTitleShipDate = tvTitleShipDate;
    this.tvTitleShipFee = tvTitleShipFee;
    this.tvTitleTotalPrice = tvTitleTotalPrice;
    this.tvTitleVoucher = tvTitleVoucher;
    this.tvValueNotionalPrice = tvValueNotionalPrice;
    this.tvValueProductName = tvValueProductName;
    this.tvValueShipDate = tvValueShipDate;
    this.tvValueShipFee = tvValueShipFee;
    this.tvValueTotalPrice = tvValueTotalPrice;
    this.tvValueVoucher = tvValueVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInformationOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInformationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that adding to parent happens only through the explicit
    // addView below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_information_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInformationOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The six title views are checked before the six value views, and the first null stops the
      // search: with tv_title_voucher missing, the message names tv_title_voucher even if value
      // views are also absent.
      id = R.id.tv_title_notional_price;
      TextView tvTitleNotionalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotionalPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_product_name;
      TextView tvTitleProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProductName == null) {
        break missingId;
      }

      id = R.id.tv_title_ship_date;
      TextView tvTitleShipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShipDate == null) {
        break missingId;
      }

      id = R.id.tv_title_ship_fee;
      TextView tvTitleShipFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShipFee == null) {
        break missingId;
      }

      id = R.id.tv_title_total_price;
      TextView tvTitleTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_voucher;
      TextView tvTitleVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVoucher == null) {
        break missingId;
      }

      id = R.id.tv_value_notional_price;
      TextView tvValueNotionalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvValueNotionalPrice == null) {
        break missingId;
      }

      id = R.id.tv_value_product_name;
      TextView tvValueProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvValueProductName == null) {
        break missingId;
      }

      id = R.id.tv_value_ship_date;
      TextView tvValueShipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValueShipDate == null) {
        break missingId;
      }

      id = R.id.tv_value_ship_fee;
      TextView tvValueShipFee = ViewBindings.findChildViewById(rootView, id);
      if (tvValueShipFee == null) {
        break missingId;
      }

      id = R.id.tv_value_total_price;
      TextView tvValueTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_value_voucher;
      TextView tvValueVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvValueVoucher == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all twelve lookups succeed, and it throws
      // ClassCastException when bind is handed any other root type.
      return new LayoutInformationOrderBinding((ConstraintLayout) rootView, tvTitleNotionalPrice,
          tvTitleProductName, tvTitleShipDate, tvTitleShipFee, tvTitleTotalPrice, tvTitleVoucher,
          tvValueNotionalPrice, tvValueProductName, tvValueShipDate, tvValueShipFee, tvValueTotalPrice, tvValueVoucher);
    }
    // The missing view is reported as a NullPointerException carrying the package:id/name text, so
    // code that catches missing views must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
