/*
 * Binds the views of a VODPlayerActivity from an inflated layout and releases them again. The
 * constructor looks up each required view by id, checks its type and assigns it to the activity
 * field; unbind nulls those fields and the activity reference.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.VODPlayerView;

public class VODPlayerActivity_ViewBinding implements Unbinder {
    private VODPlayerActivity target;

    public VODPlayerActivity_ViewBinding(VODPlayerActivity target, View source) {
        this.target = target;

        // A lookup throws IllegalStateException if the id is missing or the view has another type,
        // so a layout change fails here when binding.
        target.cv_vod_player_view = Utils.findRequiredViewAsType(source, R.id.cv_vod_player_view, "field 'cv_vod_player_view'", VODPlayerView.class);
        // The field names and layout ids differ here and for pb_loading below: this field reads
        // cv_vode_video_view and pb_loading reads pb_loadding, so renaming a field leaves the id
        // it looks up unchanged.
        target.cv_vod_exoplayer_view = Utils.findRequiredViewAsType(source, R.id.cv_vode_video_view, "field 'cv_vod_exoplayer_view'", SimpleExoPlayerView.class);
        target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loadding, "field 'pb_loading'", ProgressBar.class);
        target.tv_episodevod = Utils.findRequiredViewAsType(source, R.id.tv_episodevod, "field 'tv_episodevod'", TextView.class);
        target.rl_choose_episode = Utils.findRequiredViewAsType(source, R.id.rl_choose_episode, "field 'rl_choose_episode'", RelativeLayout.class);
        target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
        target.flAdsContainer = Utils.findRequiredViewAsType(source, R.id.flAdsContainer, "field 'flAdsContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        VODPlayerActivity target = this.target;
        // Clearing this.target right after this check makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cv_vod_player_view = null;
        target.cv_vod_exoplayer_view = null;
        target.pb_loading = null;
        target.tv_episodevod = null;
        target.rl_choose_episode = null;
        target.tv_error = null;
        target.flAdsContainer = null;
    }
}
