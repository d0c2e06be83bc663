/*
 * Holds typed references to the views of the payment_gateway_foxpay_fragment layout: two buttons,
 * three IEditText inputs, a header image, nine text views and a plain view. inflate builds the
 * view tree from that layout and delegates to bind, which can also bind a tree inflated elsewhere.
 * bind checks every required id beneath the root in a fixed sequence. It constructs the binding
 * only when all fifteen are present, and otherwise it throws, naming the first id it could not
 * find. The fields are final and are assigned once.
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

public final class PaymentGatewayFoxpayFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btContinue;

  /**
   * etCvv, etExpired and etNumCard are the three inputs; their text views and error views are held
   * in separate fields, each with its own id.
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

  /**
   * The three error views are checked in the order cvv, expired day, num card, which decides which
   * one is named when several are missing.
   */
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
   * The constructor checks none of its arguments, so callers other than bind must supply non-null
   * views in field order; many share the TextView type, so a swap still compiles.
   */
  public PaymentGatewayFoxpayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btBack, @NonNull Button btContinue, @NonNull IEditText etCvv,
      @NonNull IEditText etExpired, @NonNull IEditText etNumCard, @NonNull ImageView ivHeader,
      @NonNull TextView tvCvv, @NonNull TextView tvDes, @NonNull TextView tvErrorCvv,
      @NonNull TextView tvErrorExpiredDay, @NonNull TextView tvErrorNumCard,
      @NonNull TextView tvExpiredDate, @NonNull TextView tvNumCard, @NonNull TextView tvTitle,
      @NonNull View vImageHeader) {
    this.root = rootView;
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
    return root;
  }

  @NonNull
  public static PaymentGatewayFoxpayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and no attaching, so the root is returned detached and has
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayFoxpayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attaching is left to the
    // lines below, so the root is never added twice.
    View root = inflater.inflate(R.layout.payment_gateway_foxpay_fragment, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentGatewayFoxpayFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup leaves this labeled block at once, skipping the construction and jumping to
    // the throw below. If both et_cvv and tv_title are missing, only et_cvv is reported, because
    // it is checked earlier. A view found under an id but of an incompatible class fails with
    // ClassCastException at its assignment.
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

      // rootView must itself be a ConstraintLayout; another root type throws ClassCastException
      // here even after every child lookup has passed.
      return new PaymentGatewayFoxpayFragmentBinding((ConstraintLayout) rootView, btBack,
          btContinue, etCvv, etExpired, etNumCard, ivHeader, tvCvv, tvDes, tvErrorCvv,
          tvErrorExpiredDay, tvErrorNumCard, tvExpiredDate, tvNumCard, tvTitle, vImageHeader);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so a missing
    // iv_header produces a message ending in id/iv_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
