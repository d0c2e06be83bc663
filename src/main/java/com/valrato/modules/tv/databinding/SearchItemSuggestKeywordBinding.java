/*
 * Binds the search_item_suggest_keyword layout, which has the same two children as the plain
 * suggestion row: a trending icon and a title text under a constraint-layout root. inflate creates
 * the root and forwards it to bind. bind finds both children by the IDs iv_trending and tv_title
 * and throws naming the first one that is absent.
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

public final class SearchItemSuggestKeywordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTrending;

  @NonNull
  public final TextView tvTitle;

  public SearchItemSuggestKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTrending, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTrending = ivTrending;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemSuggestKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemSuggestKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the binding's root is always the inflated row, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_item_suggest_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemSuggestKeywordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_trending;
      ImageView ivTrending = ViewBindings.findChildViewById(rootView, id);
      if (ivTrending == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other root class
      // throws ClassCastException here.
      return new SearchItemSuggestKeywordBinding((ConstraintLayout) rootView, ivTrending, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
