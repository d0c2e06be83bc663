/*
 * Wraps the inflated postpaid menu layout and holds direct references to its root
 * ConstraintLayout, two text views and a vertical grid, so callers need not look them up again.
 * Both inflate overloads end in bind, which resolves every child by id and then calls the
 * constructor. getRoot hands back the root view, for example for a fragment to return as its view.
 * The fields are final and set once in the constructor.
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
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class PaymentGatewayPostpaidMenuFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IVerticalGridView vgvSubGateway;

  public PaymentGatewayPostpaidMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDes, @NonNull TextView tvTitle, @NonNull IVerticalGridView vgvSubGateway) {
    this.root = rootView;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.vgvSubGateway = vgvSubGateway;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentGatewayPostpaidMenuFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup leaves the labeled block early, so the return is reached only when all three
    // views were found. The code after the block runs only for a missing view.
    missingId: {
      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgv_sub_gateway;
      IVerticalGridView vgvSubGateway = ViewBindings.findChildViewById(rootView, id);
      if (vgvSubGateway == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new PaymentGatewayPostpaidMenuFragmentBinding((ConstraintLayout) rootView, tvDes,
          tvTitle, vgvSubGateway);
    }
    // For example, if tv_title is absent, id still holds R.id.tv_title at the break, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentGatewayPostpaidMenuFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayPostpaidMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root rather than the parent. A
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.payment_gateway_postpaid_menu_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
