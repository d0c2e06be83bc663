/*
 * Binds the block__horizontal_detail layout, a RelativeLayout root with a grid, a ribbon image, a
 * ContentLinearLayout, two TextViews and two ViewStubs. inflate builds the tree from the layout
 * and hands it to bind. bind resolves the seven children by id in a fixed order and fails on the
 * first one it cannot find, so any binding it returns has every field set.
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

public final class BlockHorizontalDetailBinding implements ViewBinding {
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

  @NonNull
  public final ViewStub vtHeaderSub;

  /**
   * Like vtHeaderSub, this is the stub view. Once the stub inflates it removes itself, so the
   * layout it produced must be reached another way, such as the view ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub vtHistory;

  public BlockHorizontalDetailBinding(@NonNull RelativeLayout rootView,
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
  public static BlockHorizontalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout root get no container to resolve
    // against, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHorizontalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params from parent. The
    // manual addView keeps this call returning the layout root.
    View root = inflater.inflate(R.layout.block__horizontal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHorizontalDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run hgv_item, iv_ribbon_payment, ll_content, tv_header, tv_main, vt_header_sub,
    // vt_history. id always holds the one last tried, which the exception below reports.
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

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException even when all seven children exist.
      return new BlockHorizontalDetailBinding((RelativeLayout) rootView, hgvItem, ivRibbonPayment,
          llContent, tvHeader, tvMain, vtHeaderSub, vtHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
