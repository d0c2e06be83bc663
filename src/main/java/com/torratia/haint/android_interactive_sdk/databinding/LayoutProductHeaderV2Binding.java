/*
 * Binds the layout_product_header_v2 layout, which is inflated straight into a parent the caller
 * supplies, so the binding's root is that parent. It exposes two card views, start and end
 * guidelines, a product image, and product name, price and title texts. inflate attaches the
 * content and binds the parent, and bind resolves each of the eight children by ID in a fixed
 * order, throwing on the first one missing.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;

public final class LayoutProductHeaderV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvImageProduct;

  @NonNull
  public final CardView cvItemProduct;

  /**
   * Guidelines are views in the hierarchy, so they are found by ID and held like any other child.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvTitle;

  private LayoutProductHeaderV2Binding(@NonNull View rootView,
      @NonNull CardView cvImageProduct, @NonNull CardView cvItemProduct,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull ImageView ivProduct,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvImageProduct = cvImageProduct;
    this.cvItemProduct = cvItemProduct;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivProduct = ivProduct;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The content is added to parent and the parent itself becomes the bound root, so a null
    // parent fails here with the message "parent" before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its return value is not needed and parent is
    // bound directly.
    inflater.inflate(R.layout.layout_product_header_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutProductHeaderV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The card views are checked first: a layout lacking both cv_item_product and tv_title
      // reports cv_item_product, since the search stops at the first null.
      id = R.id.cv_image_product;
      CardView cvImageProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvImageProduct == null) {
        break missingId;
      }

      id = R.id.cv_item_product;
      CardView cvItemProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvItemProduct == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the parent from inflate, including any
      // views that parent held before.
      return new LayoutProductHeaderV2Binding(rootView, cvImageProduct, cvItemProduct, glEnd,
          glStart, ivProduct, tvProductName, tvProductPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
