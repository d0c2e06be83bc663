/*
 * Binds the container, thumbnail image and two text views of the
 * game_play_or_share_customer_info_view layout to final fields. inflate places the layout's views
 * inside a caller-supplied parent and then calls bind on that parent. bind finds the four children
 * one by one and throws a NullPointerException naming the first ID it cannot find, so a returned
 * binding always has all four references set.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class GamePlayOrShareCustomerInfoViewBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in; after a direct bind call it is whatever view was
   * given there.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  public GamePlayOrShareCustomerInfoViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivThumb,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivThumb = ivThumb;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePlayOrShareCustomerInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this block early; id then holds the missing ID. For example, if
    // cl_container and iv_thumb are found but tv_title is not, the error names tv_title and
    // tv_value is never searched for.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new GamePlayOrShareCustomerInfoViewBinding(rootView, clContainer, ivThumb, tvTitle,
          tvValue);
    }
    // The ID is turned into its resource name only on failure, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GamePlayOrShareCustomerInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the views are attached to it and it becomes the root that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent.
    inflater.inflate(R.layout.game_play_or_share_customer_info_view, parent);
    return bind(parent);
  }
}
