/*
 * Binds the views of the fragment_list_address_delivery layout into one immutable holder: a title
 * block, a check icon, a payment-option container, two buttons and an FPlayVerticalGridView. The
 * inflate overloads create the tree from that layout and pass it to bind. bind searches for twelve
 * required descendants by id in constructor order and stops at the first one that is absent. Every
 * field is a plain view with no nested binding, so the object holds direct references into the
 * inflated tree for as long as the caller keeps it.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayVerticalGridView;

public final class FragmentListAddressDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier brFooterBottom;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  /**
   * Required like every other field: a layout variant without cl_item_payment_option makes bind
   * throw rather than leave this field null.
   */
  @NonNull
  public final ConstraintLayout clItemPaymentOption;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCreditCard;

  @NonNull
  public final TextView tvTitleDescription;

  @NonNull
  public final FPlayVerticalGridView vgvListAddress;

  private FragmentListAddressDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier brFooterBottom, @NonNull Button btNegative, @NonNull Button btPositive,
      @NonNull ConstraintLayout clItemPaymentOption, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull ImageView ivCheck, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleCreditCard,
      @NonNull TextView tvTitleDescription, @NonNull FPlayVerticalGridView vgvListAddress) {
    this.rootView = rootView;
    this.brFooterBottom = brFooterBottom;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.clItemPaymentOption = clItemPaymentOption;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivCheck = ivCheck;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTitleCreditCard = tvTitleCreditCard;
    this.tvTitleDescription = tvTitleDescription;
    this.vgvListAddress = vgvListAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListAddressDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListAddressDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here; the parent argument only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_list_address_delivery, parent, false);
    // Attaching is manual, and it needs a non-null parent when attachToParent is true, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a failed lookup leaves an already-attached root inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentListAddressDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block holds all twelve checks, and break jumps past the return with id still set
    // to the view that was not found. For example, a missing tv_title leaves id equal to
    // R.id.tv_title after eight successful lookups.
    missingId: {
      id = R.id.br_footer_bottom;
      Barrier brFooterBottom = ViewBindings.findChildViewById(rootView, id);
      if (brFooterBottom == null) {
        break missingId;
      }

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

      id = R.id.cl_item_payment_option;
      ConstraintLayout clItemPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (clItemPaymentOption == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_credit_card;
      TextView tvTitleCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCreditCard == null) {
        break missingId;
      }

      id = R.id.tv_title_description;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.vgv_list_address;
      FPlayVerticalGridView vgvListAddress = ViewBindings.findChildViewById(rootView, id);
      if (vgvListAddress == null) {
        break missingId;
      }

      // Argument order must match the constructor. tvContent, tvTitle, tvTitleCreditCard and
      // tvTitleDescription share the TextView type, so swapping them would still compile but bind
      // the wrong views to the fields.
      return new FragmentListAddressDeliveryBinding((RelativeLayout) rootView, brFooterBottom,
          btNegative, btPositive, clItemPaymentOption, glEnd, glStart, ivCheck, tvContent, tvTitle,
          tvTitleCreditCard, tvTitleDescription, vgvListAddress);
    }
    // Turns the numeric id into its full resource name for the message. Only the first missing
    // view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
