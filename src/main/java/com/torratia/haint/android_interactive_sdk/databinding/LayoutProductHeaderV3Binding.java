/*
 * Holds typed references to the views of the product header layout: two cards, two guidelines, an
 * image, four text views and a plain View. inflate adds the layout's views straight into a
 * caller-supplied parent and then hands that parent to bind, so the parent becomes the root rather
 * than a newly inflated view. bind looks up all ten views by id under the root in a fixed order.
 * It either builds the binding from them or throws, naming the first id it could not find.
 * Instances come only from bind, since the constructor is private.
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

public final class LayoutProductHeaderV3Binding implements ViewBinding {
  /**
   * Whatever view was passed to bind; after inflate this is the caller's own parent, so getRoot
   * hands back a container the caller already holds.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvImageProduct;

  @NonNull
  public final CardView cvItemProduct;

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

  @NonNull
  public final TextView tvTitlePriceWithVat;

  @NonNull
  public final View vLine;

  private LayoutProductHeaderV3Binding(@NonNull View rootView, @NonNull CardView cvImageProduct,
      @NonNull CardView cvItemProduct, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull ImageView ivProduct, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvTitlePriceWithVat, @NonNull View vLine) {
    this.rootView = rootView;
    this.cvImageProduct = cvImageProduct;
    this.cvItemProduct = cvItemProduct;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivProduct = ivProduct;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvTitle = tvTitle;
    this.tvTitlePriceWithVat = tvTitlePriceWithVat;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductHeaderV3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are inflated directly into it and it is
    // then searched; null fails here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent, so the views become its
    // children and parent, not a fresh view, is what bind must search.
    inflater.inflate(R.layout.layout_product_header_v3, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutProductHeaderV3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Every lookup assigns id before searching, so a break at any point leaves id naming exactly
    // the missing view; when several are absent, the order below decides which one is reported.
    missingId: {
      id = R.id.cv_image_product;
      // Searches only beneath rootView, so passing a view that does not contain this layout fails
      // at the first lookup with cv_image_product.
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

      id = R.id.tv_title_price_with_vat;
      TextView tvTitlePriceWithVat = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePriceWithVat == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new LayoutProductHeaderV3Binding(rootView, cvImageProduct, cvItemProduct, glEnd,
          glStart, ivProduct, tvProductName, tvProductPrice, tvTitle, tvTitlePriceWithVat, vLine);
    }
    // Turns the numeric id into its package-qualified resource name, so a missing tv_title is
    // reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
