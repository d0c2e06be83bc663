/*
 * Binds the views of the payment_input_coupon_fragment layout, including two FrameLayout
 * containers, a LinearLayout, a keyboard widget, an IEditText and an included loading layout, to
 * final fields of one object. inflate creates the view tree without letting the inflater attach
 * it, optionally adds it to the parent, and passes the root to bind. bind resolves every child in
 * the order the constructor takes them. On the first ID it cannot find, it stops and throws with
 * that ID's resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IEditText;
import com.valrato.modules.ui.tv.keyboard.IKeyboard;

public final class PaymentInputCouponFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final IEditText etCode;

  @NonNull
  public final FrameLayout flBottomContainer;

  @NonNull
  public final FrameLayout flDynamicContent;

  @NonNull
  public final IKeyboard kbv;

  @NonNull
  public final LinearLayout lnButtonDirect;

  /**
   * This refers to a nested binding of an included layout; its children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor does no lookups or checks. Callers normally go through bind, which only
   * reaches this constructor after every child was found.
   */
  public PaymentInputCouponFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btNegative, @NonNull Button btPositive, @NonNull IEditText etCode,
      @NonNull FrameLayout flBottomContainer, @NonNull FrameLayout flDynamicContent,
      @NonNull IKeyboard kbv, @NonNull LinearLayout lnButtonDirect,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.etCode = etCode;
    this.flBottomContainer = flBottomContainer;
    this.flDynamicContent = flDynamicContent;
    this.kbv = kbv;
    this.lnButtonDirect = lnButtonDirect;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInputCouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent. The root then has no LayoutParams until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInputCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build LayoutParams of
    // the parent's type. It still returns the inflated root, which bind expects.
    View root = inflater.inflate(R.layout.payment_input_coupon_fragment, parent, false);
    // If this is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInputCouponFragmentBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently looked up, so after a break it identifies the view that
    // was missing.
    int id;
    // The labeled block acts as a single exit for failure. The first null lookup breaks past the
    // return, so only that view is reported even if later ones are also absent.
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

      id = R.id.et_code;
      IEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.fl_bottom_container;
      FrameLayout flBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomContainer == null) {
        break missingId;
      }

      id = R.id.fl_dynamic_content;
      FrameLayout flDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (flDynamicContent == null) {
        break missingId;
      }

      id = R.id.kbv;
      IKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.ln_button_direct;
      LinearLayout lnButtonDirect = ViewBindings.findChildViewById(rootView, id);
      if (lnButtonDirect == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // For the included layout, the lookup finds its root view. ViewLoadingBinding.bind then
      // checks that layout's children and may throw with a different ID.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new PaymentInputCouponFragmentBinding((ConstraintLayout) rootView, btNegative,
          btPositive, etCode, flBottomContainer, flDynamicContent, kbv, lnButtonDirect,
          binding_pbLoading, tvError, tvTitle);
    }
    // getResourceName maps the int ID to its package:type/entry form. For example, an absent
    // R.id.ln_button_direct is reported by a name ending in id/ln_button_direct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
