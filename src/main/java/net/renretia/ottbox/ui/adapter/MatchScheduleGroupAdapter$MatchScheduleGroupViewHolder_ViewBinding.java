/*
 * Connects a match-schedule group row holder to its layout: the constructor looks up the week
 * title and the vertical grid by id and stores them in the holder, and unbind clears both fields
 * and the holder reference.
 */
package net.renretia.ottbox.ui.adapter;

import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

/**
 * Class dùng để kết nối View trong xml và view trong adapter ViewHolder
 */
public class MatchScheduleGroupAdapter$MatchScheduleGroupViewHolder_ViewBinding implements Unbinder {
    private MatchScheduleGroupAdapter.MatchScheduleGroupViewHolder target;

    public MatchScheduleGroupAdapter$MatchScheduleGroupViewHolder_ViewBinding(MatchScheduleGroupAdapter.MatchScheduleGroupViewHolder target,
                                                                              View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type.
        target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
        target.vgv_match_schedule = Utils.findRequiredViewAsType(source, R.id.vgv_match_schedule, "field 'vgv_match_schedule'", VerticalGridView.class);
    }

    @Override
    public void unbind() {
        MatchScheduleGroupAdapter.MatchScheduleGroupViewHolder target = this.target;
        // A null target means unbind already ran; a second call throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_week = null;
        target.vgv_match_schedule = null;
    }
}
