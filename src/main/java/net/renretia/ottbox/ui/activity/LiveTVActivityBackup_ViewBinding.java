/*
 * Binds thirteen views of LiveTVActivityBackup to the activity's fields and clears them on unbind.
 * The views are the player and video views, the channel, favourite-channel and package views, the
 * schedule view with its container, a loading bar, an error text and three channel-number texts.
 * The set matches FinalV1LiveTVActivity's binding, except that it adds tv_channel_number_showing
 * and has no background images. Bind once, after the layout exists under source, and unbind once.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.LiveTVChannelView;
import net.renretia.ottbox.ui.view.LiveTVFavoriteChannelView;
import net.renretia.ottbox.ui.view.LiveTVPackageView;
import net.renretia.ottbox.ui.view.LiveTVPlayerView;
import net.renretia.ottbox.ui.view.LiveTVScheduleView;
import net.renretia.ottbox.ui.view.LiveTVVideoView;

public class LiveTVActivityBackup_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, which also makes any later unbind call
   * throw.
   */
  private LiveTVActivityBackup target;

  public LiveTVActivityBackup_ViewBinding(LiveTVActivityBackup target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, stops the constructor
    // with an IllegalStateException. Fields assigned before that point keep their views, and the
    // fields after it stay unset.
    target.cv_livetv_player = Utils.findRequiredViewAsType(source, R.id.cv_livetv_player, "field 'cv_livetv_player'", LiveTVPlayerView.class);
    target.cv_livetv_video = Utils.findRequiredViewAsType(source, R.id.cv_livetv_video, "field 'cv_livetv_video'", LiveTVVideoView.class);
    target.cv_livetv_channel_group = Utils.findRequiredViewAsType(source, R.id.cv_livetv_channel_group, "field 'cv_livetv_channel_group'", LiveTVChannelView.class);
    target.cv_favorite_livetv_channel = Utils.findRequiredViewAsType(source, R.id.cv_favorite_livetv_channel, "field 'cv_favorite_livetv_channel'", LiveTVFavoriteChannelView.class);
    target.cv_livetv_package = Utils.findRequiredViewAsType(source, R.id.cv_livetv_package, "field 'cv_livetv_package'", LiveTVPackageView.class);
    target.rl_livetv_channel_container = Utils.findRequiredViewAsType(source, R.id.rl_livetv_channel_container, "field 'rl_livetv_channel_container'", RelativeLayout.class);
    target.pd_loading = Utils.findRequiredViewAsType(source, R.id.pd_loading, "field 'pd_loading'", ProgressBar.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.tv_channel_number = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
    target.tv_channel_number_user = Utils.findRequiredViewAsType(source, R.id.tv_channel_number_user, "field 'tv_channel_number_user'", TextView.class);
    // This third channel-number text must exist in any layout used with this activity. A layout
    // that carries only tv_channel_number and tv_channel_number_user fails here.
    target.tv_channel_number_showing = Utils.findRequiredViewAsType(source, R.id.tv_channel_number_showing, "field 'tv_channel_number_showing'", TextView.class);
    target.cv_schedule_container = Utils.findRequiredViewAsType(source, R.id.cv_schedule_container, "field 'cv_schedule_container'", LiveTVScheduleView.class);
    target.rl_schedule_container = Utils.findRequiredViewAsType(source, R.id.rl_schedule_container, "field 'rl_schedule_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveTVActivityBackup target = this.target;
    // Throws on a repeated unbind, because the next line has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_livetv_player = null;
    target.cv_livetv_video = null;
    target.cv_livetv_channel_group = null;
    target.cv_favorite_livetv_channel = null;
    target.cv_livetv_package = null;
    target.rl_livetv_channel_container = null;
    target.pd_loading = null;
    target.tv_error = null;
    target.tv_channel_number = null;
    target.tv_channel_number_user = null;
    target.tv_channel_number_showing = null;
    target.cv_schedule_container = null;
    target.rl_schedule_container = null;
  }
}
