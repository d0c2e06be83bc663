/*
 * Binds the header_product layout's card, product image, container and four text views to typed
 * fields. The layout is inflated straight into a parent supplied by the caller, and that parent
 * becomes the binding's root. getRoot therefore returns the container, not a view created by
 * inflation. bind resolves each child below the given view and fails with a NullPointerException
 * that names the first missing ID.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.utils.view.SfTextView;

public final class HeaderProductBinding implements ViewBinding {
  /**
   * Typed View with no narrower class, because it is whatever view bind receives, which is the
   * parent when coming from inflate. bind therefore needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvProudct;

  @NonNull
  public final ImageView imgProductQuickPay;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final SfTextView price;

  @NonNull
  public final SfTextView tvHint;

  @NonNull
  public final SfTextView tvName;

  @NonNull
  public final SfTextView tvTitle;

  /**
   * Private; only bind calls it, after all seven children were found.
   */
  private HeaderProductBinding(@NonNull View rootView, @NonNull CardView cvProudct,
      @NonNull ImageView imgProductQuickPay, @NonNull LinearLayout llProduct,
      @NonNull SfTextView price, @NonNull SfTextView tvHint, @NonNull SfTextView tvName,
      @NonNull SfTextView tvTitle) {
    this.rootView = rootView;
    this.cvProudct = cvProudct;
    this.imgProductQuickPay = imgProductQuickPay;
    this.llProduct = llProduct;
    this.price = price;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the inflated views are always added into the
   * given parent.
   */
  @NonNull
  public static HeaderProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Backs the @NonNull annotation at runtime: a null parent fails here, before anything is
    // inflated, with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated content to parent. The
    // returned view is not used, since lookups start from parent.
    inflater.inflate(R.layout.header_product, parent);
    // Lookups start at parent, so they cover every child parent holds, not only the views just
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static HeaderProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Failure example: if price is missing, cvProudct, img_product_quick_pay and llProduct are
    // found first, and id stays at R.id.price for the message.
    missingId: {
      id = R.id.cvProudct;
      CardView cvProudct = ViewBindings.findChildViewById(rootView, id);
      if (cvProudct == null) {
        break missingId;
      }

      id = R.id.img_product_quick_pay;
      ImageView imgProductQuickPay = ViewBindings.findChildViewById(rootView, id);
      if (imgProductQuickPay == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.price;
      SfTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvHint;
      SfTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      SfTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SfTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored as given, matching the View-typed field.
      return new HeaderProductBinding(rootView, cvProudct, imgProductQuickPay, llProduct, price,
          tvHint, tvName, tvTitle);
    }
    // The numeric ID is turned into its resource name only when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
