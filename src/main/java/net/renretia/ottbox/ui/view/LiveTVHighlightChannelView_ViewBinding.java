/*
 * Looks up the grid of a LiveTVHighlightChannelView under the id hgv_favorite_channels and stores
 * it, then nulls it on unbind. The lookup throws if the id is missing or its view is not a
 * HorizontalGridView. unbind may run only once.
 */
package net.renretia.ottbox.ui.view;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class LiveTVHighlightChannelView_ViewBinding implements Unbinder {
    private LiveTVHighlightChannelView target;

    public LiveTVHighlightChannelView_ViewBinding(LiveTVHighlightChannelView target, View source) {
        this.target = target;

        target.hgv_favorite_channels = Utils.findRequiredViewAsType(source, R.id.hgv_favorite_channels, "field 'hgv_favorite_channels'", HorizontalGridView.class);

    }

    @Override
    public void unbind() {
        LiveTVHighlightChannelView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hgv_favorite_channels = null;
    }
}
