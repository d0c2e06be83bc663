/*
 * Loads schedule groups and shows each one as a MatchScheduleFragment page in a ViewPager.
 * onCreateView binds the views, takes the host activity, sets up the pager and starts the request.
 * On success the groups are copied in, one page is created per group and the list is handed to the
 * adapter. After a short delay the current page's grid gets focus and the LoadCallback is told
 * loading is done. Errors and empty results show a message in place of the pager.
 */
package net.renretia.ottbox.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.BaseFragment;
import common.LoadCallback;
import common.ResponseCallback;
import common.ScheduleGroup;
import common.SchedulePagerAdapter;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;

public class SchedulePLFragment extends BaseFragment {
    Activity activity;
    @BindView(R.id.vp_schedule) ViewPager vp_schedule;
    @BindView(R.id.tv_error_schedule) TextView tv_error_schedule;
    @BindView(R.id.pb_schedule) ProgressBar pb_schedule;

    /**
     * One page per entry in scheduleGroups, in the same order, rebuilt by each createPages call.
     */
    ArrayList<MatchScheduleFragment> pages;
    LoadCallback callback;
    SchedulePagerAdapter pagerAdapter;
    ArrayList<ScheduleGroup> scheduleGroups;

    public static SchedulePLFragment newInstance(Activity activity, LoadCallback callback){
        SchedulePLFragment f = new SchedulePLFragment();
        f.activity = activity;
        f.callback = callback;
        return f;
    }

    private void setupPager() {
        scheduleGroups = new ArrayList<>();
        // Pages are child fragments, so the pager adapter uses this fragment's child manager
        // rather than the activity's.
        pagerAdapter = new SchedulePagerAdapter(getChildFragmentManager(),activity);
        vp_schedule.setPageMargin((int) getResources().getDimension(R.dimen._30sdp));
        vp_schedule.setAdapter(pagerAdapter);
    }

    private void createPages() {
        pages = new ArrayList<>();
        for (ScheduleGroup group: scheduleGroups) {
            pages.add(MatchScheduleFragment.newInstance(activity,group));
        }
    }

    private void showPages(){
        vp_schedule.setVisibility(View.VISIBLE);
        createPages();
        pagerAdapter.setFragments(pages);
        requestFocusDelayed();
    }

    /**
     * Uses CountDownTimer as a one-shot delay of 500 ms; because the interval of 1000 is longer
     * than the total, onTick has nothing to do. The try block covers only creating and starting
     * the timer, not work done later in onFinish.
     */
    private void requestFocusDelayed() {
        try{
            CountDownTimer countDownTimer = new CountDownTimer(500, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Runs after the delay on the thread that started the timer.
                    // getCurrentFragment returns null when no groups are loaded, but showPages
                    // only runs after a non-empty load.
                    getCurrentFragment().getMatchGrid().requestFocus();
                    callback.onLoaded();
                }
            };

            countDownTimer.start();
        }catch (Exception ex){

        }
    }

    public void loadSchedule(){
        vp_schedule.setVisibility(View.GONE);
        setProgressVisible(pb_schedule,true);
        showMessage(tv_error_schedule,null,false);
        RenreTiaApplication.getApiHelper().getMatchSchedule(new ResponseCallback<ArrayList<ScheduleGroup>>() {
                @Override
                public void onError(final int error_code) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The response can arrive after the view is gone, so the posted work
                            // returns before touching any bound view.
                            if (!isViewAttached()) return;
                            vp_schedule.setVisibility(View.GONE);
                            setProgressVisible(pb_schedule,false);
                            showMessage(tv_error_schedule,getString(error_code),true);
                        }
                    });
                }

                @Override
                public void onSuccess(final ArrayList<ScheduleGroup> list) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isViewAttached()) return;
                            setProgressVisible(pb_schedule,false);
                            // An empty list shows the no-data message; pages are built only for a
                            // non-empty result.
                            if (list.size()>0) {
                                scheduleGroups.clear();
                                scheduleGroups.addAll(list);
                                showPages();
                            } else {
                                vp_schedule.setVisibility(View.GONE);
                                showMessage(tv_error_schedule,getString(R.string.error_no_data),true);
                            }
                        }
                    });
                }
            });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_schedule_pl,container,false);
        ButterKnife.bind(this,v);
        // Replaces any activity given to newInstance with the host activity.
        activity = getActivity();
        setupPager();
        loadSchedule();
        return v;
    }

    public MatchScheduleFragment getCurrentFragment(){
        // Returns null before the adapter exists or while no groups are loaded; otherwise it casts
        // the adapter's fragment at the pager's current position.
        return pagerAdapter!=null && scheduleGroups.size()>0 ? (MatchScheduleFragment) pagerAdapter.getFragment(vp_schedule.getCurrentItem()) : null;
    }
}
