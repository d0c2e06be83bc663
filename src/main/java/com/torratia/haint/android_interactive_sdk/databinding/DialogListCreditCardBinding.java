/*
 * Gives typed access to the views of the dialog_list_credit_card layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up twelve child views by id and stops
 * at the first one that is absent. The private constructor then stores them with the
 * RelativeLayout root. Every field is final and set once, so a binding keeps the views it was
 * built with, and callers reach the buttons, texts, check image and credit-card grid through the
 * fields after placing getRoot's result.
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

public final class DialogListCreditCardBinding implements ViewBinding {
  /**
   * Top of the tree. The cast to RelativeLayout in bind means a root of any other type fails with
   * ClassCastException once all child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Barrier and the two Guidelines are ConstraintLayout helpers that position siblings and draw
   * nothing, yet bind still requires them, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier brFooterBottom;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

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
  public final FPlayVerticalGridView vgvCreditCard;

  private DialogListCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier brFooterBottom, @NonNull Button btNegative, @NonNull Button btPositive,
      @NonNull ConstraintLayout clItemPaymentOption, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull ImageView ivCheck, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleCreditCard,
      @NonNull TextView tvTitleDescription, @NonNull FPlayVerticalGridView vgvCreditCard) {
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
    this.vgvCreditCard = vgvCreditCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build suitable LayoutParams for the root. Passing false keeps
    // the inflater from attaching, so the returned view is the layout's own root rather than the
    // parent, which bind's cast needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_list_credit_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListCreditCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Ids are checked in the order below, so when several views are missing only the first is
    // named: if both bt_positive and tv_title are gone, the message names bt_positive.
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

      id = R.id.vgv_credit_card;
      FPlayVerticalGridView vgvCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (vgvCreditCard == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new DialogListCreditCardBinding((RelativeLayout) rootView, brFooterBottom, btNegative,
          btPositive, clItemPaymentOption, glEnd, glStart, ivCheck, tvContent, tvTitle,
          tvTitleCreditCard, tvTitleDescription, vgvCreditCard);
    }
    // getResourceName turns the int id into its full name with package, type and entry, ending for
    // example in id/vgv_credit_card, so the message points at the layout entry instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
