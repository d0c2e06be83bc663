/*
 * Gives typed access to the views of R.layout.block__square_slider. inflate builds the view tree
 * and hands its root to bind. bind looks up seven required child views by ID and stores them, with
 * the RelativeLayout root, in final fields. If a view is absent, bind throws a
 * NullPointerException naming the first missing ID, so a layout that loses one of these views
 * fails at bind time rather than on first field use.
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

public final class BlockSquareSliderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IHorizontalGridView hgvItem;

  @NonNull
  public final ImageView ivRibbonPayment;

  @NonNull
  public final ContentLinearLayout llContent;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMain;

  /**
   * The two ViewStub fields hold the stub objects themselves, as found at bind time, not any view
   * a stub is later inflated into.
   */
  @NonNull
  public final ViewStub vtHeaderSub;

  @NonNull
  public final ViewStub vtHistory;

  public BlockSquareSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull IHorizontalGridView hgvItem, @NonNull ImageView ivRibbonPayment,
      @NonNull ContentLinearLayout llContent, @NonNull TextView tvHeader, @NonNull TextView tvMain,
      @NonNull ViewStub vtHeaderSub, @NonNull ViewStub vtHistory) {
    this.rootView = rootView;
    this.hgvItem = hgvItem;
    this.ivRibbonPayment = ivRibbonPayment;
    this.llContent = llContent;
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
  public static BlockSquareSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attach set to false, so the root gets layout params generated
   * for that parent without being added to it. The root is added afterwards only when
   * attachToParent is true, and that case needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static BlockSquareSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block__square_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching, so a break leaves id holding the ID that was not found.
   * For example, if tv_main is absent, the lookups for hgv_item through tv_header succeed, id is
   * R.id.tv_main, and the exception message is built from it. Lookups run in field order, so only
   * the first missing view is reported.
   */
  @NonNull
  public static BlockSquareSliderBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new BlockSquareSliderBinding((RelativeLayout) rootView, hgvItem, ivRibbonPayment,
          llContent, tvHeader, tvMain, vtHeaderSub, vtHistory);
    }
    // getResourceName turns the numeric ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
