/*
 * Gives typed access to R.layout.block__vertical_rank, whose root is a LinearLayout. inflate
 * builds the tree and passes its root to bind. bind looks up three required children by ID and
 * stores them in final fields. The root view is stored twice, as rootView and as root. A child
 * that cannot be found makes bind throw a NullPointerException naming the first absent ID.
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

public final class BlockVerticalRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IHorizontalGridView hgvItem;

  /**
   * The same object as rootView; it is the bound view cast to LinearLayout, not a child.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ViewStub vtHeaderSub;

  public BlockVerticalRankBinding(@NonNull LinearLayout rootView,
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
  public static BlockVerticalRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation. The root is added to parent afterwards only
   * when attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static BlockVerticalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block__vertical_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is written to id before its search, so a break leaves id on the missing view. If
   * vt_header_sub is absent, hgv_item and tv_header are found, id is R.id.vt_header_sub, and the
   * exception names that view.
   */
  @NonNull
  public static BlockVerticalRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hgv_item;
      IHorizontalGridView hgvItem = ViewBindings.findChildViewById(rootView, id);
      if (hgvItem == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise. Since it does
      // not change id, this step never causes a break.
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

      return new BlockVerticalRankBinding((LinearLayout) rootView, hgvItem, root, tvHeader,
          vtHeaderSub);
    }
    // The ID is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
