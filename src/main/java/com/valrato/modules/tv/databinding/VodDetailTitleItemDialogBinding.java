/*
 * Wraps a layout whose root is itself a single TextView. inflate creates the view and passes it to
 * bind, which casts the root instead of searching its children.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class VodDetailTitleItemDialogBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  /**
   * Refers to the same view as root, because the layout's only view is the title text.
   */
  @NonNull
  public final TextView tvTitle;

  public VodDetailTitleItemDialogBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static VodDetailTitleItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDetailTitleItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so parent still supplies layout
    // params while attachToParent alone decides attachment; true needs a non-null parent.
    View root = inflater.inflate(R.layout.vod_detail_title_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDetailTitleItemDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    TextView tvTitle = (TextView) rootView;

    return new VodDetailTitleItemDialogBinding((TextView) rootView, tvTitle);
  }
}
