/*
 * Binds the block__horizontal layout, whose RelativeLayout root holds a grid, a ribbon image, a
 * ContentLinearLayout, two text views and two stubs. Either inflate overload builds the tree and
 * passes it to bind. bind checks the children by ID in a fixed order and creates the binding only
 * once all are found. A missing child stops the lookups at that point and raises
 * NullPointerException naming its resource. A root of another type fails at the RelativeLayout
 * cast.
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

public final class BlockHorizontalBinding implements ViewBinding {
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
   * Like vtHistory, this is the placeholder stub. After its inflate() it is detached from the
   * tree, but the field still refers to it, so use the value inflate() returns.
   */
  @NonNull
  public final ViewStub vtHeaderSub;

  @NonNull
  public final ViewStub vtHistory;

  public BlockHorizontalBinding(@NonNull RelativeLayout rootView,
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
  public static BlockHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams. When attachToParent is true, the parent must be
    // non-null or addView below throws.
    View root = inflater.inflate(R.layout.block__horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHorizontalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // Order decides the message. If both ll_content and tv_main are missing, the break at
    // ll_content leaves id there, so tv_main is never checked or named.
    missingId: {
      id = R.id.hgv_item;
      // findChildViewById returns null when no descendant has this ID, and that null is what
      // triggers the break.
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

      return new BlockHorizontalBinding((RelativeLayout) rootView, hgvItem, ivRibbonPayment,
          llContent, tvHeader, tvMain, vtHeaderSub, vtHistory);
    }
    // getResourceName turns the int into the package:type/entry form, so the message ends in
    // id/ll_content rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
