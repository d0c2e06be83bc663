/*
 * Binds the four view fields of a ResultScheduleGroupAdapter.ResultScheduleGroupViewHolder to
 * views found by id in the group layout, and clears them on unbind. Every lookup is required, so a
 * missing id or a wrong view type makes construction fail.
 */
package net.renretia.ottbox.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class ResultScheduleGroupAdapter$ResultScheduleGroupViewHolder_ViewBinding implements Unbinder {
  private ResultScheduleGroupAdapter.ResultScheduleGroupViewHolder target;

  public ResultScheduleGroupAdapter$ResultScheduleGroupViewHolder_ViewBinding(
      ResultScheduleGroupAdapter.ResultScheduleGroupViewHolder target, View source) {
    this.target = target;

    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    // The nested list is looked up here as a RecyclerView. The invisible adapter's binding looks
    // up the same id in the same layout as a VerticalGridView, so that view must satisfy both
    // classes.
    target.vgv_result_schedule = Utils.findRequiredViewAsType(source, R.id.vgv_result_schedule, "field 'vgv_result_schedule'", RecyclerView.class);
    target.rl_result_schedule_group_container = Utils.findRequiredViewAsType(source, R.id.rl_result_schedule_group_container, "field 'rl_result_schedule_group_container'", RelativeLayout.class);
    target.fl_blur_background = Utils.findRequiredViewAsType(source, R.id.fl_blur_background, "field 'fl_blur_background'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ResultScheduleGroupAdapter.ResultScheduleGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind one-shot: a repeated call throws rather than clearing the
    // fields again.
    this.target = null;

    target.tv_week = null;
    target.vgv_result_schedule = null;
    target.rl_result_schedule_group_container = null;
    target.fl_blur_background = null;
  }
}
