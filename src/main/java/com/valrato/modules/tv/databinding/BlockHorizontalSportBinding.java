/*
 * Binds the LinearLayout-rooted sport row layout: a horizontal grid, a header text view and a
 * header view stub, plus the root itself. inflate builds R.layout.block__horizontal_sport and
 * passes it to bind. bind resolves each child by id and throws, naming the first one that is
 * absent.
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

public final class BlockHorizontalSportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IHorizontalGridView hgvItem;

  /**
   * Holds the same LinearLayout as rootView, because bind sets it from the cast root view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ViewStub vtHeaderSub;

  public BlockHorizontalSportBinding(@NonNull LinearLayout rootView,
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
  public static BlockHorizontalSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHorizontalSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout params; the explicit addView
    // afterwards is what attaches the view.
    View root = inflater.inflate(R.layout.block__horizontal_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHorizontalSportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hgv_item;
      IHorizontalGridView hgvItem = ViewBindings.findChildViewById(rootView, id);
      if (hgvItem == null) {
        break missingId;
      }

      // root needs no lookup because the root view itself is cast. Unlike the children, it can
      // never be reported missing; a root that is not a LinearLayout throws ClassCastException
      // instead.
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

      return new BlockHorizontalSportBinding((LinearLayout) rootView, hgvItem, root, tvHeader,
          vtHeaderSub);
    }
    // Reached only through a break, when id holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
