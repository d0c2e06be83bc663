/*
 * Gives typed access to R.layout.block__vertical_coming, whose root is a LinearLayout. inflate
 * builds the tree and passes its root to bind. bind requires three children (hgv_item, tv_header,
 * vt_header_sub) and stores them in final fields. The root view fills both rootView and root. The
 * first child that cannot be found stops binding with a NullPointerException naming its ID.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class BlockVerticalComingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IHorizontalGridView hgvItem;

  /**
   * Holds the same object as rootView; bind fills both from the single root view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ViewStub vtHeaderSub;

  public BlockVerticalComingBinding(@NonNull LinearLayout rootView,
      @NonNull IHorizontalGridView hgvItem, @NonNull LinearLayout root,
      @NonNull TextView tvHeader, @NonNull ViewStub vtHeaderSub) {
    this.rootView = rootView;
    this.hgvItem = hgvItem;
    this.root = root;
    this.tvHeader = tvHeader;
    this.vtHeaderSub = vtHeaderSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockVerticalComingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Otherwise, parent only supplies layout params to the inflated root.
   */
  @NonNull
  public static BlockVerticalComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block__vertical_coming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order, and each one records its ID first. If tv_header is missing, hgv_item is
   * found, the root is cast, id becomes R.id.tv_header, and the break sends control to the
   * exception naming it.
   */
  @NonNull
  public static BlockVerticalComingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hgv_item;
      IHorizontalGridView hgvItem = ViewBindings.findChildViewById(rootView, id);
      if (hgvItem == null) {
        break missingId;
      }

      // Taken from the bound view, not looked up, so a missing view can never be reported for it.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vt_header_sub;
      ViewStub vtHeaderSub = ViewBindings.findChildViewById(rootView, id);
      if (vtHeaderSub == null) {
        break missingId;
      }

      return new BlockVerticalComingBinding((LinearLayout) rootView, hgvItem, root, tvHeader,
          vtHeaderSub);
    }
    // getResourceName turns the ID into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
