/*
 * Binds a VODAnthologyVideosAdapter.VODAnthologyVideoViewHolder to its row: iv_thumb, tv_title and
 * rl_vod_related_video_container are found by id in the source view and cast to ImageView,
 * TextView and RelativeLayout, and unbind releases all three and the target.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class VODAnthologyVideosAdapter$VODAnthologyVideoViewHolder_ViewBinding implements Unbinder {
    private VODAnthologyVideosAdapter.VODAnthologyVideoViewHolder target;

    public VODAnthologyVideosAdapter$VODAnthologyVideoViewHolder_ViewBinding(VODAnthologyVideosAdapter.VODAnthologyVideoViewHolder target, View source) {
        this.target = target;

        // A required lookup fails here when the id is missing from the layout, instead of leaving
        // a null field.
        target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rl_vod_related_video_container = Utils.findRequiredViewAsType(source, R.id.rl_vod_related_video_container, "field 'rl_vod_related_video_container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VODAnthologyVideosAdapter.VODAnthologyVideoViewHolder target = this.target;
        // unbind may run once; a second call sees the cleared target and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_thumb = null;
        target.tv_title = null;
        target.rl_vod_related_video_container = null;
    }
}
