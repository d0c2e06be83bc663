/*
 * Ties four children of the line-up row layout, one image view and three text views, to typed
 * fields, using the parent itself as the root. inflate adds the layout's content straight into
 * parent and then calls bind on parent, so the children are found among the parent's descendants.
 * bind stops at the first absent child and throws a NullPointerException naming it.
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

public final class SportInteractiveLineUpAlignStartMergeViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivPlayerIn;

  @NonNull
  public final TextView tvPlayerOneDes;

  @NonNull
  public final TextView tvPlayerOneName;

  @NonNull
  public final TextView tvPlayerOneNumber;

  public SportInteractiveLineUpAlignStartMergeViewBinding(@NonNull View rootView,
      @NonNull ImageView ivPlayerIn, @NonNull TextView tvPlayerOneDes,
      @NonNull TextView tvPlayerOneName, @NonNull TextView tvPlayerOneNumber) {
    this.rootView = rootView;
    this.ivPlayerIn = ivPlayerIn;
    this.tvPlayerOneDes = tvPlayerOneDes;
    this.tvPlayerOneName = tvPlayerOneName;
    this.tvPlayerOneNumber = tvPlayerOneNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveLineUpAlignStartMergeViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before inflation starts, since this
    // layout is only inflated into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this overload attaches the content to it; the returned view is
    // unused, since bind works on parent.
    inflater.inflate(R.layout.sport_interactive_line_up_align_start_merge_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SportInteractiveLineUpAlignStartMergeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks follow field order, from iv_player_in to tv_player_one_number; the first null breaks
    // to the throw with id left on that child.
    missingId: {
      id = R.id.iv_player_in;
      ImageView ivPlayerIn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerIn == null) {
        break missingId;
      }

      id = R.id.tv_player_one_des;
      TextView tvPlayerOneDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerOneDes == null) {
        break missingId;
      }

      id = R.id.tv_player_one_name;
      TextView tvPlayerOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerOneName == null) {
        break missingId;
      }

      id = R.id.tv_player_one_number;
      TextView tvPlayerOneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerOneNumber == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View can be the root, such as the parent passed in by
      // inflate.
      return new SportInteractiveLineUpAlignStartMergeViewBinding(rootView, ivPlayerIn,
          tvPlayerOneDes, tvPlayerOneName, tvPlayerOneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
