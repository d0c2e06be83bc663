/*
 * Fills BackupLiveTVActivity's view fields from a source view and clears them again. The
 * constructor looks each one up by id and type; unbind sets each to null and drops the target, so
 * a binding can be undone only once.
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

/**
 * Binds BackupLiveTVActivity's twelve views (ButterKnife 8.8's form, written by hand: the first commit has none).
 */
public class BackupLiveTVActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BackupLiveTVActivity target;

  public BackupLiveTVActivity_ViewBinding(BackupLiveTVActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type; the quoted text names the field in that error.
    target.cv_livetv_video = Utils.findRequiredViewAsType(source, R.id.cv_livetv_video, "field 'cv_livetv_video'", LiveTVVideoView.class);
    target.cv_livetv_player = Utils.findRequiredViewAsType(source, R.id.cv_livetv_player, "field 'cv_livetv_player'", LiveTVPlayerView.class);
    target.cv_livetv_channel_group = Utils.findRequiredViewAsType(source, R.id.cv_livetv_channel_group, "field 'cv_livetv_channel_group'", LiveTVChannelView.class);
    target.cv_livetv_package = Utils.findRequiredViewAsType(source, R.id.cv_livetv_package, "field 'cv_livetv_package'", LiveTVPackageView.class);
    target.cv_schedule_container = Utils.findRequiredViewAsType(source, R.id.cv_schedule_container, "field 'cv_schedule_container'", LiveTVScheduleView.class);
    target.cv_favorite_livetv_channel = Utils.findRequiredViewAsType(source, R.id.cv_favorite_livetv_channel, "field 'cv_favorite_livetv_channel'", LiveTVFavoriteChannelView.class);
    target.pd_loading = Utils.findRequiredViewAsType(source, R.id.pd_loading, "field 'pd_loading'", ProgressBar.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.tv_channel_number = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
    target.rl_livetv_channel_container = Utils.findRequiredViewAsType(source, R.id.rl_livetv_channel_container, "field 'rl_livetv_channel_container'", RelativeLayout.class);
    target.rl_schedule_container = Utils.findRequiredViewAsType(source, R.id.rl_schedule_container, "field 'rl_schedule_container'", RelativeLayout.class);
    // Every field set here needs a matching null in unbind, or the activity keeps holding the view
    // after the binding is undone.
    target.tv_channel_number_user = Utils.findRequiredViewAsType(source, R.id.tv_channel_number_user, "field 'tv_channel_number_user'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the views are still nulled through it.
    final BackupLiveTVActivity target = this.target;
    // A second unbind fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound.
    target.cv_livetv_video = null;
    target.cv_livetv_player = null;
    target.cv_livetv_channel_group = null;
    target.cv_livetv_package = null;
    target.cv_schedule_container = null;
    target.cv_favorite_livetv_channel = null;
    target.pd_loading = null;
    target.tv_error = null;
    target.tv_channel_number = null;
    target.rl_livetv_channel_container = null;
    target.rl_schedule_container = null;
    target.tv_channel_number_user = null;
  }
}
