/*
 * Binds fifteen views of LiveTVActivity to its fields and sets them to null on unbind. It covers
 * the same ids as FinalV1LiveTVActivity's binding plus tv_channel_number_showing. The difference
 * is that the view at R.id.cv_livetv_video is taken as an ExoPlayer SimpleExoPlayerView and stored
 * in cv_simple_exoplayer, not as a LiveTVVideoView. The constructor must run after the layout is
 * in source's tree, and unbind may be called only once.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.LiveTVChannelView;
import net.renretia.ottbox.ui.view.LiveTVFavoriteChannelView;
import net.renretia.ottbox.ui.view.LiveTVPackageView;
import net.renretia.ottbox.ui.view.LiveTVPlayerView;
import net.renretia.ottbox.ui.view.LiveTVScheduleView;

public class LiveTVActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; kept only until unbind, which sets it to null so that a second
   * unbind throws.
   */
  private LiveTVActivity target;

  public LiveTVActivity_ViewBinding(LiveTVActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with IllegalStateException if the id is missing or the view is
    // of the wrong class, and its message names the field taken from the description string.
    target.cv_livetv_player = Utils.findRequiredViewAsType(source, R.id.cv_livetv_player, "field 'cv_livetv_player'", LiveTVPlayerView.class);
    // The id and the field name differ here: the lookup uses R.id.cv_livetv_video, but the
    // description, and so any failure message, says cv_simple_exoplayer. The view at that id must
    // be a SimpleExoPlayerView or a subclass.
    target.cv_simple_exoplayer = Utils.findRequiredViewAsType(source, R.id.cv_livetv_video, "field 'cv_simple_exoplayer'", SimpleExoPlayerView.class);
    target.cv_livetv_channel_group = Utils.findRequiredViewAsType(source, R.id.cv_livetv_channel_group, "field 'cv_livetv_channel_group'", LiveTVChannelView.class);
    target.cv_favorite_livetv_channel = Utils.findRequiredViewAsType(source, R.id.cv_favorite_livetv_channel, "field 'cv_favorite_livetv_channel'", LiveTVFavoriteChannelView.class);
    target.cv_livetv_package = Utils.findRequiredViewAsType(source, R.id.cv_livetv_package, "field 'cv_livetv_package'", LiveTVPackageView.class);
    target.rl_livetv_channel_container = Utils.findRequiredViewAsType(source, R.id.rl_livetv_channel_container, "field 'rl_livetv_channel_container'", RelativeLayout.class);
    target.pd_loading = Utils.findRequiredViewAsType(source, R.id.pd_loading, "field 'pd_loading'", ProgressBar.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.tv_channel_number = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
    target.tv_channel_number_user = Utils.findRequiredViewAsType(source, R.id.tv_channel_number_user, "field 'tv_channel_number_user'", TextView.class);
    target.tv_channel_number_showing = Utils.findRequiredViewAsType(source, R.id.tv_channel_number_showing, "field 'tv_channel_number_showing'", TextView.class);
    target.cv_schedule_container = Utils.findRequiredViewAsType(source, R.id.cv_schedule_container, "field 'cv_schedule_container'", LiveTVScheduleView.class);
    target.rl_schedule_container = Utils.findRequiredViewAsType(source, R.id.rl_schedule_container, "field 'rl_schedule_container'", RelativeLayout.class);
    target.iv_livetv_background = Utils.findRequiredViewAsType(source, R.id.iv_livetv_background, "field 'iv_livetv_background'", SimpleDraweeView.class);
    target.iv_schedule_background = Utils.findRequiredViewAsType(source, R.id.iv_schedule_background, "field 'iv_schedule_background'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    LiveTVActivity target = this.target;
    // Guards against a second unbind, since the line below clears this.target after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_livetv_player = null;
    // This list mirrors the constructor's assignments one for one. A field added above without a
    // matching null here would keep its view alive after unbind.
    target.cv_simple_exoplayer = null;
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
    target.iv_livetv_background = null;
    target.iv_schedule_background = null;
  }
}
