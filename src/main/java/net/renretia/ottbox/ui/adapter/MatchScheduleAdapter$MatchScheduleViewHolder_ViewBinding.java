/*
 * Connects a match-schedule row holder to its row layout: the constructor looks up six views by id
 * in the source view and stores each in the holder field of the same name, and unbind sets those
 * fields back to null. The binding keeps the holder until unbind, so it can be cleared only once.
 */
package net.renretia.ottbox.ui.adapter;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

/**
 * Class dùng để kết nối View trong xml và view trong adapter ViewHolder
 */
public class MatchScheduleAdapter$MatchScheduleViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses it to detect a second call.
     */
    private MatchScheduleAdapter.MatchScheduleViewHolder target;

    public MatchScheduleAdapter$MatchScheduleViewHolder_ViewBinding(MatchScheduleAdapter.MatchScheduleViewHolder target,
                                                                    View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field from its
        // description string, when the id is missing from the layout or the view has another type.
        target.prl_content_container = Utils.findRequiredViewAsType(source, R.id.prl_content_container, "field 'prl_content_container'", PercentRelativeLayout.class);
        target.tv_match_name = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tv_match_name'", TextView.class);
        target.tv_match_datetime = Utils.findRequiredViewAsType(source, R.id.tv_match_datetime, "field 'tv_match_datetime'", TextView.class);
        target.iv_team1 = Utils.findRequiredViewAsType(source, R.id.iv_team1, "field 'iv_team1'", ImageView.class);
        target.iv_team2 = Utils.findRequiredViewAsType(source, R.id.iv_team2, "field 'iv_team2'", ImageView.class);
        target.tv_live = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tv_live'", TextView.class);
    }

    @Override
    public void unbind() {
        MatchScheduleAdapter.MatchScheduleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prl_content_container = null;
        target.tv_match_name = null;
        target.tv_match_datetime = null;
        target.iv_team1 = null;
        target.iv_team2 = null;
        target.tv_live = null;
    }
}
