/*
 * Binds the notification_dialog layout, a ConstraintLayout with a guideline, a notification icon,
 * a clock, a date text, a vertical grid and an included loading view. inflate creates the layout
 * and hands the root to bind, which looks up six ids in a fixed order. The loading view is found
 * as a plain View and wrapped by ViewLoadingBinding.bind, so this binding exposes a nested binding
 * rather than the view itself. Any missing id stops the lookups and is reported by resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class NotificationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final ImageView ivNotification;

  /**
   * Holds the nested binding for the included layout; its root view is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextClock tcTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final IVerticalGridView vgvNotification;

  public NotificationDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glEnd,
      @NonNull ImageView ivNotification, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextClock tcTime, @NonNull TextView tvDate,
      @NonNull IVerticalGridView vgvNotification) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.ivNotification = ivNotification;
    this.pbLoading = pbLoading;
    this.tcTime = tcTime;
    this.tvDate = tvDate;
    this.vgvNotification = vgvNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root get layout params from it; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every lookup either stores its view or breaks out with id holding the failed id, so the
    // throw after this block always names the first miss.
    missingId: {
      id = R.id.gl_end;
      // A Guideline is a real child of the ConstraintLayout, so it is found and stored like any
      // other view.
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Looked up as a plain View because the included layout's root class is decided by that
      // layout, not by this one.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Delegates the children of the included layout to ViewLoadingBinding; any checks that
      // method makes run before tc_time and the later ids are looked up here.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tc_time;
      TextClock tcTime = ViewBindings.findChildViewById(rootView, id);
      if (tcTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.vgv_notification;
      // The grid is a project class, so the view with this id must be that class or a subclass, or
      // the cast fails with a ClassCastException.
      IVerticalGridView vgvNotification = ViewBindings.findChildViewById(rootView, id);
      if (vgvNotification == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new NotificationDialogBinding((ConstraintLayout) rootView, glEnd, ivNotification,
          binding_pbLoading, tcTime, tvDate, vgvNotification);
    }
    // For example, if pb_loading and tv_date are both absent, only pb_loading is reported, as it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
