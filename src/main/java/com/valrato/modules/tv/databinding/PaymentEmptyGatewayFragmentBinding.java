/*
 * Gives typed access to the payment_empty_gateway_fragment layout, whose only required child is
 * the TextView tv_des. Inflating passes the root to bind, which either builds the binding from
 * that child or throws a NullPointerException naming tv_des.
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

public final class PaymentEmptyGatewayFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDes;

  public PaymentEmptyGatewayFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvDes) {
    this.root = root;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentEmptyGatewayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentEmptyGatewayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView rather than the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.payment_empty_gateway_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentEmptyGatewayFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the id of a missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout or this cast throws ClassCastException.
      return new PaymentEmptyGatewayFragmentBinding((ConstraintLayout) rootView, tvDes);
    }
    // Reached only when tv_des is absent, the single lookup above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
