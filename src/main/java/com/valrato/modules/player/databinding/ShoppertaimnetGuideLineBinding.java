/*
 * Binds the shoppertaimnet_guide_line layout, a ConstraintLayout root with an ImageView and two
 * TextViews, to typed fields. bind looks up the three children in a fixed order (image, message,
 * title) and constructs the binding only if all are found. The first missing child ends the
 * search, and its resource name goes into a NullPointerException. The inflate overloads inflate
 * without attaching, add to parent on request, and always return through bind.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;

public final class ShoppertaimnetGuideLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideline;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ShoppertaimnetGuideLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideline, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGuideline = ivGuideline;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppertaimnetGuideLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppertaimnetGuideLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attachToParent true also needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.shoppertaimnet_guide_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppertaimnetGuideLineBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id at the failed lookup. With no iv_guideline, the message names that id
    // even if the later ids are also absent, since they are never checked.
    missingId: {
      id = R.id.iv_guideline;
      ImageView ivGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ShoppertaimnetGuideLineBinding((ConstraintLayout) rootView, ivGuideline, tvMessage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
