/*
 * Binds the event-time views (an ImageView, a TextView and a FrameLayout) of a layout that is
 * inflated directly into a caller's ViewGroup rather than into a root of its own. Because of that,
 * inflate needs a non-null parent, and the binding's root is that parent rather than a view from
 * the layout.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class BlockItemEventBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivEventTime;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final FrameLayout vEventTime;

  public BlockItemEventBinding(@NonNull View rootView, @NonNull ImageView ivEventTime,
      @NonNull TextView tvEventTime, @NonNull FrameLayout vEventTime) {
    this.rootView = rootView;
    this.ivEventTime = ivEventTime;
    this.tvEventTime = tvEventTime;
    this.vEventTime = vEventTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the two-argument inflate adds the layout's views to it, and bind
    // then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.block_item_event, parent);
    // bind receives parent, so lookups cover all of parent's descendants, including views that
    // were already there before this call.
    return bind(parent);
  }

  @NonNull
  public static BlockItemEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_event_time;
      ImageView ivEventTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEventTime == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.v_event_time;
      FrameLayout vEventTime = ViewBindings.findChildViewById(rootView, id);
      if (vEventTime == null) {
        break missingId;
      }

      // rootView stays an uncast View, since it is whatever container the views were inflated
      // into.
      return new BlockItemEventBinding(rootView, ivEventTime, tvEventTime, vEventTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
