/*
 * Looks up LiveTVScheduleView's seven view fields by id in a source view and assigns them to the
 * target, then sets them back to null on unbind.
 */
package net.renretia.ottbox.ui.view;

import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class LiveTVScheduleView_ViewBinding implements Unbinder {
  private LiveTVScheduleView target;

  public LiveTVScheduleView_ViewBinding(LiveTVScheduleView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pre_date = Utils.findRequiredViewAsType(source, R.id.tv_pre_date, "field 'tv_pre_date'", TextView.class);
    target.tv_next_date = Utils.findRequiredViewAsType(source, R.id.tv_next_date, "field 'tv_next_date'", TextView.class);
    target.tv_current_date = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
    target.vgv_channel_schedule = Utils.findRequiredViewAsType(source, R.id.vgv_channel_schedule, "field 'vgv_channel_schedule'", VerticalGridView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.pd_loading = Utils.findRequiredViewAsType(source, R.id.pd_loading, "field 'pd_loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LiveTVScheduleView target = this.target;
    // unbind works only once; a second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the view's references to its children after unbinding.
    target.tv_title = null;
    target.tv_pre_date = null;
    target.tv_next_date = null;
    target.tv_current_date = null;
    target.vgv_channel_schedule = null;
    target.tv_error = null;
    target.pd_loading = null;
  }
}
