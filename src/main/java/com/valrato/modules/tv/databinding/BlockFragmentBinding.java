/*
 * Binds a FrameLayout layout holding a scroll button, a nested loading layout, a vertical grid and
 * a ViewStub. Inflation runs bind on the new root. bind resolves each child by id and wraps the
 * loading view in its own ViewLoadingBinding. Construction stops with an exception naming the
 * first id that is absent.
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

public final class BlockFragmentBinding implements ViewBinding {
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

  public BlockFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button btScrollToFirst,
      @NonNull ViewLoadingBinding pbLoading, @NonNull IVerticalGridView vgvItem,
      @NonNull ViewStub vsTextGuide) {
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
  public static BlockFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup reports which view is missing.
    int id;
    missingId: {
      id = R.id.bt_scroll_to_first;
      Button btScrollToFirst = ViewBindings.findChildViewById(rootView, id);
      if (btScrollToFirst == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // pb_loading is first found as a plain View so its presence can be checked like the other
      // children. It is then passed to ViewLoadingBinding.bind, so the field holds that nested
      // binding rather than the view.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.vgv_item;
      IVerticalGridView vgvItem = ViewBindings.findChildViewById(rootView, id);
      if (vgvItem == null) {
        break missingId;
      }

      id = R.id.vs_text_guide;
      // A ViewStub replaces itself in the hierarchy when inflated, so bind must run before that
      // happens or this lookup returns null and bind throws.
      ViewStub vsTextGuide = ViewBindings.findChildViewById(rootView, id);
      if (vsTextGuide == null) {
        break missingId;
      }

      // Reached only after all four children resolve; rootView has to be a FrameLayout or the cast
      // throws ClassCastException.
      return new BlockFragmentBinding((FrameLayout) rootView, btScrollToFirst, binding_pbLoading,
          vgvItem, vsTextGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BlockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only shapes the layout params; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.block_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
