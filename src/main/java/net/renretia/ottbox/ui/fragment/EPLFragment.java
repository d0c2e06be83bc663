/*
 * Shows a football schedule as a vertical list of match groups beside a list of the selected
 * group's matches, and starts playback when a match is clicked. onCreateView sets up both
 * adapters, then loadSchedule fetches the groups; showGroups shows the first group's matches and
 * tells loadListener. Focusing a group swaps the match list after a short delay, and clicking a
 * match either loads its video detail and opens the player or opens the live TV screen on the
 * match's channel. Callbacks post UI work only while the activity held by activityRef is alive,
 * and contentId and category are kept so a retry through callback reloads the same item.
 */
package net.renretia.ottbox.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import common.BaseFragment;
import common.Analytics;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.ItemClickListener;
import common.ItemFocusListener;
import common.LoadCallback;
import common.Navigator;
import common.ResponseCallback;
import common.ScheduleGroup;
import common.ScheduleMatch;
import common.VodDetail;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.activity.LiveTVActivity;
import net.renretia.ottbox.ui.activity.VODPremierLeagueFinalActivity;
import net.renretia.ottbox.ui.adapter.MatchScheduleGroupV2Adapter;
import net.renretia.ottbox.ui.adapter.ScheduleGroupV2Adapter;

public class EPLFragment extends BaseFragment {

    @BindView(R.id.vgv_group_schedule)
    VerticalGridView vgv_group_schedule;
    @BindView(R.id.vgv_match_schedule)
    VerticalGridView vgv_match_schedule;
    @BindView(R.id.tv_error_epl)
    TextView tv_error_epl;
    @BindView(R.id.pb_epl)
    ProgressBar pb_epl;
    @BindView(R.id.v_shadow_match)
    View v_shadow_match;
    @BindView(R.id.v_shadow_group)
    View v_shadow_group;

    /**
     * Weak copy of the activity, checked before each callback touches the UI; the activity field
     * itself is used for the actual calls.
     */
    WeakReference<Activity> activityRef;

    VODPremierLeagueFinalActivity activity;
    ScheduleGroupV2Adapter groupAdapter;
    MatchScheduleGroupV2Adapter matchAdapter;
    ArrayList<ScheduleGroup> groups;
    ArrayList<ScheduleMatch> matches;

    LoadCallback loadListener;

    /**
     * Pending delayed switch of the match list; at most one runs, since each new group focus
     * cancels the previous one.
     */
    CountDownTimer groupScrollTimer;

    public static EPLFragment newInstance(VODPremierLeagueFinalActivity activity, LoadCallback loadListener) {
        EPLFragment fragment = new EPLFragment();
        fragment.activity = activity;
        fragment.activityRef = new WeakReference<Activity>(activity);
        fragment.loadListener = loadListener;
        return fragment;
    }

    /**
     * The category only chooses the image type: "standing_image", in any case, gives 1 and
     * anything else 0. The detail is stored in DataStore before the player opens. A null detail
     * shows the no-data error; both error paths use callback, which retries with the saved
     * contentId and category.
     */
    private void loadContent(final String contentId, final String category) {
        showLoading();
        this.contentId = contentId;
        this.category = category;
        RenreTiaApplication.getApiHelper().getVodDetail(contentId, new ResponseCallback<VodDetail>() {
            public void onSuccess(final VodDetail vodDetail) {
                if (isActivityAlive(activityRef)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if(vodDetail != null){
                                vodDetail.setImageType(category.equalsIgnoreCase("standing_image") ? 1 : 0);
                                DataStore.getInstance().setVodDetail(vodDetail);
                                Navigator.openPlayer(activity, Navigator.Destination.VOD_PLAYER, vodDetail, 0);
                            } else {
                                showError(activity, R.string.error_no_data, callback);
                            }
                        }
                    });
                }
            }

            public void onError(final int errCode) {
                if (isActivityAlive(activityRef)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showError(activity, errCode, callback);
                        }
                    });
                }
            }
        });
    }

    /**
     * The last item loadContent was asked for, reused when the error is confirmed.
     */
    private String contentId, category;

    DialogCallback callback = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            loadContent(contentId, category);
        }

        @Override
        public void onCancel() {
            super.onCancel();
            Navigator.open(activity, Navigator.Destination.HOME, null);
        }
    };

    /**
     * Null or empty input changes nothing and does not notify loadListener. Otherwise the match
     * list starts on the first group.
     */
    private void showGroups(ArrayList<ScheduleGroup> input) {
        if (input != null && input.size() > 0) {
            groups.clear();
            groups.addAll(input);
            groupAdapter.setItems(groups);
            matches = groups.get(0).getMatches();
            matchAdapter.setMatches(matches);
            v_shadow_match.setVisibility(View.VISIBLE);
            v_shadow_group.setVisibility(View.VISIBLE);
            if(loadListener != null){
                loadListener.onLoaded();
            }
        }
    }

    /**
     * Must run before loadSchedule, since the schedule callbacks fill groups and the adapters
     * created here.
     */
    private void setupAdapters() {
        groups = new ArrayList<ScheduleGroup>();
        matches = new ArrayList<ScheduleMatch>();

        groupAdapter = new ScheduleGroupV2Adapter(activity);
        groupAdapter.setItemFocusListener(new ItemFocusListener() {
            @Override
            public void onItemFocus(View view, boolean focused, final int pos) {
                if(focused){
                    // Delay switching the match list so fast scrolling through groups does not reload it each step
                    if(groupScrollTimer != null){
                        groupScrollTimer.cancel();
                        groupScrollTimer = null;
                    }
                    // With a 500 ms total, onFinish fires once half a second after the last focus
                    // change; if focus moves through groups 2, 3 and 4 within that time, only
                    // group 4's matches load. The match grid goes back to its first row only when
                    // the new group has matches.
                    groupScrollTimer = new CountDownTimer(500, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            groupAdapter.setSelectedPosition(pos);
                            matches = groups.get(pos).getMatches();
                            matchAdapter.setMatches(matches);
                            if(groups.get(pos).getMatches().size() > 0){
                                vgv_match_schedule.setSelectedPosition(0);
                            }
                        }
                    }.start();
                }
            }
        });
        vgv_group_schedule.setNumColumns(1);
        vgv_group_schedule.setAdapter(groupAdapter);

        matchAdapter = new MatchScheduleGroupV2Adapter(activity);
        matchAdapter.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes matches, the list last handed to matchAdapter, so the two stay
                // aligned.
                ScheduleMatch match = matches.get(pos);
                // A match with a null or empty content ID gets the dialog below; one whose
                // isActive is false is ignored without feedback.
                if(match.getContentId() != null && !match.getContentId().equals("")) {
                    if (match.isActive()) {
                        if (match.isVod()) {
                            Analytics.sendEvent(activity, "epl", "vod", "play", match.getTeam1Name() + " - " + match.getTeam2Name(), match.getContentId());
                            // An empty category makes loadContent use image type 0.
                            loadContent(match.getContentId(), "");
                        } else {
                            Analytics.sendEvent(activity, "epl", "livetv", "play", match.getTeam1Name() + " - " + match.getTeam2Name(), match.getContentId());
                            // When isLive reports the start time as live, the channel opens as is;
                            // otherwise the start time, formatted by formatRelativeTime, is passed
                            // as TIME_CHANNEL_PLAY along with the channel ID.
                            if(matchAdapter.isLive(match.getStartTime())){
                                Intent intent = new Intent(activity, LiveTVActivity.class);
                                intent.putExtra("CHANNEL_ID", match.getContentId());
                                startActivity(intent);
                            } else {
                                String time = matchAdapter.formatRelativeTime(String.valueOf(match.getStartTime()));
                                Intent intent = new Intent(activity, LiveTVActivity.class);
                                intent.putExtra("CHANNEL_ID", match.getContentId());
                                intent.putExtra("TIME_CHANNEL_PLAY", time);
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    // Confirm does nothing beyond the base behavior; cancel opens the home screen.
                    DialogHelper.showDialog(activity, null,
                            getResources().getString(R.string.error_item_delete_2), getResources().getString(R.string.text_back), getResources().getString(R.string.text_home),
                            new DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    super.onConfirm();
                                }

                                @Override
                                public void onCancel() {
                                    super.onCancel();
                                    Navigator.open(activity, Navigator.Destination.HOME, null);
                                }
                            });
                }
            }
        });
        vgv_match_schedule.setNumColumns(1);
        vgv_match_schedule.setAdapter(matchAdapter);
    }

    /**
     * The progress bar is shown and the error text hidden before the request, and each callback
     * hides the progress bar again.
     */
    public void loadSchedule() {
        setProgressVisible(pb_epl, true);
        showMessage(tv_error_epl, null, false);
        RenreTiaApplication.getApiHelper().getMatchSchedule(new ResponseCallback<ArrayList<ScheduleGroup>>() {
            public void onError(final int errCode) {
                if (isActivityAlive(activityRef)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setProgressVisible(pb_epl, false);
                            // errCode goes to getString, so it is read as a string resource ID.
                            showMessage(tv_error_epl, getString(errCode), true);
                        }
                    });
                }
            }

            public void onSuccess(final ArrayList<ScheduleGroup> result) {
                if (isActivityAlive(activityRef)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setProgressVisible(pb_epl, false);
                            // An empty schedule shows the no-data text instead of touching the
                            // lists.
                            if (result.size() > 0) {
                                groups.clear();
                                groups.addAll(result);
                                showGroups(result);
                            } else {
                                showMessage(tv_error_epl, getString(R.string.error_no_data), true);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_epl, container, false);
        ButterKnife.bind(this, view);
        setupAdapters();
        loadSchedule();
        return view;
    }

    public VerticalGridView getGroupGrid() {
        return vgv_group_schedule;
    }

    public VerticalGridView getMatchGrid() {
        return vgv_match_schedule;
    }

    /**
     * Returns the index of the first match in the shown group whose isActive is true, or -1 when
     * there is none or the list is empty.
     */
    public int findLiveMatchIndex() {
        if (matches != null && matches.size() > 0) {
            for (int i = 0; i < matches.size(); i++) {
                if (matches.get(i).isActive()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Gives the same answer as findLiveMatchIndex() != -1, scanning the shown group's matches.
     */
    public boolean hasLiveMatch() {
        if (matches != null && matches.size() > 0) {
            for (ScheduleMatch match : matches) {
                if (match.isActive()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies the grid's selected row into the adapter's selection and redraws that row, so the
     * highlight follows the grid after focus moves.
     */
    public void refreshGroupSelection() {
        groupAdapter.setSelectedPosition(vgv_group_schedule.getSelectedPosition());
        groupAdapter.refreshItem(vgv_group_schedule.getSelectedPosition());
    }

    /**
     * Counts as focused when the grid holds the focused child; null-checked because the field is
     * null before binding and after unbind.
     */
    public boolean isGroupFocused(){
        return (vgv_group_schedule != null && vgv_group_schedule.getFocusedChild() != null);
    }

    public boolean isMatchFocused() {
        return (vgv_match_schedule != null && vgv_match_schedule.getFocusedChild() != null);
    }
}
