/*
 * Binds the layout_button_footer layout, whose views are inflated straight into a parent the
 * caller supplies, so the binding's root is that parent and not a new view. inflate attaches the
 * content and then binds the parent. bind finds the barrier and both buttons among the parent's
 * children and fails with the first missing ID.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;

public final class LayoutButtonFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier brFooterBottom;

  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  private LayoutButtonFooterBinding(@NonNull View rootView, @NonNull Barrier brFooterBottom,
      @NonNull Button btNegative, @NonNull Button btPositive) {
    this.rootView = rootView;
    this.brFooterBottom = brFooterBottom;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The content is added to parent and parent is then bound as the root, so a null parent is
    // rejected here before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its return value is not needed and parent is
    // bound directly.
    inflater.inflate(R.layout.layout_button_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutButtonFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.br_footer_bottom;
      Barrier brFooterBottom = ViewBindings.findChildViewById(rootView, id);
      if (brFooterBottom == null) {
        break missingId;
      }

      id = R.id.bt_negative;
      Button btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      Button btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      // rootView is kept as given, so getRoot returns the parent passed to inflate, along with any
      // views that parent already held.
      return new LayoutButtonFooterBinding(rootView, brFooterBottom, btNegative, btPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
