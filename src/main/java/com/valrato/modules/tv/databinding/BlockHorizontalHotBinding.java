/*
 * Binds the block__horizontal_hot layout, a RelativeLayout root with a grid, a ribbon image, a
 * ContentLinearLayout, two TextViews and two ViewStubs. Besides rootView it exposes root, which
 * bind fills from the same root view, so both fields refer to one object. bind runs its lookups in
 * a fixed order, casting the root partway through, and throws on the first required child it
 * cannot find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.view.contentlinearlayout.ContentLinearLayout;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class BlockHorizontalHotBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IHorizontalGridView hgvItem;

  @NonNull
  public final ImageView ivRibbonPayment;

  @NonNull
  public final ContentLinearLayout llContent;

  /**
   * Set from the view passed to bind; it is the same instance as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final ViewStub vtHeaderSub;

  @NonNull
  public final ViewStub vtHistory;

  public BlockHorizontalHotBinding(@NonNull RelativeLayout rootView,
      @NonNull IHorizontalGridView hgvItem, @NonNull ImageView ivRibbonPayment,
      @NonNull ContentLinearLayout llContent, @NonNull RelativeLayout root,
      @NonNull TextView tvHeader, @NonNull TextView tvMain, @NonNull ViewStub vtHeaderSub,
      @NonNull ViewStub vtHistory) {
    this.rootView = rootView;
    this.hgvItem = hgvItem;
    this.ivRibbonPayment = ivRibbonPayment;
    this.llContent = llContent;
    this.root = root;
    this.tvHeader = tvHeader;
    this.tvMain = tvMain;
    this.vtHeaderSub = vtHeaderSub;
    this.vtHistory = vtHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockHorizontalHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHorizontalHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root. A non-null parent still lends
    // its layout params, and attachToParent true then adds the root by hand.
    View root = inflater.inflate(R.layout.block__horizontal_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHorizontalHotBinding bind(@NonNull View rootView) {
    int id;
    // Order is hgv_item, iv_ribbon_payment, ll_content, the root cast, then tv_header, tv_main,
    // vt_header_sub, vt_history; id holds the last looked-up id.
    missingId: {
      id = R.id.hgv_item;
      IHorizontalGridView hgvItem = ViewBindings.findChildViewById(rootView, id);
      if (hgvItem == null) {
        break missingId;
      }

      id = R.id.iv_ribbon_payment;
      ImageView ivRibbonPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivRibbonPayment == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ContentLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // This cast runs before tv_header is looked up, so a root that is not a RelativeLayout
      // throws ClassCastException here even if later children are also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.vt_header_sub;
      ViewStub vtHeaderSub = ViewBindings.findChildViewById(rootView, id);
      if (vtHeaderSub == null) {
        break missingId;
      }

      id = R.id.vt_history;
      ViewStub vtHistory = ViewBindings.findChildViewById(rootView, id);
      if (vtHistory == null) {
        break missingId;
      }

      return new BlockHorizontalHotBinding((RelativeLayout) rootView, hgvItem, ivRibbonPayment,
          llContent, root, tvHeader, tvMain, vtHeaderSub, vtHistory);
    }
    // Example: with vt_header_sub absent, id is R.id.vt_header_sub and the NullPointerException
    // message names it; views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
