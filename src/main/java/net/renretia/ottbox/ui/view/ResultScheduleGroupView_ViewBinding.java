/*
 * Fills the week label and schedule grid fields of ResultScheduleGroupView from the inflated
 * layout, and clears them again on unbind.
 */
package net.renretia.ottbox.ui.view;

import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class ResultScheduleGroupView_ViewBinding implements Unbinder {

  private ResultScheduleGroupView target;

  public ResultScheduleGroupView_ViewBinding(ResultScheduleGroupView target, View source) {
    this.target = target;

    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.vgv_result_schedule = Utils.findRequiredViewAsType(source, R.id.vgv_result_schedule, "field 'vgv_result_schedule'", VerticalGridView.class);
  }

  @Override
  public void unbind() {
    ResultScheduleGroupView target = this.target;
    // unbind works only once: target is cleared first, so a second call finds null and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_week = null;
    target.vgv_result_schedule = null;
  }
}
