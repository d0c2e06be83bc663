/*
 * Binds the block__circle layout: a LinearLayout root holding a horizontal grid and two text
 * views, each kept as a final field. inflate creates the view tree and passes it to bind. bind
 * resolves the three children by id in order and either returns the binding or throws a
 * NullPointerException naming the first id not found.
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

public final class BlockCircleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final IHorizontalGridView hgvItem;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMain;

  public BlockCircleBinding(@NonNull LinearLayout rootView,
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
  public static BlockCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added to parent only when attachToParent is
   * true, and parent must then be non-null.
   */
  @NonNull
  public static BlockCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block__circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is hgv_item, tv_header, tv_main. A layout missing both text views reports
   * only tv_header.
   */
  @NonNull
  public static BlockCircleBinding bind(@NonNull View rootView) {
    // On a missing view, break out keeping its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.hgv_item;
      // The search covers views below rootView and casts to IHorizontalGridView. A view with this
      // id but of another class throws ClassCastException here.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BlockCircleBinding((LinearLayout) rootView, hgvItem, tvHeader, tvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
