/*
 * Binds the favourite channel row holder's six view fields to views found in an inflated row, and
 * clears them again on unbind. Each lookup casts the view to the field's widget type. unbind drops
 * the holder reference before nulling the fields, so a second call is detected.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class LiveTVFavoriteChannelAdapter$LiveTVChannelViewHolder_ViewBinding implements Unbinder {
    private LiveTVFavoriteChannelAdapter.LiveTVChannelViewHolder target;

    public LiveTVFavoriteChannelAdapter$LiveTVChannelViewHolder_ViewBinding(LiveTVFavoriteChannelAdapter.LiveTVChannelViewHolder target, View source) {
        this.target = target;

        // Lookups run in field order and fail on the first id missing from source, naming that
        // field in the error.
        target.iv_timeshift = Utils.findRequiredViewAsType(source, R.id.iv_timeshift, "field 'iv_timeshift'", ImageView.class);
        target.tv_channel_number = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
        target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
        target.tv_channel_type = Utils.findRequiredViewAsType(source, R.id.tv_channel_type, "field 'tv_channel_type'", TextView.class);
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        target.iv_favorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'iv_favorite'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveTVFavoriteChannelAdapter.LiveTVChannelViewHolder target = this.target;
        // Throws when unbind is called again after the target was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_timeshift = null;
        target.tv_channel_number = null;
        target.tv_channel_name = null;
        target.tv_channel_type = null;
        target.rl_container = null;
        target.iv_favorite = null;
    }
}
