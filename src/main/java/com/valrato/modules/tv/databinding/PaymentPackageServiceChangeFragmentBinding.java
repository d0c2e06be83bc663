/*
 * Binds the service-change screen layout, which holds two buttons, a nested ConstraintLayout, two
 * guidelines, twelve text views and two plain views, each in a final field next to the root.
 * inflate builds payment_preview_service_change_fragment and passes its root to bind. bind
 * resolves each child id in a fixed order and constructs the holder only after every lookup has
 * succeeded. Nothing is cached or shared between instances, so each bind call yields a fresh
 * holder over the tree it is given.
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

public final class PaymentPackageServiceChangeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  /**
   * This nested container is held as its own field besides rootView, and bind finds it like any
   * other child, so some view under the root must carry the cl_package_info id.
   */
  @NonNull
  public final ConstraintLayout clPackageInfo;

  /**
   * Guidelines are kept as fields too, so they must exist in the layout even though a Guideline
   * only positions other views; removing one from the XML makes bind throw.
   */
  @NonNull
  public final Guideline glPackageInfoVerticalStart;

  @NonNull
  public final Guideline glVerticalCenter;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvContractDisplay;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvExpiredTimeDisplay;

  @NonNull
  public final TextView tvNewPackage;

  @NonNull
  public final TextView tvNewPackageDisplay;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPackageDisplay;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Because this field is typed as plain View, any widget with this id is accepted. For the typed
   * fields above, a view of the wrong type under the right id throws ClassCastException in bind.
   */
  @NonNull
  public final View vExpiredTime;

  @NonNull
  public final View vPackage;

  /**
   * Stores the already-resolved views as they are and checks nothing, so code calling this
   * directly instead of bind must pass the right views itself.
   */
  public PaymentPackageServiceChangeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btNegative, @NonNull Button btPositive,
      @NonNull ConstraintLayout clPackageInfo, @NonNull Guideline glPackageInfoVerticalStart,
      @NonNull Guideline glVerticalCenter, @NonNull TextView tvContract,
      @NonNull TextView tvContractDisplay, @NonNull TextView tvExpiredTime,
      @NonNull TextView tvExpiredTimeDisplay, @NonNull TextView tvNewPackage,
      @NonNull TextView tvNewPackageDisplay, @NonNull TextView tvPackage,
      @NonNull TextView tvPackageDisplay, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackagePrice, @NonNull TextView tvPolicy, @NonNull TextView tvTitle,
      @NonNull View vExpiredTime, @NonNull View vPackage) {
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
    this.tvNewPackage = tvNewPackage;
    this.tvNewPackageDisplay = tvNewPackageDisplay;
    this.tvPackage = tvPackage;
    this.tvPackageDisplay = tvPackageDisplay;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPolicy = tvPolicy;
    this.tvTitle = tvTitle;
    this.vExpiredTime = vExpiredTime;
    this.vPackage = vPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPackageServiceChangeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackageServiceChangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to the
    // parent's type. The add step below then attaches the view, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_package_service_change_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPackageServiceChangeFragmentBinding bind(@NonNull View rootView) {
    // Each required child must exist; on a miss, the last id tried is reported.
    int id;
    // A failed lookup jumps straight to the error path with id still holding the failing resource.
    // Reaching the return means all nineteen lookups passed.
    missingId: {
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

      id = R.id.cl_package_info;
      ConstraintLayout clPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPackageInfo == null) {
        break missingId;
      }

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

      id = R.id.tv_new_package;
      TextView tvNewPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPackage == null) {
        break missingId;
      }

      id = R.id.tv_new_package_display;
      TextView tvNewPackageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPackageDisplay == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_package_display;
      TextView tvPackageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDisplay == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: if both v_expired_time and v_package are absent, the break fires here first, so
      // the message names v_expired_time and v_package is never looked up.
      id = R.id.v_expired_time;
      View vExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (vExpiredTime == null) {
        break missingId;
      }

      id = R.id.v_package;
      View vPackage = ViewBindings.findChildViewById(rootView, id);
      if (vPackage == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a ConstraintLayout; clPackageInfo is a
      // separate, nested one.
      return new PaymentPackageServiceChangeFragmentBinding((ConstraintLayout) rootView, btNegative,
          btPositive, clPackageInfo, glPackageInfoVerticalStart, glVerticalCenter, tvContract,
          tvContractDisplay, tvExpiredTime, tvExpiredTimeDisplay, tvNewPackage, tvNewPackageDisplay,
          tvPackage, tvPackageDisplay, tvPackageName, tvPackagePrice, tvPolicy, tvTitle,
          vExpiredTime, vPackage);
    }
    // getResourceName yields the full package:type/entry form, so a missing tv_title produces a
    // message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
