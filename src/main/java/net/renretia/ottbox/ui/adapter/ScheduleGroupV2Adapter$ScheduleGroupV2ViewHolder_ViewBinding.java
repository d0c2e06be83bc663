/*
 * Connects the schedule-group row holder to its layout: the constructor finds the group-name text
 * view in the row and stores it on the holder, and unbind clears that field and the stored target.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class ScheduleGroupV2Adapter$ScheduleGroupV2ViewHolder_ViewBinding implements Unbinder {
  private ScheduleGroupV2Adapter.ScheduleGroupV2ViewHolder target;

  public ScheduleGroupV2Adapter$ScheduleGroupV2ViewHolder_ViewBinding(
      ScheduleGroupV2Adapter.ScheduleGroupV2ViewHolder target, View source) {
    this.target = target;

    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleGroupV2Adapter.ScheduleGroupV2ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_group_name = null;
  }
}
