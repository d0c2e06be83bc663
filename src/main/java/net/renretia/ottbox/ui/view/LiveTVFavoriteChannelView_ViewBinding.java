/*
 * Fills the grid and title fields of a LiveTVFavoriteChannelView by id from a source view, then
 * nulls both on unbind. Both lookups are required, so a layout that lacks either id, or holds the
 * wrong view type under it, throws while the binding is built. The target is kept only until
 * unbind, and a second unbind throws IllegalStateException.
 */
package net.renretia.ottbox.ui.view;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class LiveTVFavoriteChannelView_ViewBinding implements Unbinder {
    private LiveTVFavoriteChannelView target;

    public LiveTVFavoriteChannelView_ViewBinding(LiveTVFavoriteChannelView target, View source) {
        this.target = target;

        target.hgv_favorite_channels = Utils.findRequiredViewAsType(source, R.id.hgv_favorite_channels, "field 'hgv_favorite_channels'", HorizontalGridView.class);
        target.tv_favorite_livetv_channel = Utils.findRequiredViewAsType(source, R.id.tv_favorite_livetv_channel, "field 'tv_favorite_livetv_channel'", TextView.class);

    }

    @Override
    public void unbind() {
        LiveTVFavoriteChannelView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hgv_favorite_channels = null;
        target.tv_favorite_livetv_channel = null;
    }
}
