/*
 * Binds the views of a VODVMXPlayerActivity from an inflated layout and releases them again. The
 * constructor assigns each required view by id after a type check; unbind nulls those fields and
 * the activity reference.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.VODPlayerView;

public class VODVMXPlayerActivity_ViewBinding implements Unbinder {
    private VODVMXPlayerActivity target;

    public VODVMXPlayerActivity_ViewBinding(VODVMXPlayerActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is missing or the view has
        // another type.
        target.cv_vod_player_view = Utils.findRequiredViewAsType(source, R.id.cv_vod_player_view, "field 'cv_vod_player_view'", VODPlayerView.class);
        // The field pb_loading reads the id pb_loadding, so renaming the field leaves the lookup
        // unchanged.
        target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loadding, "field 'pb_loading'", ProgressBar.class);
        target.tv_episodevod = Utils.findRequiredViewAsType(source, R.id.tv_episodevod, "field 'tv_episodevod'", TextView.class);
        target.rl_choose_episode = Utils.findRequiredViewAsType(source, R.id.rl_choose_episode, "field 'rl_choose_episode'", RelativeLayout.class);
        target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    }

    @Override
    public void unbind() {
        VODVMXPlayerActivity target = this.target;
        // this.target is nulled right after, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cv_vod_player_view = null;
        target.pb_loading = null;
        target.tv_episodevod = null;
        target.rl_choose_episode = null;
        target.tv_error = null;
    }
}
