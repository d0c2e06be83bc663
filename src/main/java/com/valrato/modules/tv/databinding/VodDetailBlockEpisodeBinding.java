/*
 * Binds a block layout with a LinearLayout root holding two IHorizontalGridViews, hgv_group and
 * hgv_item, and a header TextView. inflate builds the layout and defers to bind, which resolves
 * the three children in order and casts the root only after all are found. When a child is absent,
 * bind throws naming the first one not found, and any later children are never looked up.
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

public final class VodDetailBlockEpisodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IHorizontalGridView hgvGroup;

  @NonNull
  public final IHorizontalGridView hgvItem;

  @NonNull
  public final TextView tvHeader;

  public VodDetailBlockEpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull IHorizontalGridView hgvGroup, @NonNull IHorizontalGridView hgvItem,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.hgvGroup = hgvGroup;
    this.hgvItem = hgvItem;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodDetailBlockEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDetailBlockEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the root joins parent only through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vod_detail_block_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDetailBlockEpisodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id holding the ID searched for, so the message always
    // names the first missing child.
    missingId: {
      id = R.id.hgv_group;
      IHorizontalGridView hgvGroup = ViewBindings.findChildViewById(rootView, id);
      if (hgvGroup == null) {
        break missingId;
      }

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

      // The LinearLayout cast is reached only after all three lookups succeed.
      return new VodDetailBlockEpisodeBinding((LinearLayout) rootView, hgvGroup, hgvItem, tvHeader);
    }
    // Example: with hgv_group present and hgv_item missing, id is R.id.hgv_item here, and
    // tv_header was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
