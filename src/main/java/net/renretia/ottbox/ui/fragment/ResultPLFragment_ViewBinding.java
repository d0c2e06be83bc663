/*
 * Binds eight ResultPLFragment fields: the result grid, result view, error text, progress bar,
 * title container and the week, month and year labels. Each is looked up in the inflated view by
 * id and checked against its expected type. unbind nulls every one of them and detaches the
 * target.
 */
package net.renretia.ottbox.ui.fragment;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.ResultScheduleGroupView;

public class ResultPLFragment_ViewBinding implements Unbinder {
  private ResultPLFragment target;

  public ResultPLFragment_ViewBinding(ResultPLFragment target, View source) {
    this.target = target;

    // The string names the field in the exception that findRequiredViewAsType raises when the id
    // is absent or the view has another type.
    target.hgv_schedule_group_result = Utils.findRequiredViewAsType(source, R.id.hgv_schedule_group_result, "field 'hgv_schedule_group_result'", HorizontalGridView.class);
    target.v_result_schedule = Utils.findRequiredViewAsType(source, R.id.v_result_schedule, "field 'v_result_schedule'", ResultScheduleGroupView.class);
    target.tv_error_schedule = Utils.findRequiredViewAsType(source, R.id.tv_error_schedule, "field 'tv_error_schedule'", TextView.class);
    target.pb_schedule = Utils.findRequiredViewAsType(source, R.id.pb_schedule, "field 'pb_schedule'", ProgressBar.class);
    target.ll_title_container = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'll_title_container'", LinearLayout.class);
    target.tv_week_title = Utils.findRequiredViewAsType(source, R.id.tv_week_title, "field 'tv_week_title'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultPLFragment target = this.target;
    // Throws on a repeated unbind. The target reference is cleared first, so every later call
    // fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hgv_schedule_group_result = null;
    target.v_result_schedule = null;
    target.tv_error_schedule = null;
    target.pb_schedule = null;
    target.ll_title_container = null;
    target.tv_week_title = null;
    target.tv_month = null;
    target.tv_year = null;
  }
}
