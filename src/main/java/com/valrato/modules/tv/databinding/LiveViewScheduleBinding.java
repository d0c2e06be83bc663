/*
 * Binds the schedule layout. Inflate places its views directly inside a caller-supplied parent,
 * and bind then finds six required children under that parent, three of them vertical grids, and
 * stores them with the parent as root. A missing child stops binding with an exception naming the
 * first absent id in lookup order.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class LiveViewScheduleBinding implements ViewBinding {
  /**
   * The same object given to bind; after inflate this is the parent group.
   */
  @NonNull
  public final View root;

  @NonNull
  public final ImageView ivCollapseExpandSchedule;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvDesAction;

  @NonNull
  public final IVerticalGridView vgvChannel;

  @NonNull
  public final IVerticalGridView vgvDate;

  @NonNull
  public final IVerticalGridView vgvSchedule;

  public LiveViewScheduleBinding(@NonNull View rootView,
      @NonNull ImageView ivCollapseExpandSchedule, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvDesAction, @NonNull IVerticalGridView vgvChannel,
      @NonNull IVerticalGridView vgvDate, @NonNull IVerticalGridView vgvSchedule) {
    this.root = rootView;
    this.ivCollapseExpandSchedule = ivCollapseExpandSchedule;
    this.pbLoading = pbLoading;
    this.tvDesAction = tvDesAction;
    this.vgvChannel = vgvChannel;
    this.vgvDate = vgvDate;
    this.vgvSchedule = vgvSchedule;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LiveViewScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go collapse icon, progress bar, text, then the channel, date and schedule grids. The
    // first null result breaks out with id still set to that view, so a layout lacking vgv_date
    // reports vgv_date even if vgv_schedule is missing as well.
    missingId: {
      id = R.id.iv_collapse_expand_schedule;
      ImageView ivCollapseExpandSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseExpandSchedule == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_des_action;
      TextView tvDesAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDesAction == null) {
        break missingId;
      }

      id = R.id.vgv_channel;
      IVerticalGridView vgvChannel = ViewBindings.findChildViewById(rootView, id);
      if (vgvChannel == null) {
        break missingId;
      }

      id = R.id.vgv_date;
      IVerticalGridView vgvDate = ViewBindings.findChildViewById(rootView, id);
      if (vgvDate == null) {
        break missingId;
      }

      id = R.id.vgv_schedule;
      IVerticalGridView vgvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (vgvSchedule == null) {
        break missingId;
      }

      return new LiveViewScheduleBinding(rootView, ivCollapseExpandSchedule, pbLoading, tvDesAction,
          vgvChannel, vgvDate, vgvSchedule);
    }
    // Only reached via a break, with id holding the failed lookup, converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveViewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflate with a parent attaches the new views to it, so bind searches parent rather than a
    // separately returned root.
    inflater.inflate(R.layout.live_view_schedule, parent);
    return bind(parent);
  }
}
