/*
 * Wraps the fragment_detail_product view tree in an object that holds a typed field for each view
 * the code needs, so callers reach views through fields instead of repeated ID searches. Either
 * inflate method builds the tree from the layout and hands its root to bind. bind looks up every
 * required ID once, in a fixed order, and passes the results to the private constructor. The view
 * under pb_loading is wrapped in its own ViewLoadingBinding rather than kept as a plain view, and
 * every field points into the tree that getRoot returns.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayVerticalGridView;

public final class FragmentDetailProductBinding implements ViewBinding {
  /**
   * Top of the whole tree; it is private, so callers reach it through getRoot, which returns it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier barrierPriceRibbon;

  @NonNull
  public final Barrier brFooterBottom;

  @NonNull
  public final Button btBuyWithPhone;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final ConstraintLayout btPositive;

  @NonNull
  public final ConstraintLayout ctlBuyWithPhone;

  @NonNull
  public final CardView cvImageProduct;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivThunder;

  @NonNull
  public final TextView line1;

  @NonNull
  public final LinearLayout llTextBack;

  /**
   * Built by passing the view found under pb_loading to ViewLoadingBinding.bind, so the views
   * inside that included layout are reached through this object, not through fields of this class.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvPromotePrice;

  @NonNull
  public final TextView tvRibbon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Space vPadding;

  /**
   * The view under vgv_description_product must be a FPlayVerticalGridView or a subclass, or its
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FPlayVerticalGridView vgvDescriptionProduct;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is stored as null;
   * argument order must match the order bind passes them in.
   */
  private FragmentDetailProductBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierPriceRibbon, @NonNull Barrier brFooterBottom,
      @NonNull Button btBuyWithPhone, @NonNull Button btNegative,
      @NonNull ConstraintLayout btPositive, @NonNull ConstraintLayout ctlBuyWithPhone,
      @NonNull CardView cvImageProduct, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull ImageView ivLine1, @NonNull ImageView ivLine2, @NonNull ImageView ivProduct,
      @NonNull ImageView ivThunder, @NonNull TextView line1, @NonNull LinearLayout llTextBack,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvPositive, @NonNull TextView tvPromotePrice, @NonNull TextView tvRibbon,
      @NonNull TextView tvTitle, @NonNull Space vPadding,
      @NonNull FPlayVerticalGridView vgvDescriptionProduct) {
    this.rootView = rootView;
    this.barrierPriceRibbon = barrierPriceRibbon;
    this.brFooterBottom = brFooterBottom;
    this.btBuyWithPhone = btBuyWithPhone;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.ctlBuyWithPhone = ctlBuyWithPhone;
    this.cvImageProduct = cvImageProduct;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivProduct = ivProduct;
    this.ivThunder = ivThunder;
    this.line1 = line1;
    this.llTextBack = llTextBack;
    this.pbLoading = pbLoading;
    this.tvFinalPrice = tvFinalPrice;
    this.tvPositive = tvPositive;
    this.tvPromotePrice = tvPromotePrice;
    this.tvRibbon = tvRibbon;
    this.tvTitle = tvTitle;
    this.vPadding = vPadding;
    this.vgvDescriptionProduct = vgvDescriptionProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the XML root are not turned into layout params, so a
   * caller that later adds this root somewhere must supply them.
   */
  @NonNull
  public static FragmentDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent instead of the
    // new root, and bind would then search the wrong view; passing parent still lets its layout
    // params apply to the new root.
    View root = inflater.inflate(R.layout.fragment_detail_product, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree that already exists, not only one from inflate, as long as rootView is
   * the top of this layout.
   */
  @NonNull
  public static FragmentDetailProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block is the single success path: each failed lookup breaks out of it, skipping
    // construction and falling through to the throw, so only a full set of lookups reaches the
    // return inside it.
    missingId: {
      id = R.id.barrierPriceRibbon;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // ID but of another class raises ClassCastException here, not the missing-view error.
      Barrier barrierPriceRibbon = ViewBindings.findChildViewById(rootView, id);
      if (barrierPriceRibbon == null) {
        break missingId;
      }

      id = R.id.br_footer_bottom;
      Barrier brFooterBottom = ViewBindings.findChildViewById(rootView, id);
      if (brFooterBottom == null) {
        break missingId;
      }

      id = R.id.bt_buy_with_phone;
      Button btBuyWithPhone = ViewBindings.findChildViewById(rootView, id);
      if (btBuyWithPhone == null) {
        break missingId;
      }

      id = R.id.bt_negative;
      Button btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      ConstraintLayout btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.ctl_buy_with_phone;
      ConstraintLayout ctlBuyWithPhone = ViewBindings.findChildViewById(rootView, id);
      if (ctlBuyWithPhone == null) {
        break missingId;
      }

      id = R.id.cv_image_product;
      CardView cvImageProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvImageProduct == null) {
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

      id = R.id.iv_line_1;
      ImageView ivLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_line_2;
      ImageView ivLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_thunder;
      ImageView ivThunder = ViewBindings.findChildViewById(rootView, id);
      if (ivThunder == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_text_back;
      LinearLayout llTextBack = ViewBindings.findChildViewById(rootView, id);
      if (llTextBack == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Kept as a plain View until the null check passes, then wrapped below.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // ViewLoadingBinding.bind runs only with a non-null view; any exception it raises leaves
      // this method directly, bypassing the missing-ID message at the end.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_final_price;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_promote_price;
      TextView tvPromotePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotePrice == null) {
        break missingId;
      }

      id = R.id.tv_ribbon;
      TextView tvRibbon = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_padding;
      Space vPadding = ViewBindings.findChildViewById(rootView, id);
      if (vPadding == null) {
        break missingId;
      }

      id = R.id.vgv_description_product;
      FPlayVerticalGridView vgvDescriptionProduct = ViewBindings.findChildViewById(rootView, id);
      if (vgvDescriptionProduct == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type fails here with
      // ClassCastException even after every child was found.
      return new FragmentDetailProductBinding((RelativeLayout) rootView, barrierPriceRibbon,
          brFooterBottom, btBuyWithPhone, btNegative, btPositive, ctlBuyWithPhone, cvImageProduct,
          glEnd, glStart, ivLine1, ivLine2, ivProduct, ivThunder, line1, llTextBack,
          binding_pbLoading, tvFinalPrice, tvPositive, tvPromotePrice, tvRibbon, tvTitle, vPadding,
          vgvDescriptionProduct);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the view. Example: if tv_ribbon and tv_title are both absent, tv_ribbon is checked
    // first, id holds R.id.tv_ribbon at the break, and the message ends with id/tv_ribbon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
