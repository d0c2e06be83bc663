/*
 * Wires fourteen views of FinalV1LiveTVActivity's layout into that activity's fields and releases
 * them on unbind: the player, video, channel, favourite-channel and package views, the schedule
 * view with its container, a loading bar, an error text, two channel-number texts and two
 * background images. Build this binding only once the layout sits under source, because every
 * lookup is required. One missing or mistyped id stops the whole binding. Call unbind once, when
 * the activity no longer needs its views.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.LiveTVChannelView;
import net.renretia.ottbox.ui.view.LiveTVFavoriteChannelView;
import net.renretia.ottbox.ui.view.LiveTVPackageView;
import net.renretia.ottbox.ui.view.LiveTVPlayerView;
import net.renretia.ottbox.ui.view.LiveTVScheduleView;
import net.renretia.ottbox.ui.view.LiveTVVideoView;

public class FinalV1LiveTVActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, so the binding stops holding the
   * activity and a second unbind is caught.
   */
  private FinalV1LiveTVActivity target;

  public FinalV1LiveTVActivity_ViewBinding(FinalV1LiveTVActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException naming the field when the
    // id is absent under source, and also when the view found is not of the given class. Such
    // failures therefore surface here rather than later as null fields.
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
    target.cv_schedule_container = Utils.findRequiredViewAsType(source, R.id.cv_schedule_container, "field 'cv_schedule_container'", LiveTVScheduleView.class);
    target.rl_schedule_container = Utils.findRequiredViewAsType(source, R.id.rl_schedule_container, "field 'rl_schedule_container'", RelativeLayout.class);
    target.iv_livetv_background = Utils.findRequiredViewAsType(source, R.id.iv_livetv_background, "field 'iv_livetv_background'", SimpleDraweeView.class);
    target.iv_schedule_background = Utils.findRequiredViewAsType(source, R.id.iv_schedule_background, "field 'iv_schedule_background'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    FinalV1LiveTVActivity target = this.target;
    // Guards against a second unbind: the first call sets this.target to null below, so any later
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the detached views be garbage-collected even while the
    // activity instance is still reachable.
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
    target.cv_schedule_container = null;
    target.rl_schedule_container = null;
    target.iv_livetv_background = null;
    target.iv_schedule_background = null;
  }
}
