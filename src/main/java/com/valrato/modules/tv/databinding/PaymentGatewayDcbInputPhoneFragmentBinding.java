/*
 * Holds typed references to the views of the payment_gateway_dcb_input_phone_fragment layout: two
 * buttons, one IEditText, an image, eight text views, two plain views and an IVerticalGridView.
 * inflate inflates the layout and hands the root to bind; bind can also be called on a root
 * inflated elsewhere. bind resolves fifteen ids beneath the root in a fixed order. It returns a
 * binding only if every id resolves, and otherwise it throws with the name of the first id that
 * was not found.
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

public final class PaymentGatewayDcbInputPhoneFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btSendOtp;

  /**
   * etPhoneNumber is the only input field bound here; every other child apart from the buttons and
   * the grid is a TextView, ImageView or plain View.
   */
  @NonNull
  public final IEditText etPhoneNumber;

  @NonNull
  public final ImageView ivArrowExpandPhone;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPhonePartnerName;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vPhonePartner;

  @NonNull
  public final View vPlanInformation;

  /**
   * vgvPartner is typed as IVerticalGridView, so the view under vgv_partner in the layout must be
   * that class or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final IVerticalGridView vgvPartner;

  /**
   * The parameters must be passed in the same order as the fields; several share the TextView
   * type, so swapping two of them still compiles but binds the wrong view.
   */
  public PaymentGatewayDcbInputPhoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btBack, @NonNull Button btSendOtp, @NonNull IEditText etPhoneNumber,
      @NonNull ImageView ivArrowExpandPhone, @NonNull TextView tvDes, @NonNull TextView tvError,
      @NonNull TextView tvNote, @NonNull TextView tvPhonePartnerName, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanPrice, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View vPhonePartner, @NonNull View vPlanInformation,
      @NonNull IVerticalGridView vgvPartner) {
    this.root = rootView;
    this.btBack = btBack;
    this.btSendOtp = btSendOtp;
    this.etPhoneNumber = etPhoneNumber;
    this.ivArrowExpandPhone = ivArrowExpandPhone;
    this.tvDes = tvDes;
    this.tvError = tvError;
    this.tvNote = tvNote;
    this.tvPhonePartnerName = tvPhonePartnerName;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vPhonePartner = vPhonePartner;
    this.vPlanInformation = vPlanInformation;
    this.vgvPartner = vgvPartner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentGatewayDcbInputPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayDcbInputPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call so that the addView below is the only
    // place the root is attached.
    View root = inflater.inflate(R.layout.payment_gateway_dcb_input_phone_fragment, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentGatewayDcbInputPhoneFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block to the error path below. Because the
    // checks are ordered, if tv_note and vgv_partner are both missing, only tv_note is reported. A
    // view found under the right id but with an incompatible class throws ClassCastException at
    // its assignment instead.
    missingId: {
      id = R.id.bt_back;
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_send_otp;
      Button btSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btSendOtp == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      IEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_arrow_expand_phone;
      ImageView ivArrowExpandPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowExpandPhone == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_phone_partner_name;
      TextView tvPhonePartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePartnerName == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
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

      id = R.id.v_phone_partner;
      View vPhonePartner = ViewBindings.findChildViewById(rootView, id);
      if (vPhonePartner == null) {
        break missingId;
      }

      id = R.id.v_plan_information;
      View vPlanInformation = ViewBindings.findChildViewById(rootView, id);
      if (vPlanInformation == null) {
        break missingId;
      }

      id = R.id.vgv_partner;
      IVerticalGridView vgvPartner = ViewBindings.findChildViewById(rootView, id);
      if (vgvPartner == null) {
        break missingId;
      }

      // The root cast succeeds only when rootView is a ConstraintLayout, so binding a root of
      // another type fails here after all the child lookups have passed.
      return new PaymentGatewayDcbInputPhoneFragmentBinding((ConstraintLayout) rootView, btBack,
          btSendOtp, etPhoneNumber, ivArrowExpandPhone, tvDes, tvError, tvNote, tvPhonePartnerName,
          tvPlanName, tvPlanPrice, tvSubTitle, tvTitle, vPhonePartner, vPlanInformation, vgvPartner);
    }
    // getResourceName maps the numeric id back to its package:type/entry name; for example, a
    // missing tv_plan_price yields a message ending in id/tv_plan_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
