/*
 * Wraps the item_product_option layout, whose LinearLayout root is exposed as getRoot() and again
 * as rlOption, with an FPlayHorizontalGridView and a name text view. bind resolves hgv_option,
 * takes the root by cast, then resolves tv_name; the first absent ID is reported in a
 * NullPointerException, so a returned binding holds no null field.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayHorizontalGridView;

public final class ItemProductOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FPlayHorizontalGridView hgvOption;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout rlOption;

  @NonNull
  public final TextView tvName;

  private ItemProductOptionBinding(@NonNull LinearLayout rootView,
      @NonNull FPlayHorizontalGridView hgvOption, @NonNull LinearLayout rlOption,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.hgvOption = hgvOption;
    this.rlOption = rlOption;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned item root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.item_product_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOptionBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hgv_option;
      FPlayHorizontalGridView hgvOption = ViewBindings.findChildViewById(rootView, id);
      if (hgvOption == null) {
        break missingId;
      }

      // Placed between the lookups, this cast runs only after hgv_option is found, so a missing
      // grid view is reported before a wrong root type throws ClassCastException.
      LinearLayout rlOption = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; rootView and rlOption receive the same
      // LinearLayout.
      return new ItemProductOptionBinding((LinearLayout) rootView, hgvOption, rlOption, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
