/*
 * Binds the V2 gateway layout: a root ConstraintLayout, a vertical guideline, a nested loading
 * binding, a title and two vertical grids. Creation always goes through bind, which resolves each
 * child by id. The included loading view is wrapped in its own ViewLoadingBinding before the later
 * ids are checked. Any missing id ends binding with an exception that names it. The fields are
 * final, so a binding reflects one inflated view tree for its lifetime.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class PaymentGatewayV2FragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A Guideline is a view in the hierarchy, so it must be found like the other children even
   * though it only positions them.
   */
  @NonNull
  public final Guideline glVerticalCenter;

  /**
   * Holds a binding object rather than a view; reach the included view through this binding.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IVerticalGridView vgvGateway;

  @NonNull
  public final IVerticalGridView vgvGatewayPreview;

  public PaymentGatewayV2FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glVerticalCenter, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvTitle, @NonNull IVerticalGridView vgvGateway,
      @NonNull IVerticalGridView vgvGatewayPreview) {
    this.root = rootView;
    this.glVerticalCenter = glVerticalCenter;
    this.pbLoading = pbLoading;
    this.tvTitle = tvTitle;
    this.vgvGateway = vgvGateway;
    this.vgvGatewayPreview = vgvGatewayPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentGatewayV2FragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order matters for the error: guideline, loading view, title, then the two grids. The
    // first absent one is reported.
    missingId: {
      id = R.id.gl_vertical_center;
      Guideline glVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (glVerticalCenter == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Looked up as a plain View, because only ViewLoadingBinding.bind needs to know its inner
      // structure.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Built as soon as pb_loading is found, before tv_title is looked up. Whatever
      // ViewLoadingBinding.bind raises therefore comes before any later id is checked.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgv_gateway;
      IVerticalGridView vgvGateway = ViewBindings.findChildViewById(rootView, id);
      if (vgvGateway == null) {
        break missingId;
      }

      id = R.id.vgv_gateway_preview;
      IVerticalGridView vgvGatewayPreview = ViewBindings.findChildViewById(rootView, id);
      if (vgvGatewayPreview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and binding_pbLoading is
      // passed in place of the raw view.
      return new PaymentGatewayV2FragmentBinding((ConstraintLayout) rootView, glVerticalCenter,
          binding_pbLoading, tvTitle, vgvGateway, vgvGatewayPreview);
    }
    // For example, if vgv_gateway_preview is missing, id was last set to R.id.vgv_gateway_preview,
    // and its resource name appears after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentGatewayV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.payment_gateway_v2_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }
}
