/*
 * Binds the block__menu layout, a LinearLayout root with a header TextView and an
 * IVerticalGridView. inflate creates the view, optionally attaches it, and passes it to bind. bind
 * looks up the header first and then the grid. A missing one raises a NullPointerException with
 * its resource name, and the binding is built only when both are present.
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
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class BlockMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final IVerticalGridView vgvItems;

  public BlockMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeader,
      @NonNull IVerticalGridView vgvItems) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.vgvItems = vgvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, since attachToRoot is false; attaching is done
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.block__menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If both children are missing, only tv_header is reported, because the lookups stop at the
      // first null.
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vgv_items;
      // The declared type sets the expected class, so a view with this ID that is not an
      // IVerticalGridView throws ClassCastException rather than being reported as missing.
      IVerticalGridView vgvItems = ViewBindings.findChildViewById(rootView, id);
      if (vgvItems == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // children are found.
      return new BlockMenuBinding((LinearLayout) rootView, tvHeader, vgvItems);
    }
    // id still holds the ID of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
