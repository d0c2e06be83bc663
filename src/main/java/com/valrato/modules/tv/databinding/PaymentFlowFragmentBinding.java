/*
 * Gives typed access to the payment_flow_fragment layout: a ConstraintLayout root, an included
 * loading view held as a ViewLoadingBinding, and the IVerticalGridView vgv_flow. The inflate
 * methods hand the root to bind, which resolves the include first, then the grid, and builds the
 * binding only when both are found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class PaymentFlowFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the nested binding of the included view rather than the view itself.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final IVerticalGridView vgvFlow;

  public PaymentFlowFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull ViewLoadingBinding pbLoading, @NonNull IVerticalGridView vgvFlow) {
    this.root = root;
    this.pbLoading = pbLoading;
    this.vgvFlow = vgvFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentFlowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFlowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true adds the view afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFlowFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the id of a missing view can be reported.
    int id;
    missingId: {
      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped before vgv_flow is looked up.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.vgv_flow;
      IVerticalGridView vgvFlow = ViewBindings.findChildViewById(rootView, id);
      if (vgvFlow == null) {
        break missingId;
      }

      return new PaymentFlowFragmentBinding((ConstraintLayout) rootView, binding_pbLoading,
          vgvFlow);
    }
    // id names the first view not found, for example R.id.vgv_flow when only the grid is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
