/*
 * Connects the V2 schedule row holder to its row layout: the constructor finds seven views by id
 * and writes each into the holder field of the same name, and unbind nulls those fields and the
 * holder reference.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

/**
 * Class dùng để kết nối View trong xml và view trong adapter ViewHolder
 */
public class MatchScheduleGroupV2Adapter$ScheduleMatchGroupV2ViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MatchScheduleGroupV2Adapter.ScheduleMatchGroupV2ViewHolder target;

    public MatchScheduleGroupV2Adapter$ScheduleMatchGroupV2ViewHolder_ViewBinding(MatchScheduleGroupV2Adapter.ScheduleMatchGroupV2ViewHolder target,
                                                                                  View source) {
        this.target = target;

        // Lookups run in field order, and the first missing or wrongly typed view throws, leaving
        // the later fields unset.
        target.tv_date_group = Utils.findRequiredViewAsType(source, R.id.tv_date_group, "field 'tv_date_group'", TextView.class);
        target.tv_short_name_team1 = Utils.findRequiredViewAsType(source, R.id.tv_short_name_team1, "field 'tv_short_name_team1'", TextView.class);
        target.tv_short_name_team2 = Utils.findRequiredViewAsType(source, R.id.tv_short_name_team2, "field 'tv_short_name_team2'", TextView.class);
        target.iv_team1 = Utils.findRequiredViewAsType(source, R.id.iv_team1, "field 'iv_team1'", ImageView.class);
        target.iv_team2 = Utils.findRequiredViewAsType(source, R.id.iv_team2, "field 'iv_team2'", ImageView.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        target.rl_content_container = Utils.findRequiredViewAsType(source, R.id.rl_content_container, "field 'rl_content_container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MatchScheduleGroupV2Adapter.ScheduleMatchGroupV2ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are nulled the holder no longer keeps the row's views reachable.
        target.tv_date_group = null;
        target.tv_short_name_team1 = null;
        target.tv_short_name_team2 = null;
        target.iv_team1 = null;
        target.iv_team2 = null;
        target.tv_result = null;
        target.rl_content_container = null;
    }
}
