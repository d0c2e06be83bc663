/*
 * Gives typed, final references to each child of the payment package plans fragment layout so
 * callers read fields instead of looking views up by id. The inflate overloads build the view tree
 * from that layout and pass it to bind. bind finds each required child in a fixed order and either
 * constructs the holder from all of them or throws naming the first id it could not find. The
 * loading area is an included layout, so its found view is wrapped in a ViewLoadingBinding before
 * being stored. All fields are set once in the constructor, tying each instance to the one view
 * tree it was read from.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class PaymentPackagePlansFragmentBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it, so it is the view to
   * place in a hierarchy.
   */
  @NonNull
  public final ConstraintLayout root;
  
  @NonNull
  public final Barrier barrierVertical;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btContinue;

  /**
   * Stores the binding of the included loading layout, not the view found under pb_loading, so
   * children inside that include are reached through it.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNameValue;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountCoupon;

  @NonNull
  public final TextView tvDiscountCouponValue;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceValue;

  @NonNull
  public final TextView tvTimeExpired;

  @NonNull
  public final TextView tvTimeExpiredValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPayment;

  @NonNull
  public final TextView tvTotalPaymentValue;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vPlanInformation;

  @NonNull
  public final View vStart;

  /**
   * bind casts its lookup result to IVerticalGridView at assignment, so a view of a different
   * class under vgv_package_plans fails with ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final IVerticalGridView vgvPackagePlans;

  /**
   * Assigns the references as given with no checks; bind is the path that ensures each one was
   * found under the same root.
   */
  public PaymentPackagePlansFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierVertical, @NonNull Button btBack, @NonNull Button btContinue,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNameValue, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountCoupon, @NonNull TextView tvDiscountCouponValue,
      @NonNull TextView tvDiscountValue, @NonNull TextView tvMessage, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceValue, @NonNull TextView tvPromotion, @NonNull TextView tvService,
      @NonNull TextView tvServiceValue, @NonNull TextView tvTimeExpired,
      @NonNull TextView tvTimeExpiredValue, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPayment, @NonNull TextView tvTotalPaymentValue, @NonNull View vLine,
      @NonNull View vPlanInformation, @NonNull View vStart,
      @NonNull IVerticalGridView vgvPackagePlans) {
    this.root = rootView;
    this.barrierVertical = barrierVertical;
    this.btBack = btBack;
    this.btContinue = btContinue;
    this.pbLoading = pbLoading;
    this.tvAccountName = tvAccountName;
    this.tvAccountNameValue = tvAccountNameValue;
    this.tvDiscount = tvDiscount;
    this.tvDiscountCoupon = tvDiscountCoupon;
    this.tvDiscountCouponValue = tvDiscountCouponValue;
    this.tvDiscountValue = tvDiscountValue;
    this.tvMessage = tvMessage;
    this.tvPrice = tvPrice;
    this.tvPriceValue = tvPriceValue;
    this.tvPromotion = tvPromotion;
    this.tvService = tvService;
    this.tvServiceValue = tvServiceValue;
    this.tvTimeExpired = tvTimeExpired;
    this.tvTimeExpiredValue = tvTimeExpiredValue;
    this.tvTitle = tvTitle;
    this.tvTotalPayment = tvTotalPayment;
    this.tvTotalPaymentValue = tvTotalPaymentValue;
    this.vLine = vLine;
    this.vPlanInformation = vPlanInformation;
    this.vStart = vStart;
    this.vgvPackagePlans = vgvPackagePlans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the layout root's own layout_ attributes yield no LayoutParams and
   * the view stays unattached; use the three-argument form when the container is known.
   */
  @NonNull
  public static PaymentPackagePlansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPackagePlansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so LayoutParams are built for the root, and attaching is always false
    // here so the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.payment_package_plans_fragment, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static PaymentPackagePlansFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first gap: if bt_back is absent, id still holds
      // R.id.bt_back when control leaves the block and no later id is checked.
      id = R.id.barrier_vertical;
      // findChildViewById searches only the descendants of rootView; its generic result is cast to
      // Barrier here, so a view of another class under this id throws ClassCastException rather
      // than taking the missing path.
      Barrier barrierVertical = ViewBindings.findChildViewById(rootView, id);
      if (barrierVertical == null) {
        break missingId;
      }

      id = R.id.bt_back;
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Runs only after the null check, so ViewLoadingBinding.bind always gets a found view;
      // anything it throws leaves this method unchanged.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_name_value;
      TextView tvAccountNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNameValue == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_coupon;
      TextView tvDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCoupon == null) {
        break missingId;
      }

      id = R.id.tv_discount_coupon_value;
      TextView tvDiscountCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCouponValue == null) {
        break missingId;
      }

      id = R.id.tv_discount_value;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_value;
      TextView tvServiceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceValue == null) {
        break missingId;
      }

      id = R.id.tv_time_expired;
      TextView tvTimeExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeExpired == null) {
        break missingId;
      }

      id = R.id.tv_time_expired_value;
      TextView tvTimeExpiredValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeExpiredValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_payment;
      TextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      id = R.id.tv_total_payment_value;
      TextView tvTotalPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaymentValue == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_plan_information;
      View vPlanInformation = ViewBindings.findChildViewById(rootView, id);
      if (vPlanInformation == null) {
        break missingId;
      }

      id = R.id.v_start;
      View vStart = ViewBindings.findChildViewById(rootView, id);
      if (vStart == null) {
        break missingId;
      }

      id = R.id.vgv_package_plans;
      IVerticalGridView vgvPackagePlans = ViewBindings.findChildViewById(rootView, id);
      if (vgvPackagePlans == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. rootView is cast to ConstraintLayout only at
      // this point, so a root of another type throws ClassCastException even with every child
      // present. The loading binding goes in where the raw pb_loading view would.
      return new PaymentPackagePlansFragmentBinding((ConstraintLayout) rootView, barrierVertical,
          btBack, btContinue, binding_pbLoading, tvAccountName, tvAccountNameValue, tvDiscount,
          tvDiscountCoupon, tvDiscountCouponValue, tvDiscountValue, tvMessage, tvPrice, tvPriceValue,
          tvPromotion, tvService, tvServiceValue, tvTimeExpired, tvTimeExpiredValue, tvTitle,
          tvTotalPayment, tvTotalPaymentValue, vLine, vPlanInformation, vStart, vgvPackagePlans);
    }
    // Reached only through a break, so id names the first missing child; getResourceName expands
    // it to the full resource name for the message and itself throws Resources.NotFoundException
    // for an id without a name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these ids therefore fails here, at bind time, instead of yielding a
    // holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
