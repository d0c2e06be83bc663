/*
 * Wraps the detail_product_option_item layout in typed fields. inflate builds the view tree and
 * passes it to bind. The root view itself is the option container. bind looks up the one required
 * child, tv_value, and throws if it is absent, naming the missing id.
 */
package com.torratia.haint.android_interactive_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_interactive_sdk.R;

public final class DetailProductOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOption;

  @NonNull
  public final TextView tvValue;

  private DetailProductOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOption, @NonNull TextView tvValue) {
    this.rootView = rootView;
    // clOption and rootView hold the same object, because bind passes the cast root for both.
    this.clOption = clOption;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailProductOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailProductOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.detail_product_option_item, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailProductOptionItemBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
    // any child is looked up.
    ConstraintLayout clOption = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the last id tried, so breaking out of this block leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new DetailProductOptionItemBinding((ConstraintLayout) rootView, clOption, tvValue);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
