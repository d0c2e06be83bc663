/*
 * Connects VODRelatedVideosView to its layout. The constructor looks up hgv_related_vod_videos in
 * source and stores it in the view's field, and unbind clears that field and the link to the view.
 */
package net.renretia.ottbox.ui.view;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class VODRelatedVideosView_ViewBinding implements Unbinder {
    private VODRelatedVideosView target;

    public VODRelatedVideosView_ViewBinding(VODRelatedVideosView target, View source) {
        this.target = target;

        target.hgv_related_vod_videos = Utils.findRequiredViewAsType(source, R.id.hgv_related_vod_videos, "field 'hgv_related_vod_videos'", HorizontalGridView.class);
    }

    @Override
    public void unbind() {
        VODRelatedVideosView target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hgv_related_vod_videos = null;
    }
}
