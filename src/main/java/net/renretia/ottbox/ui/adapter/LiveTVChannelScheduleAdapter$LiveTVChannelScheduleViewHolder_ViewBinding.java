/*
 * Fills the schedule row holder's five view fields from an inflated row and clears them again. The
 * constructor looks up each id under source, casts the view to the field's widget type and stores
 * it on the holder. unbind releases the holder and sets every field back to null, and it can run
 * only once per binding.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class LiveTVChannelScheduleAdapter$LiveTVChannelScheduleViewHolder_ViewBinding implements Unbinder {
    private LiveTVChannelScheduleAdapter.LiveTVChannelScheduleViewHolder target;

    /**
     * Utils.findRequiredViewAsType fails with the quoted field description when an id is absent
     * from source, so the row layout must contain all five views.
     */
    public LiveTVChannelScheduleAdapter$LiveTVChannelScheduleViewHolder_ViewBinding(LiveTVChannelScheduleAdapter.LiveTVChannelScheduleViewHolder target, View source) {
        this.target = target;

        target.rl_channel_schedule_container = Utils.findRequiredViewAsType(source, R.id.rl_channel_schedule_container, "field 'rl_channel_schedule_container'", RelativeLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_schedule_name = Utils.findRequiredViewAsType(source, R.id.tv_schedule_name, "field 'tv_schedule_name'", TextView.class);
        target.tv_live = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tv_live'", TextView.class);
        target.tv_replay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'tv_replay'", TextView.class);
    }

  @Override
  public void unbind() {
    LiveTVChannelScheduleAdapter.LiveTVChannelScheduleViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_channel_schedule_container = null;
    target.tv_time = null;
    target.tv_schedule_name = null;
    target.tv_live = null;
    target.tv_replay = null;
  }
}
