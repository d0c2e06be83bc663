/*
 * Binds the payment success screen layout to typed fields: a positive button, a success image, a
 * nested loading binding, a CountdownTextView for the exit countdown and a detail message label.
 * inflate builds the views from the layout resource and hands the root to bind. bind resolves each
 * child by ID in a fixed order and builds the binding only when all are found. Otherwise it throws
 * a NullPointerException naming the first absent ID.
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
import com.valrato.modules.tv.features.event_trigger.events.view.CountdownTextView;

public final class PaymentSucessFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  /**
   * Typed as CountdownTextView, so a plain TextView under tv_countdown_exit fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final CountdownTextView tvCountdownExit;

  @NonNull
  public final TextView tvDetailMessage;

  public PaymentSucessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btPositive, @NonNull ImageView ivSuccess, @NonNull ViewLoadingBinding pbLoading,
      @NonNull CountdownTextView tvCountdownExit, @NonNull TextView tvDetailMessage) {
    this.rootView = rootView;
    this.btPositive = btPositive;
    this.ivSuccess = ivSuccess;
    this.pbLoading = pbLoading;
    this.tvCountdownExit = tvCountdownExit;
    this.tvDetailMessage = tvDetailMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSucessFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the child that was not found,
    // which the message below reports.
    int id;
    missingId: {
      id = R.id.bt_positive;
      Button btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The included loading layout is bound as soon as its view is found, before
      // tv_countdown_exit is searched. Any exception from that bind leaves this method directly.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_countdown_exit;
      CountdownTextView tvCountdownExit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownExit == null) {
        break missingId;
      }

      id = R.id.tv_detail_message;
      TextView tvDetailMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMessage == null) {
        break missingId;
      }

      return new PaymentSucessFragmentBinding((ConstraintLayout) rootView, btPositive, ivSuccess,
          binding_pbLoading, tvCountdownExit, tvDetailMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break; the resource name makes the message name the missing entry
    // rather than a numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentSucessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSucessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching through the inflater would make it return
    // the parent, so that is done separately below and bind gets this layout's own root.
    View root = inflater.inflate(R.layout.payment_sucess_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
