/*
 * Binds the payment_waiting_dialog_fragment layout, a ConstraintLayout root holding a nested
 * loading view and two text views, to typed fields. inflate creates the view tree and hands it to
 * bind. bind looks each child up by ID in a fixed order and builds the binding only when all are
 * present; the first absent ID ends the lookup with a NullPointerException naming that ID.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class PaymentWaitingDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProcessing;

  public PaymentWaitingDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvMessage,
      @NonNull TextView tvProcessing) {
    this.root = rootView;
    this.pbLoading = pbLoading;
    this.tvMessage = tvMessage;
    this.tvProcessing = tvProcessing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentWaitingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentWaitingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_waiting_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentWaitingDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a break leaves this block, id still holds
    // the ID that was not found and the code below can report it.
    missingId: {
      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The loading child is not kept as a plain view but passed to ViewLoadingBinding.bind, so
      // the pbLoading field holds that nested binding rather than the view.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_processing;
      TextView tvProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      return new PaymentWaitingDialogFragmentBinding((ConstraintLayout) rootView,
          binding_pbLoading, tvMessage, tvProcessing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
