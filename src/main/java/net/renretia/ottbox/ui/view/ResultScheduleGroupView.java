/*
 * Shows a week label above a single-column vertical list of schedule matches. Every constructor
 * inflates the same layout into this view, binds both child views and installs one list adapter.
 * Callers then push the label with setWeek and the matches with setVGVResultSchedule.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.ScheduleMatch;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.ResultScheduleNoImageAdapter;

public class ResultScheduleGroupView extends RelativeLayout {
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.vgv_result_schedule)
    VerticalGridView vgv_result_schedule;

    ResultScheduleNoImageAdapter adapter;

    public ResultScheduleGroupView(Context context) {
        super(context);
        init();
    }

    public ResultScheduleGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ResultScheduleGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation has to come before binding, because the bound views are looked up among the
        // children this call adds.
        inflate(getContext(), R.layout.view_result_schedule_group, this);
        ButterKnife.bind(this);
        adapter = new ResultScheduleNoImageAdapter(getContext());

        vgv_result_schedule.setNumColumns(1);
        vgv_result_schedule.setAdapter(adapter);
    }

    public void setVGVResultSchedule(ArrayList<ScheduleMatch> displayItems) {
        adapter.setItems(displayItems);
    }

    public void setWeek(String week_no) {
        // Concatenating an empty string turns a null week_no into the text "null" instead of
        // passing null to setText.
        tv_week.setText(week_no + "");
    }
}
