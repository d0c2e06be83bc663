/*
 * Binds a MatchScheduleFragment's vertical grid and week label from its inflated view by resource
 * id and type, and clears both fields again when unbind is called.
 */
package net.renretia.ottbox.ui.fragment;

import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class MatchScheduleFragment_ViewBinding implements Unbinder {
  private MatchScheduleFragment target;

  public MatchScheduleFragment_ViewBinding(MatchScheduleFragment target, View source) {
    this.target = target;

    target.vgv_match_schedule = Utils.findRequiredViewAsType(source, R.id.vgv_match_schedule, "field 'vgv_match_schedule'", VerticalGridView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchScheduleFragment target = this.target;
    // A second unbind throws instead of silently nulling fields again, because the target
    // reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgv_match_schedule = null;
    target.tv_week = null;
  }
}
