/*
 * Binds the live-score header's thumbnail image, description text and title text to typed fields,
 * using the parent itself as the root. inflate attaches the layout content to parent and binds
 * parent, so the three children are searched for among the parent's descendants. A missing child
 * stops binding with a NullPointerException naming it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SportInteractiveLiveScoreHeaderMergeViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  public SportInteractiveLiveScoreHeaderMergeViewBinding(@NonNull View rootView,
      @NonNull ImageView ivThumb, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveLiveScoreHeaderMergeViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", since the content is only inflated
    // into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because this overload attaches to the non-null parent, and
    // binding then reads from parent.
    inflater.inflate(R.layout.sport_interactive_live_score_header_merge_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SportInteractiveLiveScoreHeaderMergeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is iv_thumb, tv_des, tv_title; the first missing one is reported and the rest are
    // not checked.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SportInteractiveLiveScoreHeaderMergeViewBinding(rootView, ivThumb, tvDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
