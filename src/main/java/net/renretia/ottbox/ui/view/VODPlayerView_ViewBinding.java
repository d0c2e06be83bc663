/*
 * Connects sixteen views of the player layout to fields of VODPlayerView. These are an episode
 * button, the nested episode and bitrate pickers with their two containers, two title labels, six
 * transport image buttons, two duration labels and a seek bar. unbind clears every one of them and
 * can be called only once.
 */
package net.renretia.ottbox.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class VODPlayerView_ViewBinding implements Unbinder {

  private VODPlayerView target;

  /**
   * source must already hold the inflated player layout. Any of the sixteen ids that is missing,
   * or that belongs to a view of another class, makes the constructor throw.
   */
  public VODPlayerView_ViewBinding(VODPlayerView target, View source) {
    this.target = target;

    target.bt_episode = Utils.findRequiredViewAsType(source, R.id.bt_episode, "field 'bt_episode'", Button.class);
    // The episode and bitrate pickers are looked up with their own classes, so the layout must
    // declare them as VODEpisodeView and VODBitrateView. Their constructors have already inflated
    // their own content by this point.
    target.cv_vod_episode = Utils.findRequiredViewAsType(source, R.id.cv_vod_episode, "field 'cv_vod_episode'", VODEpisodeView.class);
    target.cv_vod_bitrate = Utils.findRequiredViewAsType(source, R.id.cv_vod_bitrate, "field 'cv_vod_bitrate'", VODBitrateView.class);
    target.rl_episode_container = Utils.findRequiredViewAsType(source, R.id.rl_episode_container, "field 'rl_episode_container'", RelativeLayout.class);
    target.rl_navigation_button_container = Utils.findRequiredViewAsType(source, R.id.rl_navigation_button_container, "field 'rl_navigation_button_container'", RelativeLayout.class);
    target.tv_english_title = Utils.findRequiredViewAsType(source, R.id.tv_english_title, "field 'tv_english_title'", TextView.class);
    target.tv_vietnam_title = Utils.findRequiredViewAsType(source, R.id.tv_vietnam_title, "field 'tv_vietnam_title'", TextView.class);
    target.bt_play = Utils.findRequiredViewAsType(source, R.id.bt_play, "field 'bt_play'", ImageButton.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", ImageButton.class);
    target.bt_previous = Utils.findRequiredViewAsType(source, R.id.bt_previous, "field 'bt_previous'", ImageButton.class);
    target.bt_setting = Utils.findRequiredViewAsType(source, R.id.bt_setting, "field 'bt_setting'", ImageButton.class);
    target.bt_rewind = Utils.findRequiredViewAsType(source, R.id.bt_rewind, "field 'bt_rewind'", ImageButton.class);
    target.bt_forward = Utils.findRequiredViewAsType(source, R.id.bt_forward, "field 'bt_forward'", ImageButton.class);
    target.tv_total_duration = Utils.findRequiredViewAsType(source, R.id.tv_total_duration, "field 'tv_total_duration'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.sb_duration = Utils.findRequiredViewAsType(source, R.id.sb_duration, "field 'sb_duration'", SeekBar.class);
  }

  @Override
  public void unbind() {
    VODPlayerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails on the check above instead
    // of running again.
    this.target = null;

    // Nulling the fields drops the references that VODPlayerView holds to its views.
    target.bt_episode = null;
    target.cv_vod_episode = null;
    target.cv_vod_bitrate = null;
    target.rl_episode_container = null;
    target.rl_navigation_button_container = null;
    target.tv_english_title = null;
    target.tv_vietnam_title = null;
    target.bt_play = null;
    target.bt_next = null;
    target.bt_previous = null;
    target.bt_setting = null;
    target.bt_rewind = null;
    target.bt_forward = null;
    target.tv_total_duration = null;
    target.tv_duration = null;
    target.sb_duration = null;
  }
}
