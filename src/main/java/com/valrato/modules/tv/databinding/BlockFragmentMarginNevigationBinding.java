/*
 * Binds a FrameLayout layout that holds a scroll-to-first button, an included loading layout, a
 * vertical grid and a text guide ViewStub. Either inflate variant inflates the layout and calls
 * bind, which looks up the children in field order. The loading child is found as a View and then
 * wrapped by ViewLoadingBinding.bind. The first child that cannot be found ends bind with a
 * NullPointerException naming its id.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class BlockFragmentMarginNevigationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btScrollToFirst;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final IVerticalGridView vgvItem;

  @NonNull
  public final ViewStub vsTextGuide;

  public BlockFragmentMarginNevigationBinding(@NonNull FrameLayout rootView,
      @NonNull Button btScrollToFirst, @NonNull ViewLoadingBinding pbLoading,
      @NonNull IVerticalGridView vgvItem, @NonNull ViewStub vsTextGuide) {
    this.root = rootView;
    this.btScrollToFirst = btScrollToFirst;
    this.pbLoading = pbLoading;
    this.vgvItem = vgvItem;
    this.vsTextGuide = vsTextGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockFragmentMarginNevigationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup reports which view is missing.
    int id;
    // Any null lookup breaks out before the constructor, leaving id at the failing id. With
    // bt_scroll_to_first present and pb_loading absent, the message names pb_loading, and the grid
    // and stub are not searched.
    missingId: {
      id = R.id.bt_scroll_to_first;
      Button btScrollToFirst = ViewBindings.findChildViewById(rootView, id);
      if (btScrollToFirst == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested binding is created before the grid and stub are checked, so a later missing id
      // still discards it and throws.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.vgv_item;
      IVerticalGridView vgvItem = ViewBindings.findChildViewById(rootView, id);
      if (vgvItem == null) {
        break missingId;
      }

      id = R.id.vs_text_guide;
      // The stub must still be in place, which means it has not been inflated yet; once inflated
      // it leaves the hierarchy and bind would throw here.
      ViewStub vsTextGuide = ViewBindings.findChildViewById(rootView, id);
      if (vsTextGuide == null) {
        break missingId;
      }

      // Casting requires rootView to be a FrameLayout; any other root class throws
      // ClassCastException.
      return new BlockFragmentMarginNevigationBinding((FrameLayout) rootView, btScrollToFirst,
          binding_pbLoading, vgvItem, vsTextGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BlockFragmentMarginNevigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFragmentMarginNevigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, sets the layout params but the view is only added when attachToParent is
    // true, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.block_fragment_margin_nevigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
