/*
 * Binds the highlight channel row holder's five view fields to views found in an inflated row and
 * clears them on unbind. Each id is looked up under source and cast to the field's widget type. A
 * missing id makes the constructor fail with the quoted field description.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class LiveTVHighlightChannelAdapter$LiveTVChannelViewHolder_ViewBinding implements Unbinder {
    private LiveTVHighlightChannelAdapter.LiveTVChannelViewHolder target;

    public LiveTVHighlightChannelAdapter$LiveTVChannelViewHolder_ViewBinding(LiveTVHighlightChannelAdapter.LiveTVChannelViewHolder target, View source) {
        this.target = target;

        target.iv_timeshift = Utils.findRequiredViewAsType(source, R.id.iv_timeshift, "field 'iv_timeshift'", ImageView.class);
        target.tv_channel_number = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
        target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
        target.tv_channel_type = Utils.findRequiredViewAsType(source, R.id.tv_channel_type, "field 'tv_channel_type'", TextView.class);
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LiveTVHighlightChannelAdapter.LiveTVChannelViewHolder target = this.target;
        // Unbinding is one-shot: the target is cleared first, so a repeat call throws instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_timeshift = null;
        target.tv_channel_number = null;
        target.tv_channel_name = null;
        target.tv_channel_type = null;
        target.rl_container = null;
    }
}
