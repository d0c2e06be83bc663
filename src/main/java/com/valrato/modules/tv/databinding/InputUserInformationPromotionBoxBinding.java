/*
 * Binds the input_user_information_promotion_box layout, a form with two text inputs, a keyboard
 * view, two buttons, three guidelines, several text views, a loading include and a background view
 * under a ConstraintLayout root. Both inflate overloads inflate without attaching, optionally add
 * the root to parent, and hand it to bind. bind checks seventeen IDs in a fixed order, wraps the
 * loading view in ViewLoadingBinding, and throws a NullPointerException naming the first missing
 * ID. Otherwise it passes every result to the constructor in the same order as the fields, which
 * are never reassigned.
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
import com.valrato.modules.ui.tv.IEditText;
import com.valrato.modules.ui.tv.keyboard.IKeyboard;

public final class InputUserInformationPromotionBoxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final IEditText edtUserName;

  @NonNull
  public final IEditText edtUserPhone;

  /**
   * The three guidelines are looked up by ID like any other child, so a layout without one of them
   * fails bind.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final IKeyboard kbv;

  /**
   * Holds the ViewLoadingBinding built in bind, not the raw included view.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvSubHeader;

  @NonNull
  public final TextView tvTitleMac;

  @NonNull
  public final TextView tvValueMac;

  /**
   * Typed as TextView, so the lookup result for v_background_address is assigned as a TextView. If
   * that ID belongs to another view type, the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView vBackgroundAddress;

  /**
   * Unlike vBackgroundAddress, this one is kept as a plain View.
   */
  @NonNull
  public final View vBackgroundMacAddress;

  /**
   * Parameters follow field order. bind supplies them, and a direct caller must pass non-null
   * views in the same order, with the loading layout already wrapped.
   */
  public InputUserInformationPromotionBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btNegative, @NonNull Button btPositive, @NonNull IEditText edtUserName,
      @NonNull IEditText edtUserPhone, @NonNull Guideline glCenter, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull IKeyboard kbv, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvError, @NonNull TextView tvHeader, @NonNull TextView tvInfor,
      @NonNull TextView tvSubHeader, @NonNull TextView tvTitleMac, @NonNull TextView tvValueMac,
      @NonNull TextView vBackgroundAddress, @NonNull View vBackgroundMacAddress) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.edtUserName = edtUserName;
    this.edtUserPhone = edtUserPhone;
    this.glCenter = glCenter;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvHeader = tvHeader;
    this.tvInfor = tvInfor;
    this.tvSubHeader = tvSubHeader;
    this.tvTitleMac = tvTitleMac;
    this.tvValueMac = tvValueMac;
    this.vBackgroundAddress = vBackgroundAddress;
    this.vBackgroundMacAddress = vBackgroundMacAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputUserInformationPromotionBoxBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputUserInformationPromotionBoxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, which bind needs. parent
    // only shapes its layout params here. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.input_user_information_promotion_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputUserInformationPromotionBoxBinding bind(@NonNull View rootView) {
    int id;
    // id is set right before each lookup, so a break leaves it on the failing view. The block is
    // left without a return only through a break.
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

      id = R.id.edt_user_name;
      IEditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.edt_user_phone;
      IEditText edtUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtUserPhone == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_right;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.kbv;
      IKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Checked as a plain View first, so a missing include is reported by its own ID before
      // ViewLoadingBinding.bind is called.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_infor;
      TextView tvInfor = ViewBindings.findChildViewById(rootView, id);
      if (tvInfor == null) {
        break missingId;
      }

      id = R.id.tv_sub_header;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      id = R.id.tv_title_mac;
      TextView tvTitleMac = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMac == null) {
        break missingId;
      }

      id = R.id.tv_value_mac;
      TextView tvValueMac = ViewBindings.findChildViewById(rootView, id);
      if (tvValueMac == null) {
        break missingId;
      }

      id = R.id.v_background_address;
      TextView vBackgroundAddress = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundAddress == null) {
        break missingId;
      }

      id = R.id.v_background_mac_address;
      View vBackgroundMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundMacAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // seventeen children were found.
      return new InputUserInformationPromotionBoxBinding((ConstraintLayout) rootView, btNegative,
          btPositive, edtUserName, edtUserPhone, glCenter, glLeft, glRight, kbv, binding_pbLoading,
          tvError, tvHeader, tvInfor, tvSubHeader, tvTitleMac, tvValueMac, vBackgroundAddress,
          vBackgroundMacAddress);
    }
    // For example, with every view present except tv_infor, lookups stop there and id is
    // R.id.tv_infor. The message then ends with id/tv_infor, and the four later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
