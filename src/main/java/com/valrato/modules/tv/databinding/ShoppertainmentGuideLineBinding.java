/*
 * Binds the shoppertainment_guide_line layout to its ConstraintLayout root and three typed
 * children: an image and two text views. The inflate overloads inflate detached, optionally add
 * the root to the parent, and then call bind. bind looks the children up in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.valrato.modules.tv.databinding;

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

import com.valrato.modules.tv.R;

public final class ShoppertainmentGuideLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideline;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  public ShoppertainmentGuideLineBinding(@NonNull ConstraintLayout rootView,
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
  public static ShoppertainmentGuideLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppertainmentGuideLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching happens below only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.shoppertainment_guide_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppertainmentGuideLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups stop at the first failure, so if both tv_message and tv_title are missing, only
    // tv_message is named in the exception.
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

      // The cast assumes the root given to bind is a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ShoppertainmentGuideLineBinding((ConstraintLayout) rootView, ivGuideline, tvMessage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
