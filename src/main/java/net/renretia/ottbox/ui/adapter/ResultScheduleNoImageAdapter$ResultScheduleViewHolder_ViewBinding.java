/*
 * Binds the three view fields of a ResultScheduleNoImageAdapter.ResultScheduleViewHolder to views
 * found by id in the text-only match row, and clears them on unbind. Every lookup is required, so
 * a missing id fails construction; v_bottom_line is found as a plain View.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class ResultScheduleNoImageAdapter$ResultScheduleViewHolder_ViewBinding implements Unbinder {
  private ResultScheduleNoImageAdapter.ResultScheduleViewHolder target;

  public ResultScheduleNoImageAdapter$ResultScheduleViewHolder_ViewBinding(
      ResultScheduleNoImageAdapter.ResultScheduleViewHolder target, View source) {
    this.target = target;

    target.tv_date_group = Utils.findRequiredViewAsType(source, R.id.tv_date_group, "field 'tv_date_group'", TextView.class);
    target.v_bottom_line = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'v_bottom_line'");
    target.tv_short_name_team2 = Utils.findRequiredViewAsType(source, R.id.tv_short_name_team2, "field 'tv_short_name_team2'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultScheduleNoImageAdapter.ResultScheduleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws rather than clearing the fields twice.
    this.target = null;

    target.tv_date_group = null;
    target.v_bottom_line = null;
    target.tv_short_name_team2 = null;
  }
}
