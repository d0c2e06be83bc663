/*
 * Wraps the live_item_schedule_date layout, a FrameLayout root that holds an ImageView and a date
 * TextView. Callers either inflate it or pass an already inflated root to bind. bind checks
 * iv_current before tv_date and keeps the last checked id, so a failure reports the missing view.
 * It builds the binding only when both views resolve.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class LiveItemScheduleDateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final TextView tvDate;

  public LiveItemScheduleDateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCurrent,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivCurrent = ivCurrent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemScheduleDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemScheduleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; adding to the parent happens below, and
    // only on request.
    View root = inflater.inflate(R.layout.live_item_schedule_date, parent, false);
    // Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemScheduleDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id name also appears in the channel layout, but the lookup searches only beneath this
      // root.
      id = R.id.iv_current;
      ImageView ivCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must really be a FrameLayout, or this cast throws ClassCastException.
      return new LiveItemScheduleDateBinding((FrameLayout) rootView, ivCurrent, tvDate);
    }
    // Example: with iv_current present but tv_date absent, id equals R.id.tv_date when the block
    // is left, so the message names tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
