/*
 * Looks up the channel grid by id in a source view and stores it on a LiveTVChannelView, then
 * nulls that field on unbind. The lookup throws when the id is missing or its view is not a
 * HorizontalGridView. A second unbind throws IllegalStateException.
 */
package net.renretia.ottbox.ui.view;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class LiveTVChannelView_ViewBinding implements Unbinder {
    private LiveTVChannelView target;

    public LiveTVChannelView_ViewBinding(LiveTVChannelView target, View source) {
        this.target = target;

        target.hgv_channels = Utils.findRequiredViewAsType(source, R.id.hgv_channels, "field 'hgv_channels'", HorizontalGridView.class);

    }

    @Override
    public void unbind() {
        LiveTVChannelView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hgv_channels = null;
    }
}
