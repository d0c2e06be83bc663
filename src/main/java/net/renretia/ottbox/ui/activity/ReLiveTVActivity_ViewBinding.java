/*
 * Fills the eight view fields of ReLiveTVActivity from a root view and clears them again on
 * unbind. The constructor resolves each id with findRequiredViewAsType, which throws with the
 * quoted field name if a view is missing or has the wrong type.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.LiveTVPlayerView;
import net.renretia.ottbox.ui.view.LiveTVScheduleView;
import net.renretia.ottbox.ui.view.LiveTVVideoView;

public class ReLiveTVActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ReLiveTVActivity target;

  public ReLiveTVActivity_ViewBinding(ReLiveTVActivity target, View source) {
    this.target = target;

    // Every field is required; none of these lookups tolerates an absent view.
    target.cv_livetv_player = Utils.findRequiredViewAsType(source, R.id.cv_livetv_player, "field 'cv_livetv_player'", LiveTVPlayerView.class);
    target.cv_livetv_video = Utils.findRequiredViewAsType(source, R.id.cv_livetv_video, "field 'cv_livetv_video'", LiveTVVideoView.class);
    target.pd_loading = Utils.findRequiredViewAsType(source, R.id.pd_loading, "field 'pd_loading'", ProgressBar.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.tv_channel_number_user = Utils.findRequiredViewAsType(source, R.id.tv_channel_number_user, "field 'tv_channel_number_user'", TextView.class);
    target.cv_schedule_container = Utils.findRequiredViewAsType(source, R.id.cv_schedule_container, "field 'cv_schedule_container'", LiveTVScheduleView.class);
    target.rl_schedule_container = Utils.findRequiredViewAsType(source, R.id.rl_schedule_container, "field 'rl_schedule_container'", RelativeLayout.class);
    target.fl_channel_container = Utils.findRequiredViewAsType(source, R.id.fl_channel_container, "field 'fl_channel_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    final ReLiveTVActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.cv_livetv_player = null;
    target.cv_livetv_video = null;
    target.pd_loading = null;
    target.tv_error = null;
    target.tv_channel_number_user = null;
    target.cv_schedule_container = null;
    target.rl_schedule_container = null;
    target.fl_channel_container = null;
  }
}
