/*
 * Wraps the dialog_add_credit_card layout in typed fields: the card number, expiry and CVV inputs,
 * their error labels, a keyboard view, a continue button and two loading views. inflate builds the
 * tree and hands it to bind. bind then looks up each required child in field-name order and stops
 * at the first one that is absent. It reports that view's resource name in a NullPointerException,
 * so a returned binding never has a null field. Two of the children are included layouts, and bind
 * wraps each of them in its own nested binding.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayEditText;
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayKeyboard;

public final class DialogAddCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final ConstraintLayout clAddCreditCard;

  /**
   * Nested binding for the included layout at cl_loading_payment, not a raw view.
   */
  @NonNull
  public final LayoutViewLoadingPaymentBinding clLoadingPayment;

  @NonNull
  public final FPlayEditText etCvv;

  @NonNull
  public final FPlayEditText etExpired;

  @NonNull
  public final FPlayEditText etNumCard;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivCreditCardGateway;

  @NonNull
  public final FPlayKeyboard kbv;

  /**
   * Nested binding for the included layout at pb_loading.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvCvv;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorCvv;

  @NonNull
  public final TextView tvErrorExpiredDay;

  @NonNull
  public final TextView tvErrorNumCard;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvNumCard;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DialogAddCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinue, @NonNull ConstraintLayout clAddCreditCard,
      @NonNull LayoutViewLoadingPaymentBinding clLoadingPayment, @NonNull FPlayEditText etCvv,
      @NonNull FPlayEditText etExpired, @NonNull FPlayEditText etNumCard, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull ImageView ivCreditCardGateway,
      @NonNull FPlayKeyboard kbv, @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvCvv,
      @NonNull TextView tvError, @NonNull TextView tvErrorCvv,
      @NonNull TextView tvErrorExpiredDay, @NonNull TextView tvErrorNumCard,
      @NonNull TextView tvExpiredDate, @NonNull TextView tvNumCard, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.clAddCreditCard = clAddCreditCard;
    this.clLoadingPayment = clLoadingPayment;
    this.etCvv = etCvv;
    this.etExpired = etExpired;
    this.etNumCard = etNumCard;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivCreditCardGateway = ivCreditCardGateway;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvCvv = tvCvv;
    this.tvError = tvError;
    this.tvErrorCvv = tvErrorCvv;
    this.tvErrorExpiredDay = tvErrorExpiredDay;
    this.tvErrorNumCard = tvErrorNumCard;
    this.tvExpiredDate = tvExpiredDate;
    this.tvNumCard = tvNumCard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; attaching is done by hand below, so the
    // inflater's own attach flag stays false.
    View root = inflater.inflate(R.layout.dialog_add_credit_card, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCreditCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first and breaks on null. If both et_cvv and tv_title are missing, the
    // loop stops at et_cvv, so only et_cvv is reported.
    missingId: {
      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.cl_add_credit_card;
      ConstraintLayout clAddCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (clAddCreditCard == null) {
        break missingId;
      }

      id = R.id.cl_loading_payment;
      // Typed as plain View because this is the root of an included layout, which is wrapped by
      // its own binding next.
      View clLoadingPayment = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingPayment == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so problems inside the included layout
      // surface from that binding rather than from this block.
      LayoutViewLoadingPaymentBinding binding_clLoadingPayment = LayoutViewLoadingPaymentBinding.bind(clLoadingPayment);

      id = R.id.et_cvv;
      FPlayEditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.et_expired;
      FPlayEditText etExpired = ViewBindings.findChildViewById(rootView, id);
      if (etExpired == null) {
        break missingId;
      }

      id = R.id.et_num_card;
      FPlayEditText etNumCard = ViewBindings.findChildViewById(rootView, id);
      if (etNumCard == null) {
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

      id = R.id.iv_credit_card_gateway;
      ImageView ivCreditCardGateway = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditCardGateway == null) {
        break missingId;
      }

      // kbv is searched only under this rootView, so another layout that uses the same id does not
      // interfere.
      id = R.id.kbv;
      FPlayKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Also an included layout's root, so it is fetched as View and wrapped below.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_cvv;
      TextView tvCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvCvv == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_error_cvv;
      TextView tvErrorCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCvv == null) {
        break missingId;
      }

      id = R.id.tv_error_expired_day;
      TextView tvErrorExpiredDay = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorExpiredDay == null) {
        break missingId;
      }

      id = R.id.tv_error_num_card;
      TextView tvErrorNumCard = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNumCard == null) {
        break missingId;
      }

      id = R.id.tv_expired_date;
      TextView tvExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tv_num_card;
      TextView tvNumCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DialogAddCreditCardBinding((ConstraintLayout) rootView, btContinue,
          clAddCreditCard, binding_clLoadingPayment, etCvv, etExpired, etNumCard, glEnd, glStart,
          ivCreditCardGateway, kbv, binding_pbLoading, tvCvv, tvError, tvErrorCvv,
          tvErrorExpiredDay, tvErrorNumCard, tvExpiredDate, tvNumCard, tvTitle);
    }
    // Reached only via break, so id is the first missing view in lookup order. For example, if
    // tv_error is absent, the message ends with its resource name even when later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
