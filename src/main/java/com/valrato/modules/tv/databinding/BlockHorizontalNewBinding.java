/*
 * Binds the block__horizontal_new layout, a LinearLayout root with a grid, a header TextView and a
 * header ViewStub. It exposes the root twice, as rootView and as root, both the same object.
 * inflate passes the built tree to bind, which looks up hgv_item, casts the root, then looks up
 * tv_header and vt_header_sub.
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

public final class BlockHorizontalNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IHorizontalGridView hgvItem;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ViewStub vtHeaderSub;

  public BlockHorizontalNewBinding(@NonNull LinearLayout rootView,
      @NonNull IHorizontalGridView hgvItem, @NonNull LinearLayout root, @NonNull TextView tvHeader,
      @NonNull ViewStub vtHeaderSub) {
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
  public static BlockHorizontalNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout params from a container, and the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHorizontalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block__horizontal_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHorizontalNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hgv_item;
      IHorizontalGridView hgvItem = ViewBindings.findChildViewById(rootView, id);
      if (hgvItem == null) {
        break missingId;
      }

      // The root is cast right after hgv_item is found, so a wrong root type raises
      // ClassCastException before tv_header or vt_header_sub are checked.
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

      return new BlockHorizontalNewBinding((LinearLayout) rootView, hgvItem, root, tvHeader,
          vtHeaderSub);
    }
    // Reached only by a break; id then names the first absent view, e.g. R.id.vt_header_sub when
    // the grid and header exist but the stub does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
