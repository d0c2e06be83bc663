/*
 * Binds a LinearLayout layout that holds a horizontal grid, a header text view and a ViewStub for
 * a sub-header. The inflate methods create the layout and run bind on its root; bind can also take
 * an already inflated view. bind finds each child once, and if one is missing it throws an
 * exception naming that id.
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

public final class BlockHighlighHorizontalLiveTvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final IHorizontalGridView hgvItem;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ViewStub vtHeaderSub;

  public BlockHighlighHorizontalLiveTvBinding(@NonNull LinearLayout rootView,
      @NonNull IHorizontalGridView hgvItem, @NonNull TextView tvHeader,
      @NonNull ViewStub vtHeaderSub) {
    this.root = rootView;
    this.hgvItem = hgvItem;
    this.tvHeader = tvHeader;
    this.vtHeaderSub = vtHeaderSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockHighlighHorizontalLiveTvBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup reports which view is missing.
    int id;
    // Lookups go hgv_item, tv_header, vt_header_sub. The first null breaks out with id still set
    // to it. For example, if only tv_header is missing, the error names tv_header and the stub is
    // never looked up.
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
      // Because an inflated ViewStub removes itself from its parent, this succeeds only while the
      // sub-header stub is still uninflated.
      ViewStub vtHeaderSub = ViewBindings.findChildViewById(rootView, id);
      if (vtHeaderSub == null) {
        break missingId;
      }

      // All three children exist; the cast demands that the bound root be a LinearLayout.
      return new BlockHighlighHorizontalLiveTvBinding((LinearLayout) rootView, hgvItem, tvHeader,
          vtHeaderSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BlockHighlighHorizontalLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHighlighHorizontalLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; adding the view is a separate step that runs only
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.block__highligh_horizontal_live_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
