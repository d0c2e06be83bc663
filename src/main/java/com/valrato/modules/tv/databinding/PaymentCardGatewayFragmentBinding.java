/*
 * Gives typed access to the views of the payment_card_gateway_fragment layout: the root plus
 * fourteen children. Both inflate methods create the tree and pass its root to bind, which looks
 * up the fourteen children in a fixed order and stops at the first one absent. When all are
 * present they go to the constructor, which stores them in public final fields that never change
 * afterwards; otherwise a NullPointerException names the missing id.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IEditText;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class PaymentCardGatewayFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btPayment;

  @NonNull
  public final IEditText etInputCard;

  @NonNull
  public final IEditText etInputSeri;

  @NonNull
  public final ImageView ivArrowExpandPhone;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvErrorInputCard;

  @NonNull
  public final TextView tvErrorInputSeri;

  @NonNull
  public final TextView tvInputCard;

  @NonNull
  public final TextView tvInputSeri;

  @NonNull
  public final TextView tvSelectCard;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so the layout may use any view class under v_select_card.
   */
  @NonNull
  public final View vSelectCard;

  @NonNull
  public final IVerticalGridView vgvCardProvider;

  public PaymentCardGatewayFragmentBinding(@NonNull ConstraintLayout root, @NonNull Button btPayment,
      @NonNull IEditText etInputCard, @NonNull IEditText etInputSeri,
      @NonNull ImageView ivArrowExpandPhone, @NonNull TextView tvCardType,
      @NonNull TextView tvErrorInputCard, @NonNull TextView tvErrorInputSeri,
      @NonNull TextView tvInputCard, @NonNull TextView tvInputSeri,
      @NonNull TextView tvSelectCard, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View vSelectCard, @NonNull IVerticalGridView vgvCardProvider) {
    this.root = root;
    this.btPayment = btPayment;
    this.etInputCard = etInputCard;
    this.etInputSeri = etInputSeri;
    this.ivArrowExpandPhone = ivArrowExpandPhone;
    this.tvCardType = tvCardType;
    this.tvErrorInputCard = tvErrorInputCard;
    this.tvErrorInputSeri = tvErrorInputSeri;
    this.tvInputCard = tvInputCard;
    this.tvInputSeri = tvInputSeri;
    this.tvSelectCard = tvSelectCard;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vSelectCard = vSelectCard;
    this.vgvCardProvider = vgvCardProvider;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its rootView, which is what the ViewBinding
   * interface exposes.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentCardGatewayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardGatewayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: the parent, if any, only supplies layout parameters, and
    // attaching is done by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_card_gateway_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardGatewayFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the id of a missing view can be reported.
    int id;
    // A break out of this labeled block skips the remaining lookups and the constructor call,
    // landing at the error code.
    missingId: {
      id = R.id.bt_payment;
      Button btPayment = ViewBindings.findChildViewById(rootView, id);
      if (btPayment == null) {
        break missingId;
      }

      id = R.id.et_input_card;
      // findChildViewById returns a generic View type, so a view of another class under this id
      // fails with ClassCastException at this assignment.
      IEditText etInputCard = ViewBindings.findChildViewById(rootView, id);
      if (etInputCard == null) {
        break missingId;
      }

      // If et_input_seri is missing, bt_payment and et_input_card have already been found, id is
      // left as R.id.et_input_seri, and the eleven lookups after it never run.
      id = R.id.et_input_seri;
      IEditText etInputSeri = ViewBindings.findChildViewById(rootView, id);
      if (etInputSeri == null) {
        break missingId;
      }

      id = R.id.iv_arrow_expand_phone;
      ImageView ivArrowExpandPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowExpandPhone == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_error_input_card;
      TextView tvErrorInputCard = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInputCard == null) {
        break missingId;
      }

      id = R.id.tv_error_input_seri;
      TextView tvErrorInputSeri = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInputSeri == null) {
        break missingId;
      }

      id = R.id.tv_input_card;
      TextView tvInputCard = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCard == null) {
        break missingId;
      }

      id = R.id.tv_input_seri;
      TextView tvInputSeri = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSeri == null) {
        break missingId;
      }

      id = R.id.tv_select_card;
      TextView tvSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCard == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_select_card;
      View vSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (vSelectCard == null) {
        break missingId;
      }

      id = R.id.vgv_card_provider;
      IVerticalGridView vgvCardProvider = ViewBindings.findChildViewById(rootView, id);
      if (vgvCardProvider == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout; another type throws ClassCastException here even
      // when every child was found.
      return new PaymentCardGatewayFragmentBinding((ConstraintLayout) rootView, btPayment,
          etInputCard, etInputSeri, ivArrowExpandPhone, tvCardType, tvErrorInputCard,
          tvErrorInputSeri, tvInputCard, tvInputSeri, tvSelectCard, tvSubTitle, tvTitle,
          vSelectCard, vgvCardProvider);
    }
    // getResourceName turns the int id into the package:type/entry form, so the message shows a
    // readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
