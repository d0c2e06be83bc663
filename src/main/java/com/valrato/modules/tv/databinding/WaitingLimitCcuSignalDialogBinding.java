/*
 * Binds the waiting_limit_ccu_signal_dialog layout, whose pb_loading child is wrapped in its own
 * ViewLoadingBinding, alongside one TextView. bind finds each child in order and builds the nested
 * binding from the found view. It throws, naming the first id that is missing.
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

public final class WaitingLimitCcuSignalDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; the included layout's root and children are reached
   * through it.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView textView;

  public WaitingLimitCcuSignalDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView textView) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingLimitCcuSignalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingLimitCcuSignalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waiting_limit_ccu_signal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingLimitCcuSignalDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pb_loading;
      // Looked up as a plain View, since only the nested binding needs its concrete type.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested bind runs before textView is sought, so anything it raises surfaces before this
      // binding's later lookup.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw pb_loading view.
      return new WaitingLimitCcuSignalDialogBinding((ConstraintLayout) rootView, binding_pbLoading,
          textView);
    }
    // If textView is missing, id holds R.id.textView here, because the pb_loading step already
    // moved past.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
