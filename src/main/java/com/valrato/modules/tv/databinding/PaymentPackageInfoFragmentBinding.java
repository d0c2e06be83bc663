/*
 * Binds payment_package_info_fragment, a ConstraintLayout root with two buttons, a nested
 * ConstraintLayout, two Guidelines, sixteen TextViews and three plain Views. inflate creates the
 * tree, and bind then runs twenty-four lookups in field order. The first missing id aborts with a
 * NullPointerException that names it; otherwise every found view is passed, in the same order, to
 * the constructor. getRoot returns the outer root typed as ConstraintLayout.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class PaymentPackageInfoFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  /**
   * clPackageInfo is a second ConstraintLayout inside the tree, distinct from rootView. The lookup
   * covers nested descendants, so views placed inside it are still found from rootView.
   */
  @NonNull
  public final ConstraintLayout clPackageInfo;

  /**
   * Guidelines are views, so these two are looked up and required like any other child; removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glPackageInfoVerticalStart;

  @NonNull
  public final Guideline glVerticalCenter;

  /**
   * Each of these texts and its ...Display partner is a separate view with its own id and field;
   * writing to one leaves the other unchanged.
   */
  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvContractDisplay;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvExpiredTimeDisplay;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPreTax;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDisplay;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceDisplay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPurchase;

  @NonNull
  public final TextView tvTotalPurchaseDisplay;

  @NonNull
  public final TextView tvVat;

  /**
   * vPackage, vTotal and vTotalPurchase are typed as View, so any view class with these ids
   * satisfies bind.
   */
  @NonNull
  public final View vPackage;

  @NonNull
  public final View vTotal;

  @NonNull
  public final View vTotalPurchase;

  /**
   * Parameters follow field order. Since most share the TextView type, two swapped arguments still
   * compile, so this order must stay matched to the call at the end of bind.
   */
  public PaymentPackageInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btNegative, @NonNull Button btPositive,
      @NonNull ConstraintLayout clPackageInfo,
      @NonNull Guideline glPackageInfoVerticalStart, @NonNull Guideline glVerticalCenter,
      @NonNull TextView tvContract, @NonNull TextView tvContractDisplay,
      @NonNull TextView tvExpiredTime, @NonNull TextView tvExpiredTimeDisplay,
      @NonNull TextView tvPackageName, @NonNull TextView tvPackagePrice,
      @NonNull TextView tvPolicy, @NonNull TextView tvPreTax, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDisplay, @NonNull TextView tvService,
      @NonNull TextView tvServiceDisplay, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPurchase, @NonNull TextView tvTotalPurchaseDisplay,
      @NonNull TextView tvVat, @NonNull View vPackage, @NonNull View vTotal,
      @NonNull View vTotalPurchase) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.clPackageInfo = clPackageInfo;
    this.glPackageInfoVerticalStart = glPackageInfoVerticalStart;
    this.glVerticalCenter = glVerticalCenter;
    this.tvContract = tvContract;
    this.tvContractDisplay = tvContractDisplay;
    this.tvExpiredTime = tvExpiredTime;
    this.tvExpiredTimeDisplay = tvExpiredTimeDisplay;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPolicy = tvPolicy;
    this.tvPreTax = tvPreTax;
    this.tvPrice = tvPrice;
    this.tvPriceDisplay = tvPriceDisplay;
    this.tvService = tvService;
    this.tvServiceDisplay = tvServiceDisplay;
    this.tvTitle = tvTitle;
    this.tvTotalPurchase = tvTotalPurchase;
    this.tvTotalPurchaseDisplay = tvTotalPurchaseDisplay;
    this.tvVat = tvVat;
    this.vPackage = vPackage;
    this.vTotal = vTotal;
    this.vTotalPurchase = vTotalPurchase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPackageInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackageInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.payment_package_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id, so an absent view near the end is found only after all
   * earlier ones succeed.
   */
  @NonNull
  public static PaymentPackageInfoFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The order of these lookups fixes which id gets reported when several are missing; here a
      // missing bt_negative is named before anything else.
      id = R.id.bt_negative;
      Button btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      Button btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      // If a view with id cl_package_info exists but is not a ConstraintLayout, this assignment
      // throws ClassCastException instead of taking the missingId path.
      id = R.id.cl_package_info;
      ConstraintLayout clPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPackageInfo == null) {
        break missingId;
      }

      // Both Guideline lookups use the same subtree search as the text views, so each guideline
      // may sit in the root or inside clPackageInfo.
      id = R.id.gl_package_info_vertical_start;
      Guideline glPackageInfoVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (glPackageInfoVerticalStart == null) {
        break missingId;
      }

      id = R.id.gl_vertical_center;
      Guideline glVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (glVerticalCenter == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_contract_display;
      TextView tvContractDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvContractDisplay == null) {
        break missingId;
      }

      id = R.id.tv_expired_time;
      TextView tvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tv_expired_time_display;
      TextView tvExpiredTimeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTimeDisplay == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_pre_tax;
      TextView tvPreTax = ViewBindings.findChildViewById(rootView, id);
      if (tvPreTax == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_display;
      TextView tvPriceDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDisplay == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_display;
      TextView tvServiceDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDisplay == null) {
        break missingId;
      }

      // tv_title is an id that other layouts use too; since the search stays under rootView, it
      // returns this screen's title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_purchase;
      TextView tvTotalPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPurchase == null) {
        break missingId;
      }

      id = R.id.tv_total_purchase_display;
      TextView tvTotalPurchaseDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPurchaseDisplay == null) {
        break missingId;
      }

      id = R.id.tv_vat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      id = R.id.v_package;
      View vPackage = ViewBindings.findChildViewById(rootView, id);
      if (vPackage == null) {
        break missingId;
      }

      id = R.id.v_total;
      View vTotal = ViewBindings.findChildViewById(rootView, id);
      if (vTotal == null) {
        break missingId;
      }

      // v_total_purchase is the last of the twenty-four lookups, so a layout that lacks only this
      // view still runs every earlier lookup before throwing.
      id = R.id.v_total_purchase;
      View vTotalPurchase = ViewBindings.findChildViewById(rootView, id);
      if (vTotalPurchase == null) {
        break missingId;
      }

      // The cast of rootView happens only once all twenty-four children are found; a root of
      // another class throws ClassCastException at this point.
      return new PaymentPackageInfoFragmentBinding((ConstraintLayout) rootView, btNegative,
          btPositive, clPackageInfo, glPackageInfoVerticalStart, glVerticalCenter, tvContract,
          tvContractDisplay, tvExpiredTime, tvExpiredTimeDisplay, tvPackageName, tvPackagePrice,
          tvPolicy, tvPreTax, tvPrice, tvPriceDisplay, tvService, tvServiceDisplay, tvTitle,
          tvTotalPurchase, tvTotalPurchaseDisplay, tvVat, vPackage, vTotal, vTotalPurchase);
    }
    // If tv_vat is the first missing view, id holds R.id.tv_vat at the break, and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
