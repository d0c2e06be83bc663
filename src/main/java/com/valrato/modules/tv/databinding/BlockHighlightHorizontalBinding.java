/*
 * Binds the block__highlight_horizontal layout, whose RelativeLayout root holds one required grid
 * view found by ID. inflate creates the tree and passes it to bind, which checks that view and
 * builds the binding.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class BlockHighlightHorizontalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IHorizontalGridView hgvItem;

  /**
   * Same object as rootView: bind passes the one cast root for both, so either field can be used.
   */
  @NonNull
  public final RelativeLayout root;

  public BlockHighlightHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull IHorizontalGridView hgvItem, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.hgvItem = hgvItem;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockHighlightHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHighlightHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.block__highlight_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHighlightHorizontalBinding bind(@NonNull View rootView) {
    // With a single required child, bind checks it directly. When it is absent, bind throws with
    // the child's resource name and needs no labeled block.
    IHorizontalGridView hgvItem = ViewBindings.findChildViewById(rootView, R.id.hgv_item);
    if (hgvItem == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.hgv_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final RelativeLayout root = (RelativeLayout) rootView;

    return new BlockHighlightHorizontalBinding((RelativeLayout) rootView, hgvItem, root);
  }
}
