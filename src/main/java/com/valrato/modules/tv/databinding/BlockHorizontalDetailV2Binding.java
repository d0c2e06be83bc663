/*
 * Binds the block__horizontal_detail_v2 layout with the same seven child views, types and lookup
 * order as BlockHorizontalDetailBinding; only the inflated layout resource differs. A returned
 * binding has every field non-null, and a layout missing any of those ids makes bind throw
 * instead. inflate and bind are the entry points, and the constructor only stores what bind found.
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

public final class BlockHorizontalDetailV2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IHorizontalGridView hgvItem;

  @NonNull
  public final ImageView ivRibbonPayment;

  /**
   * Typed as ContentLinearLayout, so the view with id ll_content in this layout must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ContentLinearLayout llContent;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final ViewStub vtHeaderSub;

  @NonNull
  public final ViewStub vtHistory;

  public BlockHorizontalDetailV2Binding(@NonNull RelativeLayout rootView,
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
  public static BlockHorizontalDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, so the root is neither sized by nor added
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHorizontalDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the layout root so bind can use it. Attaching is done
    // separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.block__horizontal_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHorizontalDetailV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, then looks it up; leaving the block early skips the constructor and
    // carries that id to the error path.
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

      return new BlockHorizontalDetailV2Binding((RelativeLayout) rootView, hgvItem, ivRibbonPayment,
          llContent, tvHeader, tvMain, vtHeaderSub, vtHistory);
    }
    // Example: if ll_content is missing, hgv_item and iv_ribbon_payment pass, id is
    // R.id.ll_content, and the thrown message is the fixed prefix followed by that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
