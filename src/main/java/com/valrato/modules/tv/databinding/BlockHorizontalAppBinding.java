/*
 * Binds the block__horizontal_app layout, a LinearLayout root with a grid, a header text and a
 * stub. inflate builds the tree and passes it to bind. bind looks up the three children by ID in
 * order and stops at the first missing one, throwing with its name. The root must be a
 * LinearLayout for the final cast to pass.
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

public final class BlockHorizontalAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IHorizontalGridView hgvItem;

  @NonNull
  public final TextView tvHeader;

  /**
   * Holds the stub itself. Once the stub is inflated it leaves the tree, so use the view its
   * inflate() returns.
   */
  @NonNull
  public final ViewStub vtHeaderSub;

  public BlockHorizontalAppBinding(@NonNull LinearLayout rootView,
      @NonNull IHorizontalGridView hgvItem, @NonNull TextView tvHeader,
      @NonNull ViewStub vtHeaderSub) {
    this.rootView = rootView;
    this.hgvItem = hgvItem;
    this.tvHeader = tvHeader;
    this.vtHeaderSub = vtHeaderSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockHorizontalAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHorizontalAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always gets this layout's own root, and the parent only
    // supplies LayoutParams. Passing attachToParent=true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.block__horizontal_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHorizontalAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // On a break, id still holds the ID that failed. For example, it holds R.id.tv_header when
    // hgv_item was found and tv_header was not.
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

      id = R.id.vt_header_sub;
      ViewStub vtHeaderSub = ViewBindings.findChildViewById(rootView, id);
      if (vtHeaderSub == null) {
        break missingId;
      }

      return new BlockHorizontalAppBinding((LinearLayout) rootView, hgvItem, tvHeader, vtHeaderSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
