/*
 * Binds each field of a LiveTVPlayerView to its child view found by id, and clears those fields
 * again on unbind. The constructor needs a view tree that already holds the inflated layout,
 * because findRequiredViewAsType throws for any id that is missing or has the wrong type.
 */
package net.renretia.ottbox.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class LiveTVPlayerView_ViewBinding implements Unbinder {
    private LiveTVPlayerView target;

    /**
     * source is the root searched for the ids. The target is kept so that unbind can null the same
     * fields.
     */
    public LiveTVPlayerView_ViewBinding(LiveTVPlayerView target, View source) {
        this.target = target;

        // The quoted field names appear only in the error raised when a view is missing or of the
        // wrong type.
        target.bt_live = Utils.findRequiredViewAsType(source, R.id.bt_live, "field 'bt_live'", Button.class);
        target.cv_vod_bitrate = Utils.findRequiredViewAsType(source, R.id.cv_vod_bitrate, "field 'cv_vod_bitrate'", VODBitrateView.class);
        target.iv_playback = Utils.findRequiredViewAsType(source, R.id.iv_playback, "field 'iv_playback'", ImageView.class);
        target.tv_english_title = Utils.findRequiredViewAsType(source, R.id.tv_english_title, "field 'tv_english_title'", TextView.class);
        target.tv_vietnam_title = Utils.findRequiredViewAsType(source, R.id.tv_vietnam_title, "field 'tv_vietnam_title'", TextView.class);
        target.bt_play = Utils.findRequiredViewAsType(source, R.id.bt_play, "field 'bt_play'", ImageButton.class);
        target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", ImageButton.class);
        target.bt_previous = Utils.findRequiredViewAsType(source, R.id.bt_previous, "field 'bt_previous'", ImageButton.class);
        target.bt_setting = Utils.findRequiredViewAsType(source, R.id.bt_setting, "field 'bt_setting'", ImageButton.class);
        target.bt_rewind = Utils.findRequiredViewAsType(source, R.id.bt_rewind, "field 'bt_rewind'", ImageButton.class);
        target.bt_forward = Utils.findRequiredViewAsType(source, R.id.bt_forward, "field 'bt_forward'", ImageButton.class);
        target.tv_total_duration = Utils.findRequiredViewAsType(source, R.id.tv_total_duration, "field 'tv_total_duration'", TextView.class);
        target.sb_duration = Utils.findRequiredViewAsType(source, R.id.sb_duration, "field 'sb_duration'", SeekBar.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveTVPlayerView target = this.target;
        // target is cleared on the first call, so a second unbind throws; each binding can be
        // released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view references held by the target.
        target.bt_live = null;
        target.cv_vod_bitrate = null;
        target.iv_playback = null;
        target.tv_english_title = null;
        target.tv_vietnam_title = null;
        target.bt_play = null;
        target.bt_next = null;
        target.bt_previous = null;
        target.bt_setting = null;
        target.bt_rewind = null;
        target.bt_forward = null;
        target.tv_total_duration = null;
        target.sb_duration = null;
        target.tv_duration = null;
    }
}
