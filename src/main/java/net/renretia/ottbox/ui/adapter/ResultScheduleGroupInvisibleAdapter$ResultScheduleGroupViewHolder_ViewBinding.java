/*
 * Binds the three view fields of a
 * ResultScheduleGroupInvisibleAdapter.ResultScheduleGroupViewHolder to views found by id, and
 * clears them on unbind. The nested list is looked up as a leanback VerticalGridView, so the view
 * with that id must be of that class or construction fails. Every other id is required as well.
 */
package net.renretia.ottbox.ui.adapter;

import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class ResultScheduleGroupInvisibleAdapter$ResultScheduleGroupViewHolder_ViewBinding implements Unbinder {
  private ResultScheduleGroupInvisibleAdapter.ResultScheduleGroupViewHolder target;

  public ResultScheduleGroupInvisibleAdapter$ResultScheduleGroupViewHolder_ViewBinding(
      ResultScheduleGroupInvisibleAdapter.ResultScheduleGroupViewHolder target, View source) {
    this.target = target;

    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.vgv_result_schedule = Utils.findRequiredViewAsType(source, R.id.vgv_result_schedule, "field 'vgv_result_schedule'", VerticalGridView.class);
    target.rl_result_schedule_group_container = Utils.findRequiredViewAsType(source, R.id.rl_result_schedule_group_container, "field 'rl_result_schedule_group_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResultScheduleGroupInvisibleAdapter.ResultScheduleGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which makes a second unbind throw instead of running
    // again.
    this.target = null;

    target.tv_week = null;
    target.vgv_result_schedule = null;
    target.rl_result_schedule_group_container = null;
  }
}
