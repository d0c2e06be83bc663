/*
 * Shows match result groups in a single-row horizontal grid with a title of round, month and year,
 * and reports to a LoadCallback once results are on screen. onCreateView binds the views, builds
 * the adapter and a custom item animator, and then starts the request. The API callback posts to
 * the UI thread and shows either the results, a no-data message or an error. showPreviousWeek
 * re-adds a group from backupGroups and sets navigating. The animator hooks then clear that flag
 * when the add or remove animation ends, so callers can check isNavigating before starting another
 * step.
 */
package net.renretia.ottbox.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.BaseFragment;
import common.LoadCallback;
import common.ResponseCallback;
import common.ScheduleGroup;
import common.Logger;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.ResultScheduleGroupAdapter;
import net.renretia.ottbox.ui.view.ResultScheduleGroupView;

public class ResultPLFragment extends BaseFragment {
    Activity activity;
    @BindView(R.id.hgv_schedule_group_result) HorizontalGridView hgv_schedule_group_result;
    @BindView(R.id.v_result_schedule) ResultScheduleGroupView v_result_schedule;
    @BindView(R.id.tv_error_schedule) TextView tv_error_schedule;
    @BindView(R.id.pb_schedule) ProgressBar pb_schedule;
    @BindView(R.id.ll_title_container) LinearLayout ll_title_container;
    @BindView(R.id.tv_week_title) TextView tv_week_title;
    @BindView(R.id.tv_month) TextView tv_month;
    @BindView(R.id.tv_year) TextView tv_year;

    LoadCallback callback;
    ResultScheduleGroupAdapter adapter;
    ArrayList<ScheduleGroup> scheduleGroups;
    ArrayList<ScheduleGroup> backupGroups;
    /**
     * At -1, showPreviousWeek adds nothing, and each call that does add lowers it by one, stepping
     * backwards through backupGroups.
     */
    private int currentIndex = -1;
    /**
     * True while a week change is in progress. It is cleared in endAnimation once the tracked
     * animation has run, or at once when no step is possible.
     */
    private boolean navigating = false;
    /**
     * pendingSelect and removing say which animation a step waits for, and addDone and removeDone
     * record that the animator has seen it, so endAnimation acts only after the right add or
     * remove has started.
     */
    boolean pendingSelect = false;
    boolean removing = false;
    boolean removeDone=false;
    boolean addDone = false;
    /**
     * Activity and callback are stored on the instance before onCreateView runs, because
     * loadSchedule posts through activity.runOnUiThread and showResults calls callback.onLoaded.
     */
    public static ResultPLFragment newInstance(Activity activity, LoadCallback callback){
        ResultPLFragment f = new ResultPLFragment();
        f.activity = activity;
        f.callback = callback;
        return f;
    }

    private void showTitle(ScheduleGroup group){
        ll_title_container.setVisibility(View.VISIBLE);
        tv_week_title.setText("K\u1ebeT QU\u1ea2 V\u00d2NG "+group.getRound());
        // The month is upper-cased and the year is shown as returned by the group.
        tv_month.setText(group.getMonth().toUpperCase());
        tv_year.setText(group.getYear());
    }

    private void setupAdapter() {
        scheduleGroups = new ArrayList<>();
        backupGroups = new ArrayList<>();
        adapter = new ResultScheduleGroupAdapter(activity);
        hgv_schedule_group_result.setAdapter(adapter);
        hgv_schedule_group_result.setNumRows(1);
        // Hooks into add and remove animations so focus and the navigating flag change only after
        // the grid has visibly updated.
        hgv_schedule_group_result.setItemAnimator(new DefaultItemAnimator(){
            @Override
            public boolean animateAdd(RecyclerView.ViewHolder recyclerViewHolder) {
                Logger.log("animateAdd");
                // Only an add made while pendingSelect is set counts as the awaited add; other
                // adds are just logged.
                if (pendingSelect){
                    addDone = true;
                }
                return super.animateAdd(recyclerViewHolder);
            }

            @Override
            public boolean animateRemove(RecyclerView.ViewHolder recyclerViewHolder) {
                Logger.log("animateRemove");
                if (removing){
                    removeDone = true;
                }
                return super.animateRemove(recyclerViewHolder);
            }

            @Override
            public boolean animateChange(RecyclerView.ViewHolder recyclerViewHolder, RecyclerView.ViewHolder recyclerViewHolder2, int i, int i1, int i2, int i3) {
                Logger.log("animateChange");
                return super.animateChange(recyclerViewHolder, recyclerViewHolder2, i, i1, i2, i3);
            }

            @Override
            public boolean animateMove(RecyclerView.ViewHolder recyclerViewHolder, int i, int i1, int i2, int i3) {
                return super.animateMove(recyclerViewHolder, i, i1, i2, i3);
            }

            @Override
            public void endAnimations() {
                super.endAnimations();
                Logger.log("endAnimations");
            }

            @Override
            public void endAnimation(RecyclerView.ViewHolder w) {
                super.endAnimation(w);
                // Both flags must be set, so an endAnimation for another holder that arrives
                // before the add was seen changes nothing. Once both are set, the first item is
                // selected, the grid takes focus and navigation is allowed again.
                if (pendingSelect) {
                    if (addDone){
                        hgv_schedule_group_result.setSelectedPosition(0);
                        hgv_schedule_group_result.requestFocus();
                        navigating = false;
                    }
                }
                if (removing){
                    if (removeDone){
                        navigating = false;
                    }
                }
                Logger.log("endAnimation");
            }
        });
        // Durations are in milliseconds: adds and moves take 50, removes and changes take 150.
        hgv_schedule_group_result.getItemAnimator().setAddDuration(50);
        hgv_schedule_group_result.getItemAnimator().setMoveDuration(50);
        hgv_schedule_group_result.getItemAnimator().setRemoveDuration(150);
        hgv_schedule_group_result.getItemAnimator().setChangeDuration(150);
    }

    private void showResults(){
        hgv_schedule_group_result.setVisibility(View.VISIBLE);
        // backupGroups gets its own list holding the same group objects before the adapter
        // receives scheduleGroups, so showPreviousWeek can look groups up by index there.
        copyGroups();
        adapter.setGroups(scheduleGroups);
        // scheduleGroups is non-empty here, because onSuccess calls showResults only when the list
        // size is above zero.
        showTitle(scheduleGroups.get(0));
        hgv_schedule_group_result.requestFocus();
        callback.onLoaded();
    }

    /**
     * Shallow copy: the list is separate, but both lists share the same ScheduleGroup objects.
     */
    private void copyGroups() {
        backupGroups.clear();
        for (ScheduleGroup g: scheduleGroups) {
            backupGroups.add(g);
        }
    }

    /**
     * Hides the grid, title and result view, shows progress and clears any old error before each
     * request.
     */
    public void loadSchedule(){
        hgv_schedule_group_result.setVisibility(View.GONE);
        ll_title_container.setVisibility(View.GONE);
        v_result_schedule.setVisibility(View.GONE);
        setProgressVisible(pb_schedule,true);
        showMessage(tv_error_schedule,null,false);
        RenreTiaApplication.getApiHelper().getResultSchedule(new ResponseCallback<ArrayList<ScheduleGroup>>() {
            @Override
            public void onError(final int error_code) {
                // The response may arrive off the UI thread, so every view change is posted to the
                // activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hgv_schedule_group_result.setVisibility(View.GONE);
                        ll_title_container.setVisibility(View.GONE);
                        v_result_schedule.setVisibility(View.GONE);
                        setProgressVisible(pb_schedule,false);
                        // error_code is used as a string resource id for the message text.
                        showMessage(tv_error_schedule,getString(error_code),true);
                    }
                });
            }

            @Override
            public void onSuccess(final ArrayList<ScheduleGroup> list) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setProgressVisible(pb_schedule,false);
                        // An empty list shows the no-data message instead of results, so index 0
                        // is never read from an empty list.
                        if (list.size()>0) {
                            scheduleGroups.clear();
                            scheduleGroups.addAll(list);
                            showResults();
                        } else {
                            hgv_schedule_group_result.setVisibility(View.GONE);
                            ll_title_container.setVisibility(View.GONE);
                            v_result_schedule.setVisibility(View.GONE);
                            showMessage(tv_error_schedule,getString(R.string.error_no_data),true);
                        }
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_result_pl,container,false);
        ButterKnife.bind(this,v);
        // setupAdapter must run before loadSchedule, because the callbacks fill scheduleGroups and
        // showResults uses adapter and backupGroups.
        setupAdapter();
        loadSchedule();
        return v;
    }

    /**
     * Re-adds the group at currentIndex to the adapter, then moves the index back by one and
     * refreshes the title from scheduleGroups.
     */
    public void showPreviousWeek() {
        navigating = true;
        if (currentIndex>=0) {
            pendingSelect = true;
            addDone = false;
            adapter.addGroup(backupGroups.get(currentIndex));
            currentIndex--;
            showFirstTitle();
        } else {
            // There is nothing to add, so no animation will clear the flag and it is reset here.
            navigating = false;
        }
    }

    /**
     * Needs a non-empty scheduleGroups; with an empty list, get(0) throws
     * IndexOutOfBoundsException.
     */
    public void showFirstTitle(){
        showTitle(scheduleGroups.get(0));
    }

    public HorizontalGridView getGridView(){
        return hgv_schedule_group_result;
    }

    public boolean isNavigating() {
        return navigating;
    }
}
