/*
 * Gives typed access to a horizontal grid and two text views inside a LinearLayout layout, so
 * callers skip repeated id lookups. Both inflate methods build the layout and pass its root to
 * bind, which finds each child once and stores it in final fields. If any lookup fails, no object
 * is built and an exception names the first missing id.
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

public final class BlockCircleDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final IHorizontalGridView hgvItem;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMain;

  public BlockCircleDetailBinding(@NonNull LinearLayout rootView,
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
  public static BlockCircleDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup reports which view is missing.
    int id;
    // Lookups run in field order, and any null jumps past the return. If hgv_item is found but
    // tv_header is not, id still equals R.id.tv_header at the break, so the message ends with that
    // id's resource name in package:id/name form.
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

      // Reached only when all three children exist; rootView must itself be a LinearLayout or this
      // cast throws ClassCastException.
      return new BlockCircleDetailBinding((LinearLayout) rootView, hgvItem, tvHeader, tvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BlockCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.block__circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
