/*
 * Binds the eight view fields of a ResultScheduleAdapter.ResultScheduleViewHolder to views found
 * by id in the match row layout, and clears them on unbind. Each lookup is required, so a missing
 * id or a view of the wrong type makes construction fail with the field name in the message.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class ResultScheduleAdapter$ResultScheduleViewHolder_ViewBinding implements Unbinder {
  private ResultScheduleAdapter.ResultScheduleViewHolder target;

  public ResultScheduleAdapter$ResultScheduleViewHolder_ViewBinding(
      ResultScheduleAdapter.ResultScheduleViewHolder target, View source) {
    this.target = target;

    target.tv_date_group = Utils.findRequiredViewAsType(source, R.id.tv_date_group, "field 'tv_date_group'", TextView.class);
    // v_bottom_line is declared as a plain View, so it needs no cast and is looked up without a
    // target type.
    target.v_bottom_line = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'v_bottom_line'");
    target.tv_short_name_team1 = Utils.findRequiredViewAsType(source, R.id.tv_short_name_team1, "field 'tv_short_name_team1'", TextView.class);
    target.tv_short_name_team2 = Utils.findRequiredViewAsType(source, R.id.tv_short_name_team2, "field 'tv_short_name_team2'", TextView.class);
    target.iv_team1 = Utils.findRequiredViewAsType(source, R.id.iv_team1, "field 'iv_team1'", ImageView.class);
    target.iv_team2 = Utils.findRequiredViewAsType(source, R.id.iv_team2, "field 'iv_team2'", ImageView.class);
    target.tv_result_team1 = Utils.findRequiredViewAsType(source, R.id.tv_result_team1, "field 'tv_result_team1'", TextView.class);
    target.tv_result_team2 = Utils.findRequiredViewAsType(source, R.id.tv_result_team2, "field 'tv_result_team2'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultScheduleAdapter.ResultScheduleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared. A second unbind then finds null and throws,
    // so unbinding happens only once.
    this.target = null;

    target.tv_date_group = null;
    target.v_bottom_line = null;
    target.tv_short_name_team1 = null;
    target.tv_short_name_team2 = null;
    target.iv_team1 = null;
    target.iv_team2 = null;
    target.tv_result_team1 = null;
    target.tv_result_team2 = null;
  }
}
