/*
 * Binds the search_item_suggest layout, a constraint-layout root with a trending icon and a title
 * text. inflate builds the root and passes it to bind, which resolves both children and either
 * returns a binding or throws if one is missing.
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

public final class SearchItemSuggestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTrending;

  @NonNull
  public final TextView tvTitle;

  public SearchItemSuggestBinding(@NonNull ConstraintLayout rootView,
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
  public static SearchItemSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps the returned root the layout's own root. The
    // root is added to parent below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.search_item_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemSuggestBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookup in progress. So if iv_trending is present but tv_title is not, the
    // exception text is "Missing required view with ID: " followed by the full resource name of
    // tv_title.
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

      return new SearchItemSuggestBinding((ConstraintLayout) rootView, ivTrending, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
