/*
 * Binds the fragment_detail_product_banner layout, rooted at a RelativeLayout, to 29 typed child
 * references: image and card views, linear and relative containers, SfTextView text fields and an
 * included loading layout held as a ViewLoadingBinding. The two inflate overloads build the tree
 * and pass it to bind. Only bind performs the lookups, so a binding can also wrap a tree inflated
 * elsewhere. Every lookup is mandatory, so a layout lacking any one of these ids cannot be bound
 * and throws instead of yielding partial references.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.utils.view.SfTextView;

public final class FragmentDetailProductBannerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from bn_off_ad. Field names map to ids by dropping underscores and camel-casing,
   * while ids already in camel case such as cvImage keep their spelling.
   */
  @NonNull
  public final RelativeLayout bnOffAd;

  @NonNull
  public final RelativeLayout bnQuickPay;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView imgProductQuickPay;

  @NonNull
  public final ImageView imgQuickPay;

  /**
   * ivSort1 to ivSort4, llSort1 to llSort4 and shortDes1 to shortDes4 form four sets sharing a
   * numeric suffix. Each member is looked up on its own, so renaming one id breaks only its own
   * lookup, yet that still makes the whole bind fail.
   */
  @NonNull
  public final ImageView ivSort1;

  @NonNull
  public final ImageView ivSort2;

  @NonNull
  public final ImageView ivSort3;

  @NonNull
  public final ImageView ivSort4;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout llOffAd;

  @NonNull
  public final LinearLayout llQuickPay;

  @NonNull
  public final RelativeLayout llSort1;

  @NonNull
  public final RelativeLayout llSort2;

  @NonNull
  public final RelativeLayout llSort3;

  @NonNull
  public final RelativeLayout llSort4;

  /**
   * Typed as RelativeLayout, so the element with id motionLayout must be a RelativeLayout or a
   * subclass for the assignment in bind to succeed at runtime.
   */
  @NonNull
  public final RelativeLayout motionLayout;

  /**
   * Holds the ViewLoadingBinding built from the included pb_loading view rather than that view.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final SfTextView percent;

  @NonNull
  public final SfTextView price;

  @NonNull
  public final SfTextView salePrice;

  @NonNull
  public final SfTextView shortDes1;

  @NonNull
  public final SfTextView shortDes2;

  @NonNull
  public final SfTextView shortDes3;

  @NonNull
  public final SfTextView shortDes4;

  @NonNull
  public final SfTextView tvName;

  @NonNull
  public final SfTextView tvOffAd;

  @NonNull
  public final SfTextView tvQuickPay;

  /**
   * Private so instances come only from bind, which has already found every argument as non-null.
   */
  private FragmentDetailProductBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bnOffAd, @NonNull RelativeLayout bnQuickPay,
      @NonNull CardView cvImage, @NonNull ImageView imgProductQuickPay,
      @NonNull ImageView imgQuickPay, @NonNull ImageView ivSort1, @NonNull ImageView ivSort2,
      @NonNull ImageView ivSort3, @NonNull ImageView ivSort4, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutInfo, @NonNull LinearLayout llOffAd,
      @NonNull LinearLayout llQuickPay, @NonNull RelativeLayout llSort1,
      @NonNull RelativeLayout llSort2, @NonNull RelativeLayout llSort3,
      @NonNull RelativeLayout llSort4, @NonNull RelativeLayout motionLayout,
      @NonNull ViewLoadingBinding pbLoading, @NonNull SfTextView percent, @NonNull SfTextView price,
      @NonNull SfTextView salePrice, @NonNull SfTextView shortDes1, @NonNull SfTextView shortDes2,
      @NonNull SfTextView shortDes3, @NonNull SfTextView shortDes4, @NonNull SfTextView tvName,
      @NonNull SfTextView tvOffAd, @NonNull SfTextView tvQuickPay) {
    this.rootView = rootView;
    this.bnOffAd = bnOffAd;
    this.bnQuickPay = bnQuickPay;
    this.cvImage = cvImage;
    this.imgProductQuickPay = imgProductQuickPay;
    this.imgQuickPay = imgQuickPay;
    this.ivSort1 = ivSort1;
    this.ivSort2 = ivSort2;
    this.ivSort3 = ivSort3;
    this.ivSort4 = ivSort4;
    this.layoutButton = layoutButton;
    this.layoutInfo = layoutInfo;
    this.llOffAd = llOffAd;
    this.llQuickPay = llQuickPay;
    this.llSort1 = llSort1;
    this.llSort2 = llSort2;
    this.llSort3 = llSort3;
    this.llSort4 = llSort4;
    this.motionLayout = motionLayout;
    this.pbLoading = pbLoading;
    this.percent = percent;
    this.price = price;
    this.salePrice = salePrice;
    this.shortDes1 = shortDes1;
    this.shortDes2 = shortDes2;
    this.shortDes3 = shortDes3;
    this.shortDes4 = shortDes4;
    this.tvName = tvName;
    this.tvOffAd = tvOffAd;
    this.tvQuickPay = tvQuickPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailProductBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailProductBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true, because the root is added after
    // inflation. The parent still supplies layout params, and attachToParent true with a null
    // parent throws at addView.
    final View root = inflater.inflate(R.layout.fragment_detail_product_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so a freshly inflated tree passes the same
    // required-view checks as one supplied by a caller.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailProductBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup overwrites id before searching, so after a break id holds the first missing view
    // in this order. If bn_off_ad exists but bn_quick_pay does not, the thrown message names
    // bn_quick_pay and no later ids are searched.
    missingId: {
      id = R.id.bn_off_ad;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // the result is cast to the declared type on assignment.
      RelativeLayout bnOffAd = ViewBindings.findChildViewById(rootView, id);
      if (bnOffAd == null) {
        break missingId;
      }

      id = R.id.bn_quick_pay;
      RelativeLayout bnQuickPay = ViewBindings.findChildViewById(rootView, id);
      if (bnQuickPay == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.img_product_quick_pay;
      ImageView imgProductQuickPay = ViewBindings.findChildViewById(rootView, id);
      if (imgProductQuickPay == null) {
        break missingId;
      }

      id = R.id.img_quick_pay;
      ImageView imgQuickPay = ViewBindings.findChildViewById(rootView, id);
      if (imgQuickPay == null) {
        break missingId;
      }

      id = R.id.ivSort1;
      ImageView ivSort1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSort1 == null) {
        break missingId;
      }

      id = R.id.ivSort2;
      ImageView ivSort2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSort2 == null) {
        break missingId;
      }

      id = R.id.ivSort3;
      ImageView ivSort3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSort3 == null) {
        break missingId;
      }

      id = R.id.ivSort4;
      ImageView ivSort4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSort4 == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.ll_off_ad;
      LinearLayout llOffAd = ViewBindings.findChildViewById(rootView, id);
      if (llOffAd == null) {
        break missingId;
      }

      id = R.id.ll_quick_pay;
      LinearLayout llQuickPay = ViewBindings.findChildViewById(rootView, id);
      if (llQuickPay == null) {
        break missingId;
      }

      id = R.id.ll_sort_1;
      RelativeLayout llSort1 = ViewBindings.findChildViewById(rootView, id);
      if (llSort1 == null) {
        break missingId;
      }

      id = R.id.ll_sort_2;
      RelativeLayout llSort2 = ViewBindings.findChildViewById(rootView, id);
      if (llSort2 == null) {
        break missingId;
      }

      id = R.id.ll_sort_3;
      RelativeLayout llSort3 = ViewBindings.findChildViewById(rootView, id);
      if (llSort3 == null) {
        break missingId;
      }

      id = R.id.ll_sort_4;
      RelativeLayout llSort4 = ViewBindings.findChildViewById(rootView, id);
      if (llSort4 == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      RelativeLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The included layout is bound mid-sequence, before percent is looked up, so a failure from
      // ViewLoadingBinding.bind surfaces before the remaining text views are checked.
      ViewLoadingBinding _pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.percent;
      SfTextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.price;
      SfTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sale_price;
      SfTextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.short_des_1;
      SfTextView shortDes1 = ViewBindings.findChildViewById(rootView, id);
      if (shortDes1 == null) {
        break missingId;
      }

      id = R.id.short_des_2;
      SfTextView shortDes2 = ViewBindings.findChildViewById(rootView, id);
      if (shortDes2 == null) {
        break missingId;
      }

      id = R.id.short_des_3;
      SfTextView shortDes3 = ViewBindings.findChildViewById(rootView, id);
      if (shortDes3 == null) {
        break missingId;
      }

      id = R.id.short_des_4;
      SfTextView shortDes4 = ViewBindings.findChildViewById(rootView, id);
      if (shortDes4 == null) {
        break missingId;
      }

      id = R.id.tvName;
      SfTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOffAd;
      SfTextView tvOffAd = ViewBindings.findChildViewById(rootView, id);
      if (tvOffAd == null) {
        break missingId;
      }

      id = R.id.tvQuickPay;
      SfTextView tvQuickPay = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickPay == null) {
        break missingId;
      }

      // All 29 children have been found at this point. The cast of rootView to RelativeLayout is
      // the last check and throws ClassCastException for any other root type.
      return new FragmentDetailProductBannerBinding((RelativeLayout) rootView, bnOffAd, bnQuickPay,
          cvImage, imgProductQuickPay, imgQuickPay, ivSort1, ivSort2, ivSort3, ivSort4,
          layoutButton, layoutInfo, llOffAd, llQuickPay, llSort1, llSort2, llSort3, llSort4,
          motionLayout, _pbLoading, percent, price, salePrice, shortDes1, shortDes2, shortDes3,
          shortDes4, tvName, tvOffAd, tvQuickPay);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers receive either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
