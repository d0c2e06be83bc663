/*
 * Binds the grid, header and main text views of a LinearLayout layout in one pass and keeps them
 * in final fields. The inflate methods create the layout and hand its root to bind; bind also
 * works on a view inflated elsewhere. A missing child stops construction with an exception naming
 * its id.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class BlockCircleDetailV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final IHorizontalGridView hgvItem;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMain;

  public BlockCircleDetailV2Binding(@NonNull LinearLayout rootView,
      @NonNull IHorizontalGridView hgvItem, @NonNull TextView tvHeader, @NonNull TextView tvMain) {
    this.root = rootView;
    this.hgvItem = hgvItem;
    this.tvHeader = tvHeader;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockCircleDetailV2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup reports which view is missing.
    int id;
    // Children are looked up in the order hgv_item, tv_header, tv_main, so when several are absent
    // the message names the earliest of them. For example, with only tv_main missing, id is
    // R.id.tv_main when the block is left.
    missingId: {
      id = R.id.hgv_item;
      IHorizontalGridView hgvItem = ViewBindings.findChildViewById(rootView, id);
      if (hgvItem == null) {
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

      // The cast requires the root of the bound view to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new BlockCircleDetailV2Binding((LinearLayout) rootView, hgvItem, tvHeader, tvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BlockCircleDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockCircleDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so its layout params match the parent;
    // it is added only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.block__circle_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
