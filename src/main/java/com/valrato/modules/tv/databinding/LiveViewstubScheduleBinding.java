/*
 * Wraps a layout whose top-level view is a ScheduleView. Bind casts the view it receives and
 * stores that single object as both root and vSchedule, so there are no id lookups to fail.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.live.view.ScheduleView;

public final class LiveViewstubScheduleBinding implements ViewBinding {
  @NonNull
  public final ScheduleView root;

  @NonNull
  public final ScheduleView vSchedule;

  public LiveViewstubScheduleBinding(@NonNull ScheduleView rootView,
      @NonNull ScheduleView vSchedule) {
    this.root = rootView;
    this.vSchedule = vSchedule;
  }

  @Override
  @NonNull
  public ScheduleView getRoot() {
    return root;
  }

  @NonNull
  public static LiveViewstubScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewstubScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the layout parameters here. The view is attached afterward if
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.live_viewstub_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewstubScheduleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when rootView is some other view type.
    ScheduleView vSchedule = (ScheduleView) rootView;

    return new LiveViewstubScheduleBinding((ScheduleView) rootView, vSchedule);
  }
}
