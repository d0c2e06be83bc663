/*
 * Wraps the channel_nav_date_item layout, whose root is itself the only view, a TextView. bind
 * does no child lookup, so rootView and tvDate are always the same object.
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

public final class ChannelNavDateItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvDate;

  public ChannelNavDateItemBinding(@NonNull TextView rootView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelNavDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the TextView root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelNavDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_nav_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelNavDateItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since no lookup below would otherwise fail with a named cause.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the date view itself; the cast throws ClassCastException if bind is given any
    // view that is not a TextView.
    TextView tvDate = (TextView) rootView;

    return new ChannelNavDateItemBinding((TextView) rootView, tvDate);
  }
}
