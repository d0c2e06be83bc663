/*
 * Gives typed access to the views of one inflated layout. inflate builds the view tree and passes
 * its root to bind. bind looks up fifteen child views by id in a fixed order and hands them, with
 * the root, to the constructor. If any lookup fails, bind throws instead of returning a partial
 * object, so every field of a built instance is set. The instance keeps no other state: callers
 * read the public fields and use getRoot for the root view.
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

/**
 * All fields are final and set once in the constructor. The root must be a ConstraintLayout
 * because bind casts it to one.
 */
public final class PaymentGatewayOnepayCreditFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same object getRoot returns and the one passed into
   * bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btContinue;

  /**
   * The declared type of each field decides the type of its lookup in bind. A view with this id
   * but of another class fails there with a ClassCastException.
   */
  @NonNull
  public final IEditText etCvv;

  @NonNull
  public final IEditText etExpired;

  @NonNull
  public final IEditText etNumCard;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvCvv;

  @NonNull
  public final TextView tvDes;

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

  @NonNull
  public final View vImageHeader;

  /**
   * Only stores the references and checks none of them. bind is the path that guarantees each one
   * is non-null, so a direct caller must ensure the same.
   */
  public PaymentGatewayOnepayCreditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btBack, @NonNull Button btContinue, @NonNull IEditText etCvv,
      @NonNull IEditText etExpired, @NonNull IEditText etNumCard, @NonNull ImageView ivHeader,
      @NonNull TextView tvCvv, @NonNull TextView tvDes, @NonNull TextView tvErrorCvv,
      @NonNull TextView tvErrorExpiredDay, @NonNull TextView tvErrorNumCard,
      @NonNull TextView tvExpiredDate, @NonNull TextView tvNumCard, @NonNull TextView tvTitle,
      @NonNull View vImageHeader) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btContinue = btContinue;
    this.etCvv = etCvv;
    this.etExpired = etExpired;
    this.etNumCard = etNumCard;
    this.ivHeader = ivHeader;
    this.tvCvv = tvCvv;
    this.tvDes = tvDes;
    this.tvErrorCvv = tvErrorCvv;
    this.tvErrorExpiredDay = tvErrorExpiredDay;
    this.tvErrorNumCard = tvErrorNumCard;
    this.tvExpiredDate = tvExpiredDate;
    this.tvNumCard = tvNumCard;
    this.tvTitle = tvTitle;
    this.vImageHeader = vImageHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. The root therefore gets no layout params from a parent
   * until someone adds it to one.
   */
  @NonNull
  public static PaymentGatewayOnepayCreditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static PaymentGatewayOnepayCreditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand still lets the parent supply layout
    // params. bind also always receives the inflated root, not the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.payment_gateway_onepay_credit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Looks up views in declaration order and stops at the first absent one. For example, if bt_back
   * is found but bt_continue is not, id holds R.id.bt_continue when the block is left, and the
   * later ids are never looked up.
   */
  @NonNull
  public static PaymentGatewayOnepayCreditFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.et_cvv;
      IEditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.et_expired;
      IEditText etExpired = ViewBindings.findChildViewById(rootView, id);
      if (etExpired == null) {
        break missingId;
      }

      id = R.id.et_num_card;
      IEditText etNumCard = ViewBindings.findChildViewById(rootView, id);
      if (etNumCard == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_cvv;
      TextView tvCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvCvv == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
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

      id = R.id.v_image_header;
      View vImageHeader = ViewBindings.findChildViewById(rootView, id);
      if (vImageHeader == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new PaymentGatewayOnepayCreditFragmentBinding((ConstraintLayout) rootView, btBack,
          btContinue, etCvv, etExpired, etNumCard, ivHeader, tvCvv, tvDes, tvErrorCvv,
          tvErrorExpiredDay, tvErrorNumCard, tvExpiredDate, tvNumCard, tvTitle, vImageHeader);
    }
    // Turns the numeric id of the failed lookup into its resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never hold an instance with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
