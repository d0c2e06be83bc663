/*
 * Binds the item_app_store layout, whose root is a LinearLayout, to typed fields for its
 * buy-package button, header text and vertical grid. inflate inflates the layout and passes the
 * root to bind. bind looks up the three children by id and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class ItemAppStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btBuyPackage;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final IVerticalGridView vgvItems;

  public ItemAppStoreBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btBuyPackage,
      @NonNull TextView tvHeader, @NonNull IVerticalGridView vgvItems) {
    this.rootView = rootView;
    this.btBuyPackage = btBuyPackage;
    this.tvHeader = tvHeader;
    this.vgvItems = vgvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the layout params derived from parent and
    // returns the item root itself; if attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_app_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppStoreBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id, so the message after the block
    // names exactly the missing child.
    missingId: {
      id = R.id.bt_buy_package;
      AppCompatButton btBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (btBuyPackage == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vgv_items;
      IVerticalGridView vgvItems = ViewBindings.findChildViewById(rootView, id);
      if (vgvItems == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAppStoreBinding((LinearLayout) rootView, btBuyPackage, tvHeader, vgvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
