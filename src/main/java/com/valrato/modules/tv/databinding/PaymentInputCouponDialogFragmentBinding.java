/*
 * Gives typed access to the views of the payment_input_coupon_dialog_fragment layout, including a
 * keyboard widget, an IEditText and an included loading layout. inflate builds the view tree and
 * delegates to bind. bind finds each required child by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it returns an object whose
 * final fields point at those views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IEditText;
import com.valrato.modules.ui.tv.keyboard.IKeyboard;

public final class PaymentInputCouponDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final IEditText etInput;

  @NonNull
  public final IKeyboard kbv;

  /**
   * This is a nested binding for an included layout, whereas the other fields are the views
   * themselves.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackground;

  /**
   * The constructor stores references without checking them; bind is what guarantees each one was
   * found.
   */
  public PaymentInputCouponDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConfirm, @NonNull IEditText etInput, @NonNull IKeyboard kbv,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvError,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull View vBackground) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etInput = etInput;
    this.kbv = kbv;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInputCouponDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no LayoutParams are generated for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInputCouponDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root, which bind
    // needs. Attaching, when requested, is done by the addView call instead.
    View root = inflater.inflate(R.layout.payment_input_coupon_dialog_fragment, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInputCouponDialogFragmentBinding bind(@NonNull View rootView) {
    // Because id is updated before every lookup, it names the failing view once control leaves the
    // labeled block.
    int id;
    // Each null result breaks out of this block and skips the constructor call. Only a root in
    // which all eight lookups succeed produces a binding.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_input;
      IEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.kbv;
      IKeyboard kbv = ViewBindings.findChildViewById(rootView, id);
      if (kbv == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // The included layout's root is found as a plain View and then handed to
      // ViewLoadingBinding.bind, which validates that layout's own children.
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

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PaymentInputCouponDialogFragmentBinding((ConstraintLayout) rootView, btConfirm,
          etInput, kbv, binding_pbLoading, tvError, tvMessage, tvTitle, vBackground);
    }
    // This converts the int ID into a name such as one ending in id/tv_title, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
