/*
 * Binds the live_tv_fragment_detail layout: a ConstraintLayout root with a nested loading layout
 * and an IVerticalGridView. bind resolves pb_loading and wraps it in ViewLoadingBinding, then
 * resolves vgv_item. It returns a binding only if both exist; otherwise it throws with the name of
 * the missing id.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class LiveTvFragmentDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the pb_loading view. The same id appears in the fragment and player
   * bindings, and each of them resolves it only under its own root.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final IVerticalGridView vgvItem;

  public LiveTvFragmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingBinding pbLoading, @NonNull IVerticalGridView vgvItem) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.vgvItem = vgvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that the returned view is the layout root, which bind requires;
    // the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.live_tv_fragment_detail, parent, false);
    // Requesting an attach with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvFragmentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested bind runs before vgv_item is looked up, so if it throws, vgv_item is never
      // checked.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.vgv_item;
      IVerticalGridView vgvItem = ViewBindings.findChildViewById(rootView, id);
      if (vgvItem == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or it throws ClassCastException before any binding
      // exists.
      return new LiveTvFragmentDetailBinding((ConstraintLayout) rootView, binding_pbLoading,
          vgvItem);
    }
    // id here is either pb_loading or vgv_item, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
