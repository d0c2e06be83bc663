/*
 * Binds SchedulePLFragment's pager, error text and progress bar from the inflated view by id and
 * expected type, and nulls all three on unbind.
 */
package net.renretia.ottbox.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class SchedulePLFragment_ViewBinding implements Unbinder {
  private SchedulePLFragment target;

  public SchedulePLFragment_ViewBinding(SchedulePLFragment target, View source) {
    this.target = target;

    target.vp_schedule = Utils.findRequiredViewAsType(source, R.id.vp_schedule, "field 'vp_schedule'", ViewPager.class);
    target.tv_error_schedule = Utils.findRequiredViewAsType(source, R.id.tv_error_schedule, "field 'tv_error_schedule'", TextView.class);
    target.pb_schedule = Utils.findRequiredViewAsType(source, R.id.pb_schedule, "field 'pb_schedule'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SchedulePLFragment target = this.target;
    // A repeated unbind throws, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_schedule = null;
    target.tv_error_schedule = null;
    target.pb_schedule = null;
  }
}
