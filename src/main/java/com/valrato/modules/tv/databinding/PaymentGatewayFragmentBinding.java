/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a FragmentContainerView, a title
 * TextView, a plain View, an IVerticalGridView and two included sub-layouts. The included views
 * are not kept as raw Views: bind wraps each in its own binding class, so their inner views are
 * reached through pbLoading and vLeftNotification. inflate creates the layout and delegates to
 * bind, which stops at the first missing ID and throws with its resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class PaymentGatewayFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * This is a binding of an included layout, not a View; its root view is reached through
   * pbLoading.getRoot().
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NotificationDialogPaymentTopLeftBinding vLeftNotification;

  @NonNull
  public final View vStart;

  @NonNull
  public final IVerticalGridView vgvGateway;

  public PaymentGatewayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvTitle, @NonNull NotificationDialogPaymentTopLeftBinding vLeftNotification,
      @NonNull View vStart, @NonNull IVerticalGridView vgvGateway) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.pbLoading = pbLoading;
    this.tvTitle = tvTitle;
    this.vLeftNotification = vLeftNotification;
    this.vStart = vStart;
    this.vgvGateway = vgvGateway;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentGatewayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root, which bind needs for its
    // lookups and its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.payment_gateway_fragment, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentGatewayFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so any exception from the nested bind
      // propagates before tv_title and the later views are looked up.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_left_notification;
      View vLeftNotification = ViewBindings.findChildViewById(rootView, id);
      if (vLeftNotification == null) {
        break missingId;
      }
      NotificationDialogPaymentTopLeftBinding binding_vLeftNotification = NotificationDialogPaymentTopLeftBinding.bind(vLeftNotification);

      id = R.id.v_start;
      View vStart = ViewBindings.findChildViewById(rootView, id);
      if (vStart == null) {
        break missingId;
      }

      id = R.id.vgv_gateway;
      IVerticalGridView vgvGateway = ViewBindings.findChildViewById(rootView, id);
      if (vgvGateway == null) {
        break missingId;
      }

      // The nested bindings, not the raw included views, go to the constructor; the cast throws
      // ClassCastException for a root of any other type.
      return new PaymentGatewayFragmentBinding((ConstraintLayout) rootView, navHostFragment,
          binding_pbLoading, tvTitle, binding_vLeftNotification, vStart, vgvGateway);
    }
    // Only reached through a break, so id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
