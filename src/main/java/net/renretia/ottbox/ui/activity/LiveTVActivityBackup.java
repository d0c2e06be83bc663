/*
 * Plays live TV channels and recorded schedule items in a full-screen video view, driven by
 * remote-control keys and touch. onCreate fetches the channel list and orders favorites first.
 * handleIntentChannel then picks a start channel from the intent, a pending purchase or the saved
 * preference, and playChannel turns that channel's details into a stream URL for the video view.
 * Overlays (channel grid with favorites and packages, schedule, player controls) are toggled by
 * key handlers, and their visibility decides what each key does. API callbacks check
 * isActivityAlive and post UI work to the main thread; purchase and login events arrive through
 * EventBus only between onStart and onStop.
 */
package net.renretia.ottbox.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import common.Analytics;
import common.BaseActivity;
import common.CategoryInfo;
import common.Channel;
import common.ChannelItem;
import common.ChannelSchedule;
import common.Constants;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.FavoriteRef;
import common.ItemClickListener;
import common.LoginEvent;
import common.PackageItem;
import common.PurchaseErrorEvent;
import common.RegisterListener;
import common.ResponseCallback;
import common.ChannelScheduleData;
import common.ScreenUtils;
import common.StreamInfo;
import common.TimeFormatter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.ExtendedFunctionDialogLiveTV;
import net.renretia.ottbox.ui.view.LiveTVChannelView;
import net.renretia.ottbox.ui.view.LiveTVFavoriteChannelView;
import net.renretia.ottbox.ui.view.LiveTVPackageView;
import net.renretia.ottbox.ui.view.LiveTVPlayerView;
import net.renretia.ottbox.ui.view.LiveTVScheduleView;
import net.renretia.ottbox.ui.view.LiveTVVideoView;
import net.renretia.ottbox.ui.view.QnetRegisterDialog;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Receives the video view's prepared, error, info and completion callbacks itself; isScheduleMode
 * decides whether each callback treats the stream as a live channel or as a recorded schedule
 * item.
 */
public class LiveTVActivityBackup extends BaseActivity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {

    // number of channels shown per row in the channel grids
    private static final int COLUMNS_IN_ROW = 7;

    /**
     * Static, so shared by every instance; startPingTimer creates the handler and task and
     * stopPingTimer clears both, so at most one ping loop is pending at a time.
     */
    static Handler mPingHandler;
    static PingTask pingTask;

    @BindView(R.id.cv_livetv_player)
    LiveTVPlayerView cv_livetv_player;
    @BindView(R.id.cv_livetv_video)
    LiveTVVideoView cv_livetv_video;
    @BindView(R.id.cv_livetv_package)
    LiveTVPackageView cv_livetv_package;
    @BindView(R.id.cv_livetv_channel_group)
    LiveTVChannelView cv_livetv_channel_group;
    @BindView(R.id.cv_favorite_livetv_channel)
    LiveTVFavoriteChannelView cv_favorite_livetv_channel;
    @BindView(R.id.cv_schedule_container)
    LiveTVScheduleView cv_schedule_container;

    @BindView(R.id.tv_channel_number)
    TextView tv_channel_number;
    @BindView(R.id.tv_channel_number_user)
    TextView tv_channel_number_user;
    @BindView(R.id.tv_channel_number_showing)
    TextView tv_channel_number_showing;
    @BindView(R.id.tv_error)
    TextView tv_error;

    @BindView(R.id.pd_loading)
    ProgressBar pd_loading;
    @BindView(R.id.rl_livetv_channel_container)
    RelativeLayout rl_livetv_channel_container;
    @BindView(R.id.rl_schedule_container)
    RelativeLayout rl_schedule_container;

    /**
     * Details of the playing channel, including streams, number, type and schedule keys; set only
     * when getChannelItemInfo succeeds, and its id is persisted in onDestroy.
     */
    ChannelItem currentChannelInfo;
    /**
     * Items of the last schedule response; playScheduleItem and onPrepared index into it with
     * scheduleIndex.
     */
    ArrayList<ChannelSchedule> mScheduleList;
    /**
     * Channel last passed to playChannel, set before its details load, so it can refer to a
     * channel whose info request failed.
     */
    Channel currentChannel;
    /**
     * Full channel list in favorites-first order; positions reported by cv_livetv_channel_group
     * index directly into it.
     */
    ArrayList<Channel> channelList;
    /**
     * Favorite channels, rebuilt by markFavorites from the channelList entries themselves, so both
     * lists share the same objects and favorite flags.
     */
    ArrayList<Channel> mFavoriteList;
    /**
     * Holds only live-TV packages, filtered from each package response.
     */
    ArrayList<PackageItem> packageList;

    Handler mHideHandler;
    Runnable mHideRunnable;
    BroadcastReceiver mBroadcastReceiver;
    BroadcastReceiver mBroadcastScreen;
    IntentFilter mFilter;
    IntentFilter mFilterScreen;
    DialogCallback mAutoCloseRenreTiaCallback;

    DialogCallback mCallbackGetListChannel;
    /**
     * True while package data for the channel list loads; blocks package clicks and reopening the
     * list with the centre key until a package callback clears it.
     */
    boolean isLoadingPackages;
    /**
     * True only while a schedule item's stream plays; switches key, error and completion handling
     * from live channel to item playback.
     */
    boolean isScheduleMode;

    // channel id passed in to be highlighted
    private String mHighLightChannelIdLink;

    /**
     * True from playChannel until the stream prepares or fails; most navigation keys are ignored
     * while it is set.
     */
    boolean isLoadingStream;
    private boolean isDetached;
    Uri mVideoUri;
    /**
     * Playback position in milliseconds, saved in onStop and restored in onResume for schedule
     * items.
     */
    private long mCurrentSchedulePositionPlay;
    boolean isPackagesLoaded;

    /**
     * Set when markFavorites matched at least one favorite; makes the next channel list opening
     * refresh the grid adapter.
     */
    boolean hasFavoriteChannels;
    /**
     * isFavoriteMode and isChannelGroupMode are kept opposite by setChannelGroupMode; they decide
     * which grid supplies the next and previous channel for left and right keys.
     */
    boolean isFavoriteMode;
    boolean isChannelGroupMode;
    String channelNumberUser;
    boolean needsFavoriteRefresh;
    boolean needsChannelRefresh;
    /**
     * Set once loadPinnedChannels succeeds; the next channel list opening replaces channelList
     * with pinnedChannels.
     */
    boolean hasPinnedChannelList;
    /**
     * Set when the current channel failed to load; blocks opening the schedule from the options
     * dialog and from the back key.
     */
    boolean isChannelUnavailable;
    /**
     * Index into mScheduleList of the item being played.
     */
    int scheduleIndex;
    ArrayList<Channel> pinnedChannels;
    private int second;

    /**
     * Hides the switching channel number three seconds after a channel info response.
     */
    private CountDownTimer mCountDownChannelNumberUser;
    /**
     * Commits the typed channel number three seconds after the last digit.
     */
    CountDownTimer mCountDownChannelNumberInput;
    /**
     * Delays a next or previous channel switch by half a second so that repeated presses cancel
     * the earlier switch.
     */
    private CountDownTimer mCountDownSwitchChannel;
    /**
     * Auto-reconnect countdown shown after a live stream error.
     */
    private CountDownTimer mCountDownError;
    /**
     * Hides the player controls ten seconds after the last key that showed them.
     */
    CountDownTimer controlsTimer;

    ExtendedFunctionDialogLiveTV extendedFunctionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the annotated views exist before
        // initViews uses them.
        setContentView(R.layout.activity_backup_live_tv);
        ButterKnife.bind(this);

        initViews();
        showLoading();
        // The loading indicator stays until setChannelList or an error path calls hideLoading.
        loadChannelList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes a schedule item from the position saved in onStop; live channels are not resumed
        // here.
        if (cv_livetv_video != null && isScheduleMode) {
            cv_livetv_video.seekToPosition(mCurrentSchedulePositionPlay);
            cv_livetv_video.start();
        }
        TimeFormatter.log("FINISH");

    }

    @Override
    protected void onStop() {
        // Unregistering here and registering in onStart limits delivery of purchase and login
        // events to the visible period.
        EventBus.getDefault().unregister(this);
        super.onStop();
        if (controlsTimer != null) {
            controlsTimer.cancel();
            controlsTimer = null;
        }

        if (mCountDownChannelNumberInput != null) {
            mCountDownChannelNumberInput.cancel();
            mCountDownChannelNumberInput = null;
        }

        // The position is read before pausing so onResume can seek back to it.
        if (cv_livetv_video != null && isScheduleMode) {
            mCurrentSchedulePositionPlay = cv_livetv_video.getCurrentPositionVideo();
            cv_livetv_video.pause2();
        }
        // cancelHideTimer also stops the analytics ping loop through stopPingTimer.
        cancelHideTimer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws when an already registered subscriber registers again, and onStart can
        // run repeatedly, so the check guards the call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException; the
        // catch lets the rest of onDestroy still cancel timers, stop playback and save the
        // channel.
        try {
            unregisterReceiver(mBroadcastReceiver);
            unregisterReceiver(mBroadcastScreen);
            cancelHideTimer();
        } catch (Exception e) {

        }

        if (mCountDownChannelNumberUser != null) {
            mCountDownChannelNumberUser.cancel();
            mCountDownChannelNumberUser = null;
        }

        if (mCountDownSwitchChannel != null) {
            mCountDownSwitchChannel.cancel();
            mCountDownSwitchChannel = null;
        }

        if (mCountDownError != null) {
            mCountDownError.cancel();
            mCountDownError = null;
        }

        // Playback is stopped before the reference is dropped; later null checks on
        // cv_livetv_video then skip video work.
        if (cv_livetv_video != null) {
            cv_livetv_video.stopPlayback();
            cv_livetv_video = null;
        }

        // Runs last, so the id of the last successfully loaded channel is stored even after
        // playback stops.
        saveCurrentChannel();
    }

    /**
     * Writes the current channel id to the CURRENT_CHANNEL preferences, which handleIntentChannel
     * reads back when the activity starts without a channel extra. Nothing is written when no
     * channel info has loaded.
     */
    private void saveCurrentChannel() {

        if (currentChannelInfo == null)
            return;

        SharedPreferences preferences = getSharedPreferences("CURRENT_CHANNEL", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CHANNEL_ID", currentChannelInfo.getId());
        // apply writes to disk asynchronously, so onDestroy does not wait on storage.
        editor.apply();
    }

    /**
     * Hides the player controls and shows the video surface; making it non-focusable keeps it from
     * taking focus from the overlays and grids.
     */
    private void showVideo() {
        setPlayerVisible(false);
        if (cv_livetv_video != null) {
            cv_livetv_video.setVisibility(View.VISIBLE);
            cv_livetv_video.setFocusable(false);
        }
    }

    /**
     * Showing only changes visibility; hiding also cancels the ten-second auto-hide timer so it
     * cannot fire on controls that are already gone.
     */
    private void setPlayerVisible(boolean visible) {
        if (visible) {
            if (cv_livetv_player.getVisibility() == View.GONE) {
                cv_livetv_player.setVisibility(View.VISIBLE);
            }
        } else {
            if (cv_livetv_player.getVisibility() == View.VISIBLE) {
                cv_livetv_player.setVisibility(View.GONE);
                if (controlsTimer != null) {
                    controlsTimer.cancel();
                    controlsTimer = null;
                }
            }
        }
    }

    /**
     * Used when channel info fails: the video is hidden and stopped and the channel number stays
     * visible. isChannelUnavailable then blocks the schedule until a later channel loads.
     */
    private void hideVideoAndShowNumber() {
        isChannelUnavailable = true;
        if (cv_livetv_video != null) {
            cv_livetv_video.setVisibility(View.GONE);
            cv_livetv_video.stopPlayback();
        }
        if (currentChannel != null) {
            tv_channel_number.setText("" + currentChannel.getNumber());
        }
    }

    /**
     * Turns the chosen stream URL into mVideoUri. HLS URLs that already carry a query string
     * (containing .m3u8?) get the device id and network type appended with &; e.g. a path ending
     * in .m3u8?t=1 becomes .m3u8?t=1&did=<id>&nettype=<type>. Other URLs are parsed unchanged, and
     * null clears the URI so playCurrentUrl reports an empty URL.
     */
    private void setStreamUrl(String streamUrl) {
        if (streamUrl == null) {
            mVideoUri = null;
            return;
        }
        String path = streamUrl;
        Log.e("URL", path);
        if (path.contains(".m3u8?")) {
            String pathUrl = path + "&did=" + ScreenUtils.deviceId
                    + "&nettype=" + DataStore.getInstance().getNetworkType();
            Log.e("pathUrl", pathUrl);
            mVideoUri = Uri.parse(pathUrl);
        } else {
            mVideoUri = Uri.parse(path);
        }
    }

    /**
     * Only starts loading mVideoUri; playback begins in onPrepared, which also clears
     * isLoadingStream. With no URI or no video view the spinner is hidden and an error dialog
     * shown instead.
     */
    private void playCurrentUrl() {
        if (mVideoUri == null || cv_livetv_video == null) {
            showProgress(pd_loading, false);
            isLoadingStream = false;
            DialogHelper.showDialog(this, null,
                    getString(R.string.error_empty_url_vod), getString(R.string.text_exists), null);
            return;
        }

        showVideo();

        cv_livetv_video.setVideoURI(mVideoUri);
    }

    /**
     * Shows the player controls and restarts the ten-second hide window. The first call creates
     * and starts the timer, and the start at the end restarts it. Later calls cancel and restart
     * the same timer, so each key press keeps the controls up for ten seconds from that press.
     */
    private void showPlayerControls() {
        if (controlsTimer != null) {
            controlsTimer.cancel();
        } else {
            controlsTimer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    cv_livetv_player.setVisibility(View.GONE);
                }
            }.start();
        }

        if (cv_livetv_player.getVisibility() != View.VISIBLE) {
            cv_livetv_player.setVisibility(View.VISIBLE);
            // Focus moves to the play control only when the controls were hidden, so repeated
            // presses do not pull focus back.
            cv_livetv_player.requestPlayFocus();
        }
        controlsTimer.start();

    }

    /**
     * Reloads favorites each time the channel list opens. A non-empty response rebuilds
     * mFavoriteList through markFavorites. An empty response keeps the existing favorites and
     * re-shows them only when a refresh is pending or favorite mode is active. Errors leave the
     * old favorites in place.
     */
    private void loadFavoriteList() {
        hasFavoriteChannels = false;
        RenreTiaApplication.getApiHelper().refreshFavorites("tv", Constants.FAVORITE_TYPE, "1",
                new ResponseCallback<ArrayList<FavoriteRef>>() {

            @Override
            public void onError(int code) {

            }

            @Override
            public void onSuccess(ArrayList<FavoriteRef> data) {
                if (!isActivityAlive()) {
                    return;
                }
                if (data != null && data.size() > 0) {
                    markFavorites(data);
                } else if (mFavoriteList != null && mFavoriteList.size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (needsFavoriteRefresh || isFavoriteMode) {
                                needsFavoriteRefresh = false;
                                cv_favorite_livetv_channel.showView();
                                refreshFavoriteFocus();
                            }
                        }
                    });
                }
            }
        });
    }

    private void refreshFavoriteFocus() {
        if (mFavoriteList != null && mFavoriteList.size() <= 0)
            return;
        if (cv_favorite_livetv_channel.getVisibility() != View.VISIBLE)
            return;

    }

    /**
     * Resets second and re-posts the six-second hide callback when mHideHandler exists; the ping
     * loop is restarted with the current channel on every call.
     */
    private void startHideTimer() {
        second = 0;
        if (mHideHandler != null) {
            mHideHandler.removeCallbacks(mHideRunnable);
            mHideHandler.postDelayed(mHideRunnable, 6000L);
        }
        // ping start
        startPingTimer();
    }

    /**
     * Counterpart of startHideTimer; it also stops the ping loop, so pings run only from prepare
     * until pause, completion, error or stop.
     */
    private void cancelHideTimer() {
        this.second = 0;
        if (mHideHandler != null) {
            mHideHandler.removeCallbacks(mHideRunnable);
        }
        // ping pause
        stopPingTimer();
    }

    /**
     * Clears the error text and cancels any pending auto-reconnect countdown, so a retry cannot
     * fire after the user has switched channel.
     */
    private void clearErrorMessage() {
        tv_error.setText("");
        tv_error.setVisibility(View.GONE);
        if (mCountDownError != null) {
            mCountDownError.cancel();
            mCountDownError = null;
        }
    }

    /**
     * After a live stream error, shows a countdown message for about ten seconds and then retries
     * the current channel's stream. Any earlier countdown is cancelled first, so only one retry is
     * pending.
     */
    private void startAutoConnectCountdown() {
        tv_error.setText("");
        tv_error.setVisibility(View.GONE);
        if (mCountDownError != null) {
            mCountDownError.cancel();
            mCountDownError = null;
        }
        mCountDownError = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished / 1000 gives the whole seconds left, so the text counts down
                // from about 10 toward 1.
                String temp = getString(R.string.error_no_play_video_auto_connect)
                        + " " + (millisUntilFinished / 1000);
                tv_error.setText(temp);
                if (tv_error.getVisibility() == View.GONE) {
                    tv_error.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                tv_error.setText("");
                tv_error.setVisibility(View.GONE);
                // Overlays are hidden before the retry so the reconnecting video is not covered.
                setPlayerVisible(false);
                setScheduleVisible(false);
                // The retry reuses currentChannelInfo, replaying the stream chosen for the last
                // loaded channel without a new info request; with no stream nothing is played.
                String pickStreamUrl = pickStreamUrl();
                if (pickStreamUrl != null) {
                    setStreamUrl(pickStreamUrl);
                    playCurrentUrl();
                }
            }
        }.start();
    }

    /**
     * Always replaces the pending ping: stopPingTimer drops the old task, so the new PingTask
     * captures the current channel info and video view. The first ping fires 60 seconds after the
     * start.
     */
    private void startPingTimer() {
        stopPingTimer();
        if (mPingHandler == null) {
            mPingHandler = new Handler();
        }
        if (pingTask == null) {
            pingTask = new PingTask(this, cv_livetv_video, currentChannelInfo);
        }
        mPingHandler.postDelayed(pingTask, (long) 60000);

    }

    /**
     * Removing the callback and nulling both static fields ends the loop; the next start builds a
     * fresh task.
     */
    private void stopPingTimer() {
        if (mPingHandler != null) {
            mPingHandler.removeCallbacks(pingTask);
            mPingHandler = null;
            pingTask = null;
        }
    }

    /**
     * Sends an analytics ping every 60 seconds while a channel plays. The activity is held only
     * through a WeakReference, so a pending ping does not keep it strongly reachable.
     */
    static class PingTask implements Runnable {

        WeakReference<Activity> activityRef;
        ChannelItem pingChannel;
        LiveTVVideoView pingVideo;

        public PingTask(Activity activity, LiveTVVideoView video, ChannelItem channel) {
            activityRef = new WeakReference<>(activity);
            pingChannel = channel;
            this.pingVideo = video;
        }

        /**
         * Pings count only while the video view reports isPlaying2.
         */
        boolean isPlayerReady() {
            return pingVideo != null && pingVideo.isPlaying2();
        }

        @Override
        public void run() {
            // A ping is skipped when the activity is gone, no channel was captured or the video is
            // not playing, but the loop still continues.
            if (activityRef.get() != null && pingChannel != null && isPlayerReady()) {
                HashMap<String, String> param = new HashMap<String, String>();
                param.put("pl_sid", ScreenUtils.deviceId + "_");
                Analytics.trackPingEvent(activityRef.get(), "livetv", "ping", pingChannel != null ? pingChannel.getId() : null, param);
            }
            // Reschedules itself through the static handler, keeping the 60-second rhythm until
            // stopPingTimer removes it.
            mPingHandler.postDelayed(pingTask, 60000);
        }
    }

    /**
     * Registers connectivity and screen broadcasts, creates the lists and wires every view
     * listener. It must run after ButterKnife.bind and before loadChannelList, whose callbacks use
     * these lists and listeners.
     */
    private void initViews() {

        isDetached = false;

        //broadcast recive event
        mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        mFilterScreen = new IntentFilter();
        mFilterScreen.addAction(Intent.ACTION_SCREEN_ON);
        mFilterScreen.addAction(Intent.ACTION_SCREEN_OFF);

        // Both receivers are unregistered in onDestroy.
        registerReceiver(mBroadcastReceiver, mFilter);
        registerReceiver(mBroadcastScreen, mFilterScreen);

        channelList = new ArrayList<>();
        mFavoriteList = new ArrayList<>();
        packageList = new ArrayList<>();


        initScreen(this);

        // The video stays hidden until showVideo or onPrepared makes it visible.
        cv_livetv_video.setVisibility(View.GONE);
        //Set video call back
        cv_livetv_video.setOnPreparedListener(this);
        cv_livetv_video.setOnErrorListener(this);
        cv_livetv_video.setOnInfoListener(this);
        cv_livetv_video.setOnCompletionListener(this);
        // A touch-down becomes a synthetic DPAD_CENTER press and release, so tapping the video
        // opens the channel list like the remote's centre key; other touch actions are not
        // consumed.
        cv_livetv_video.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isOK = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isOK = true;
                    KeyEvent k = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER);
                    onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, k);
                    onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, k);

                }
                return isOK;
            }
        });

        // The player controls drive the same video view that plays the stream.
        cv_livetv_player.setMediaFunction(cv_livetv_video);

        cv_livetv_player.setOnEventButtonLiveTV(new LiveTVPlayerView.PlayerEventListener() {
            @Override
            public void onForwardReleased() {

            }

            @Override
            public void onRewindReleased() {

            }

            // Live returns from a schedule item to the channel's live stream; previous and next
            // step through the schedule.
            @Override
            public void onLiveClicked() {
                playChannel(currentChannel);
            }

            @Override
            public void onPreviousClicked() {
                playPreviousSchedule();
            }

            @Override
            public void onNextClicked() {
                playNextSchedule();
            }

            // Pausing stops the hide timer and ping loop; playing restarts them.
            @Override
            public void onPaused() {
                cancelHideTimer();
            }

            @Override
            public void onPlayed() {
                startHideTimer();
            }
        });

        // Positions index channelList because the grid got the same list in setChannelList;
        // picking here makes left and right keys follow the channel group.
        cv_livetv_channel_group.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Analytics.sendEvent(LiveTVActivityBackup.this,
                        "livetv", "channels", "play",
                        channelList.get(position).getName(), channelList.get(position).getId());
                setChannelGroupMode(true);
                playChannel(channelList.get(position));
            }
        });

        cv_livetv_package.setOnEventLiveTVPackageView(new LiveTVPackageView.OnReloadListener() {
            @Override
            public void onReload() {
                loadPackages();
            }
        });

        cv_livetv_package.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignored while package data loads, since the grid contents may still be replaced.
                if (!isLoadingPackages) {
                    // Sự kiện click vào mua gói cước

                    final String PACKAGE_ID = cv_livetv_package.getTvPackageList().get(position).getType();
                    String PACKAGE_DES = cv_livetv_package.getTvPackageList().get(position).getDescription();
                    Analytics.sendEvent(LiveTVActivityBackup.this,
                            "livetv", "components",
                            "touch", PACKAGE_ID, PACKAGE_ID);

                    // Marks the purchase as started from the package list; the channel purchase
                    // path in onError406Processing sets BUY_FROM_CHANNEL instead.
                    DataStore.getInstance().setPurchaseSource("BUY_FROM_PACKAGE_LIST");

                    Intent mIntenPayment = new Intent(LiveTVActivityBackup.this, PaymentDetailActivity.class);
                    mIntenPayment.putExtra("DES_PACKAGE", PACKAGE_DES);
                    mIntenPayment.putExtra("TYPE_PACKAGE", PACKAGE_ID);
                    startActivity(mIntenPayment);
                }
            }
        });

        cv_schedule_container.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Schedule items can be played only for channels whose type is 1.
                if (currentChannelInfo != null && currentChannelInfo.getType() == 1) {
                    playScheduleItem(position);
                }
            }
        });

        // Positions index mFavoriteList; picking here makes left and right keys follow the
        // favorites grid.
        cv_favorite_livetv_channel.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Analytics.sendEvent(LiveTVActivityBackup.this,
                        "livetv", "favorites", "play",
                        mFavoriteList.get(position).getName(), mFavoriteList.get(position).getId());
                setChannelGroupMode(false);
                playChannel(mFavoriteList.get(position));
            }
        });

    }

    /**
     * Showing the list refreshes its data in order: a pending grid refresh, replacement by the
     * pinned list fetched on an earlier opening, an adapter refresh for new favorites, focus,
     * packages, then new pinned and favorite requests. Pinned results take effect on the next
     * opening; favorites update when they arrive.
     */
    private void setChannelListVisible(boolean visible) {

        if (visible) {
            rl_livetv_channel_container.setVisibility(View.VISIBLE);
            if (needsChannelRefresh) {
                cv_livetv_channel_group.setChannels(channelList);
                needsChannelRefresh = false;
            }

            if (hasPinnedChannelList) {
                // The pinned list is sorted favorites first so that grid positions still match
                // channelList.
                channelList = sortFavoritesFirst(pinnedChannels);
                cv_livetv_channel_group.setChannels(channelList);
            }
            if (hasFavoriteChannels) {
                cv_livetv_channel_group.refreshAdapter();
            }
            // In channel group mode focus goes to the channel grid, and the favorites row is
            // hidden when a channel past the first is selected; in favorite mode focus goes to the
            // favorites grid.
            if (isChannelGroupMode) {
                if (cv_livetv_channel_group.getHGVChannel() != null && cv_livetv_channel_group.getHGVChannel().getSelectedPosition() > 0) {
                    cv_favorite_livetv_channel.setVisibility(View.GONE);
                    cv_livetv_channel_group.requestFocus();

                } else {

                    cv_livetv_channel_group.requestFocus();
                }
            } else {
                cv_favorite_livetv_channel.requestFocus();
            }
            // The first opening does a full package load; later openings refresh through
            // reloadPackages, which only runs when packages exist.
            if (!isPackagesLoaded) {
                loadPackages();
                isPackagesLoaded = true;
            } else {
                loadPackagesWithUpdate();
            }
            loadPinnedChannels();
            loadFavoriteList();
        } else {
            rl_livetv_channel_container.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the schedule loads data only when needed. With no date selected the live date is
     * loaded. If the selected date equals the current date, the schedule already loaded is shown
     * again; any other selected date is fetched again. Neither direction changes anything when the
     * panel is already in the requested state.
     */
    private void setScheduleVisible(boolean visible) {

        if (visible) {
            if (rl_schedule_container.getVisibility() == View.GONE) {
                rl_schedule_container.setVisibility(View.VISIBLE);
                if (cv_schedule_container.getCurrentDateSelected().equals("")) {
                    loadSchedule(cv_schedule_container.getCurrentLiveDateString());
                } else if (cv_schedule_container.getCurrentDateSelected()
                        .equals(cv_schedule_container.getCurrentDateString())) {
                    cv_schedule_container.onScheduleLoaded();
                } else {
                    loadSchedule(cv_schedule_container.getCurrentDateSelected());
                }
            }
        } else {
            if (rl_schedule_container.getVisibility() == View.VISIBLE) {
                rl_schedule_container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refreshes packages after the first load. With no packages from that load it only clears
     * isLoadingPackages. A non-empty response replaces packageList with its live-TV items; an
     * empty one passes null so loadPackageChannels falls back to the existing packageList.
     */
    private void loadPackagesWithUpdate() {
        if (packageList != null && packageList.size() > 0) {
            RenreTiaApplication.getApiHelper().reloadPackages(new ResponseCallback<ArrayList<PackageItem>>() {
                @Override
                public void onError(int code) {
                    if (isActivityAlive()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isLoadingPackages = false;
                            }
                        });
                    }
                }

                @Override
                public void onSuccess(final ArrayList<PackageItem> data) {
                    if (isActivityAlive()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (data != null && data.size() > 0) {
                                    if (packageList != null) {
                                        packageList.clear();
                                        for (PackageItem item : data) {
                                            if (item.isLiveTvPackage()) {
                                                packageList.add(item);
                                            }
                                        }

                                    }
                                    loadPackageChannels(packageList);
                                } else {
                                    loadPackageChannels((ArrayList<PackageItem>) null);
                                }
                            }
                        });
                    }
                }
            });
        } else {
            isLoadingPackages = false;
        }
    }

    /**
     * Full first package load: the package grid is hidden, live-TV items are filtered into
     * packageList and passed to loadPackagesDetail for categories. Errors and empty responses show
     * a reload button whose listener calls this method again.
     */
    private void loadPackages() {
        cv_livetv_package.hideAll();
        RenreTiaApplication.getApiHelper().getFreshPackages(new ResponseCallback<ArrayList<PackageItem>>() {
            @Override
            public void onError(int code) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cv_livetv_package.showReloadButton();
                            isLoadingPackages = false;
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<PackageItem> data) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (data != null && data.size() > 0) {
                                if (packageList != null) {
                                    packageList.clear();
                                    for (PackageItem item : data) {
                                        if (item.isLiveTvPackage()) {
                                            packageList.add(item);
                                        }
                                    }
                                }
                                loadPackagesDetail(packageList);
                            } else {
                                cv_livetv_package.showReloadButton();
                                isLoadingPackages = false;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches TV categories and shows them with the given packages. The parameter shadows the
     * field: when it is null and categories arrived, the field packageList is shown instead;
     * without categories the packages are shown alone. isLoadingPackages is cleared on every path.
     */
    private void loadPackageChannels(final ArrayList<PackageItem> packageList) {
        RenreTiaApplication.getApiHelper().getTvPackages(new ResponseCallback<ArrayList<CategoryInfo>>() {
            @Override
            public void onError(int code) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (packageList != null) {
                                cv_livetv_package.setPackages(packageList, null);
                            }
                            isLoadingPackages = false;
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<CategoryInfo> data) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (data != null && data.size() > 0) {
                                if (packageList != null) {
                                    cv_livetv_package.setPackages(packageList, data);
                                } else {
                                    cv_livetv_package.setPackages(LiveTVActivityBackup.this.packageList, data);
                                }
                            } else if (packageList != null) {
                                cv_livetv_package.setPackages(packageList, null);
                            }
                            isLoadingPackages = false;
                        }
                    });
                }
            }
        });
    }

    /**
     * Like loadPackageChannels but always given a list; on error or empty categories the packages
     * are shown without categories.
     */
    private void loadPackagesDetail(final ArrayList<PackageItem> packageList) {
        RenreTiaApplication.getApiHelper().getTvPackages(new ResponseCallback<ArrayList<CategoryInfo>>() {
            @Override
            public void onError(int code) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cv_livetv_package.setPackages(packageList, null);
                            isLoadingPackages = false;
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<CategoryInfo> data) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (data != null && data.size() > 0) {
                                cv_livetv_package.setPackages(packageList, data);
                            } else {
                                cv_livetv_package.setPackages(packageList, null);
                            }
                            isLoadingPackages = false;
                        }
                    });
                }
            }
        });
    }

    /**
     * Initial load of all channels. A non-empty response continues in setChannelList; an error or
     * empty list hides the loading indicator and shows an error dialog with
     * mCallbackGetListChannel.
     */
    private void loadChannelList() {
        RenreTiaApplication.getApiHelper().getChannelList(new ResponseCallback<ArrayList<Channel>>() {
            @Override
            public void onError(final int code) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            TimeFormatter.log("GETCHANNELLIST");
                            showErrorDialog(LiveTVActivityBackup.this, code, mCallbackGetListChannel);

                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<Channel> channels) {
                if (isActivityAlive()) {
                    if (channels != null && channels.size() > 0) {
                        // setChannelList runs on the callback thread and posts its own UI work.
                        setChannelList(channels);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                TimeFormatter.log("GETCHANNELLIST");

                                showErrorDialog(LiveTVActivityBackup.this,
                                        R.string.error_no_data, mCallbackGetListChannel);

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * channelList holds the favorites-first order, and the grid receives the same list so its
     * positions match channelList.
     */
    private void setChannelList(final ArrayList<Channel> channels) {
        // Clearing and refilling keeps the same list object in channelList instead of replacing
        // the field.
        channelList.clear();
        channelList.addAll(sortFavoritesFirst(channels));
        // Favorites are requested after ordering so markFavorites matches ids against the final
        // list.
        loadFavorites();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cv_livetv_channel_group.setChannels(channelList);
                setChannelGroupMode(true);
                isLoadingStream = false;
                // Start channel selection needs the grid filled and a non-empty channelList, which
                // loadChannelList guarantees before calling here.
                handleIntentChannel();
                hideLoading();
            }
        });
    }

    /**
     * Stable split into favorites, then the rest, each keeping input order, by each channel's
     * isFavorite flag at call time; e.g. [A, B*, C, D*] with * marking favorites gives [B, D, A,
     * C]. Returns a new list and leaves the input unchanged.
     */
    private ArrayList<Channel> sortFavoritesFirst(ArrayList<Channel> channels) {
        int i;
        ArrayList<Channel> favorites = new ArrayList<>();
        for (i = 0; i < channels.size(); i++) {
            if (channels.get(i).isFavorite()) {
                favorites.add(channels.get(i));
            }
        }
        for (i = 0; i < channels.size(); i++) {
            if (!channels.get(i).isFavorite()) {
                favorites.add(channels.get(i));
            }
        }
        return favorites;
    }

    /**
     * Requests the full channel list in the background; success stores it in pinnedChannels and
     * flags it for the next setChannelListVisible(true). Errors or empty results clear the flag,
     * so the current list stays.
     */
    private void loadPinnedChannels() {
        RenreTiaApplication.getApiHelper().getAllChannels(new ResponseCallback<ArrayList<Channel>>() {
            @Override
            public void onError(int code) {
                // The error and empty branches set the flag on the callback thread, while the
                // success branch posts to the main thread.
                if (isActivityAlive()) {
                    hasPinnedChannelList = false;
                }
            }

            @Override
            public void onSuccess(final ArrayList<Channel> channels) {
                if (isActivityAlive()) {
                    if (channels != null && channels.size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pinnedChannels = channels;
                                hasPinnedChannelList = true;
                            }
                        });
                    } else {
                        hasPinnedChannelList = false;
                    }
                }
            }
        });
    }

    /**
     * Chooses the first channel to play. The id comes from the CHANNEL_ID extra, else from the
     * pending channel stored before a purchase when PLAY_WHEN_BUY_PACKAGE_SUCCESS is present, else
     * from the id saved by saveCurrentChannel. An empty or unknown id plays the first entry of
     * channelList.
     */
    private void handleIntentChannel() {
        Intent startIntent = this.getIntent();
        String channelId;
        if (startIntent != null && startIntent.hasExtra("HIGHLIGHT_CHANNEL_ID")) {
            mHighLightChannelIdLink = startIntent.getStringExtra("HIGHLIGHT_CHANNEL_ID");
        }
        if (startIntent != null && startIntent.hasExtra("CHANNEL_ID")) {
            channelId = startIntent.getStringExtra("CHANNEL_ID");
            // With TIME_CHANNEL_PLAY a dialog built from that time is shown; its positive button
            // finishes the activity, while the playback below still starts.
            if (startIntent.hasExtra("TIME_CHANNEL_PLAY")) {
                String time = startIntent.getStringExtra("TIME_CHANNEL_PLAY");
                DialogHelper.showDialogWithOptions(
                        this,
                        getResources().getString(R.string.error_no_channel_id_to_play_1)
                                + " "
                                + time,
                        getResources()
                                .getString(
                                        R.string.error_no_channel_id_to_play_2),
                        getResources().getString(R.string.text_back),
                        getResources().getString(R.string.text_play_continues),
                        true, true,
                        new DialogCallback() {

                            @Override
                            public void onPositive() {
                                super.onPositive();
                                LiveTVActivityBackup.this.finish();
                            }
                        });

            }

        } else if (startIntent != null && startIntent.hasExtra("PLAY_WHEN_BUY_PACKAGE_SUCCESS")) {
            channelId = DataStore.getInstance().getPendingChannelId();
        } else {
            SharedPreferences savedData = getSharedPreferences("CURRENT_CHANNEL", Context.MODE_PRIVATE);
            channelId = savedData.getString("CHANNEL_ID", "");
        }

        if (channelId != null && !channelId.equals("")) {
            selectChannelById(channelId);
            if (currentChannel == null) {
                playChannel(channelList.get(0));
            } else {
                playChannel(currentChannel);
            }
        } else {
            playChannel(channelList.get(0));
        }
    }

    /**
     * Leaves currentChannel unchanged when no id matches, so the caller checks it afterwards.
     */
    private void selectChannelById(String channelId) {
        for (Channel aChannelList : channelList) {
            if (aChannelList.getId().equals(channelId)) {
                currentChannel = aChannelList;
                break;
            }
        }
    }

    /**
     * Resets the schedule view's title to the slug or alias from getScheduleDateKey for the newly
     * loaded channel.
     */
    private void selectScheduleDate() {
        cv_schedule_container.resetWithTitle(getScheduleDateKey());
    }

    /**
     * Loads the schedule for the view's current date after nextDay or previousDay; unlike
     * loadSchedule it does not call setDate. It expects currentChannelInfo to be set and requests
     * page 1 with up to 100 items.
     */
    private void reloadSchedule() {
        cv_schedule_container.showLoading(getScheduleDateKey());
        RenreTiaApplication.getApiHelper().getChannelSchedule(currentChannelInfo.getId(), "1", "100",
                cv_schedule_container.getCurrentDateString(), new ResponseCallback<ChannelScheduleData>() {
                    @Override
                    public void onError(final int code) {
                        if (isActivityAlive()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cv_schedule_container.showError(getString(code));
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(final ChannelScheduleData response) {
                        if (isActivityAlive()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (response != null && response.getItems() != null && response.getItems().size() > 0) {
                                        mScheduleList = response.getItems();
                                        cv_schedule_container.setSchedule(response, currentChannelInfo.getType());
                                    } else {
                                        cv_schedule_container.showError(getString(R.string.error_no_data_schedule));
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Compares by id, so a favorite held as a different Channel instance still matches.
     */
    private boolean isFavorite(Channel channel) {

        for (Channel item : mFavoriteList) {
            if (item.getId().equals(channel.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the target number and spinner at once and plays after 500 ms. Each call cancels the
     * pending timer, so several presses within half a second play only the last channel. With 500
     * ms total and a 1000 ms interval only onFinish does work.
     */
    private void switchChannelWithDelay(final Channel channel) {
        tv_channel_number_showing.setVisibility(View.VISIBLE);
        tv_channel_number_showing.setText("" + channel.getNumber());
        showProgress(pd_loading, true);
        if (mCountDownSwitchChannel != null) {
            mCountDownSwitchChannel.cancel();
            mCountDownSwitchChannel = null;
        }

        mCountDownSwitchChannel = new CountDownTimer(500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Analytics.sendEvent(LiveTVActivityBackup.this,
                        "livetv", "next_pre_channel",
                        "play", channel.getName(), channel.getId());
                playChannel(channel);
            }
        }.start();
    }

    /**
     * Tells the options dialog whether the targeted channel is a favorite, with the focus rules of
     * getFocusedChannel: the current channel when the grid is hidden, the selected grid entry when
     * the channel grid has focus. True whenever the favorites grid has a focused item, otherwise
     * the current channel's status.
     */
    private boolean isFocusedChannelAvailable() {
        if (cv_livetv_channel_group.getVisibility() == View.GONE) {
            return isFavorite(currentChannel);
        }
        if (cv_livetv_channel_group.getHGVChannel() != null &&
                cv_livetv_channel_group.getFocusedChild() != null && channelList.size() > 0) {
            int selectedPosition = cv_livetv_channel_group.getHGVChannel().getSelectedPosition();
            if (selectedPosition >= 0 && selectedPosition <= channelList.size() - 1) {
                return isFavorite(channelList.get(selectedPosition));
            } else {
                return isFavorite(currentChannel);
            }
        }
        return (cv_favorite_livetv_channel.getHGVFavoriteChannel() != null &&
                cv_favorite_livetv_channel.getHGVFavoriteChannel().getFocusedChild() != null &&
                mFavoriteList.size() > 0) || isFavorite(currentChannel);
    }

    /**
     * Picks the channel the favorite toggle acts on: the current channel when the grid is hidden,
     * the selected entry of the focused channel grid, or the selected favorite mapped back into
     * channelList by id. Out-of-range selections fall back to currentChannel.
     */
    private Channel getFocusedChannel() {
        if (cv_livetv_channel_group.getVisibility() == View.GONE) {
            return currentChannel;
        } else if (cv_livetv_channel_group.getHGVChannel() != null &&
                cv_livetv_channel_group.getFocusedChild() != null && channelList.size() > 0) {
            int selectedPosition = cv_livetv_channel_group.getHGVChannel().getSelectedPosition();
            if (selectedPosition >= 0 && selectedPosition <= channelList.size() - 1) {
                return channelList.get(selectedPosition);
            } else {
                return currentChannel;
            }
        } else if (cv_favorite_livetv_channel.getHGVFavoriteChannel() != null
                && cv_favorite_livetv_channel.getHGVFavoriteChannel().getFocusedChild() != null
                && mFavoriteList.size() > 0) {
            int selectedPosition = cv_favorite_livetv_channel.getHGVFavoriteChannel().getSelectedPosition();
            if (selectedPosition >= 0 && selectedPosition <= mFavoriteList.size() - 1) {
                return findChannelById(mFavoriteList.get(selectedPosition).getId());
            }
        }
        return currentChannel;
    }

    /**
     * Falls back to currentChannel rather than null when the id is not in channelList.
     */
    private Channel findChannelById(String channelId) {

        for (Channel channel : channelList) {
            if (channel.getId().equals(channelId)) {
                return channel;
            }
        }

        return currentChannel;
    }

    /**
     * Removes a favorite through removeFavorite. A response of "1" drops every mFavoriteList entry
     * with that id, clears its flag and updates or hides the favorites grid. Other non-null
     * responses change nothing; a null response shows a connection error.
     */
    private void submitAccountAction(String channelType, final String channelId) {
        showLoading();
        RenreTiaApplication.getApiHelper().removeFavorite(channelType, channelId, new ResponseCallback<String>() {

            @Override
            public void onError(int code) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final String code) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (code != null) {
                                if (code.equals("1")) {
                                    // Iterating backwards keeps the remaining indices valid while
                                    // entries are removed.
                                    for (int i = mFavoriteList.size() - 1; i >= 0; i--) {
                                        if (mFavoriteList.get(i).getId().equals(channelId)) {
                                            mFavoriteList.get(i).setFavorite(false);
                                            mFavoriteList.remove(i);
                                        }
                                    }
                                    if (mFavoriteList.size() > 0) {
                                        cv_favorite_livetv_channel.setChannels(mFavoriteList);
                                    } else {
                                        cv_favorite_livetv_channel.hideView();
                                    }
                                }
                            } else {
                                DialogHelper.showDialog(LiveTVActivityBackup.this, null,
                                        getString(R.string.error_connect_server), null, null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Adds the channel to favorites through addFavorite. Status "1" reloads favorites and shows
     * the server's message; other statuses show the message only, and errors show the string
     * resource for the code.
     */
    private void requestChannelAccess(String channelType, String channelId) {
        showLoading();
        RenreTiaApplication.getApiHelper().addFavorite(channelType, channelId, new ResponseCallback<JSONObject>() {

            @Override
            public void onError(final int code) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            DialogHelper.showDialog(LiveTVActivityBackup.this, null, getString(code), null, null);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final JSONObject response) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (response != null) {
                                String message = response.optString("msg");
                                if (response.optString("status").equalsIgnoreCase("1")) {
                                    loadFavoriteList();
                                    DialogHelper.showDialog(LiveTVActivityBackup.this, null, message, null,
                                            new DialogCallback() {
                                                @Override
                                                public void onPositive() {
                                                    super.onPositive();
                                                }
                                            });
                                } else {
                                    DialogHelper.showDialog(LiveTVActivityBackup.this, null, message, null, null);
                                }
                            } else {
                                DialogHelper.showDialog(LiveTVActivityBackup.this, null,
                                        getString(R.string.error_connect_server), null, null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Acts only in schedule mode; -1 from the schedule view means there is no next item and the
     * current one keeps playing.
     */
    private void playNextSchedule() {
        if (isScheduleMode) {
            int index = cv_schedule_container.nextPosition();
            if (index != -1) {
                scheduleIndex = index;
                playScheduleItem(scheduleIndex);
            }
        }
    }

    private void playPreviousSchedule() {
        if (isScheduleMode) {
            int index = cv_schedule_container.previousPosition();
            if (index != -1) {
                scheduleIndex = index;
                playScheduleItem(scheduleIndex);
            }
        }
    }

    /**
     * Plays a schedule item. Out-of-range positions are ignored, and isScheduleMode stays cleared
     * until the item's stream URL arrives. Upcoming items show a five-second dialog whose positive
     * action returns to the live channel. Otherwise the item's stream is resolved and played, and
     * scheduleIndex, selection and schedule mode are set only on success.
     */
    private void playScheduleItem(final int position) {
        if (mScheduleList == null || mScheduleList.size() <= 0 || position < 0 || position >= mScheduleList.size()) {
            return;
        }
        isScheduleMode = false;
        clearErrorMessage();
        ChannelSchedule schedule = mScheduleList.get(position);
        if (schedule.getStatus() == ChannelSchedule.ScheduleStatus.COMMING) {
            DialogHelper.showTimedDialog(this, null,
                    getString(R.string.error_iscomming_channel_schedule_stream), null, 5,
                    new DialogCallback() {
                        @Override
                        public void onPositive() {
                            super.onPositive();
                            setScheduleVisible(false);
                            playChannel(currentChannel);
                        }
                    });
            return;
        }

        Analytics.sendEvent(this, "livetv", "broadcast_schedule", "play", schedule.getName(), schedule.getId());
        String scheduleChannelId = schedule.getId();
        if (schedule.getStreams().size() > 0) {
            showProgress(pd_loading, true);
            // Only the first stream of an item is used.
            String streamId = schedule.getStreams().get(0).getStreamId();
            RenreTiaApplication.getApiHelper().getScheduleStream(scheduleChannelId, streamId,
                    new ResponseCallback<String>() {
                        @Override
                        public void onError(final int code) {
                            if (isActivityAlive()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showProgress(pd_loading, false);
                                        DialogHelper.showDialog(LiveTVActivityBackup.this, null, getString(code),
                                                getString(R.string.text_goback), null);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onSuccess(final String url) {
                            if (isActivityAlive()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showProgress(pd_loading, false);
                                        setScheduleVisible(false);
                                        scheduleIndex = position;
                                        cv_schedule_container.setSelectedPosition(scheduleIndex);
                                        isScheduleMode = true;
                                        setStreamUrl(url);
                                        playCurrentUrl();
                                    }
                                });
                            }
                        }
                    });
        } else {
            DialogHelper.showDialog(this, null, getString(R.string.error_no_channel_schedule_stream),
                    getString(R.string.text_goback), null);
        }
    }

    /**
     * Right key in the channel grid, COLUMNS_IN_ROW per row. On the last row the selection wraps
     * to the first channel; on an earlier row where one row down would pass the end it jumps to
     * the last channel. E.g. 16 channels make 3 rows: from 15 (row 3) it wraps to 0; from 10 (row
     * 2), 10+7 exceeds 15, so 15 is selected.
     */
    private boolean handleDpadRightInChannelList(int keyCode, KeyEvent event, int selectedPosition) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

            if (cv_livetv_channel_group.getHGVChannel() != null && cv_livetv_channel_group.getHGVChannel().getFocusedChild() != null) {


                int rows = channelList.size() / COLUMNS_IN_ROW;
                int totals;

                if (channelList.size() % COLUMNS_IN_ROW > 0) {
                    totals = rows + 1;
                } else {
                    totals = rows;
                }

                int currentRow = selectedPosition / COLUMNS_IN_ROW + 1;

                if (currentRow == totals) {

                    cv_livetv_channel_group.getHGVChannel().setSelectedPosition(0);

                    refreshFavoriteFocus();
                    return true;
                } else if (selectedPosition + COLUMNS_IN_ROW > channelList.size() - 1) {
                    cv_livetv_channel_group.getHGVChannel().setSelectedPosition(channelList.size() - 1);
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Left key in the channel grid: on the first row, e.g. position 3 giving row 1, the selection
     * moves to the last channel and true is returned; other rows return false so default handling
     * applies.
     */
    private boolean handleDpadLeftInChannelList(int keyCode, KeyEvent event, int selectedPosition) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

            if (cv_livetv_channel_group.getHGVChannel() != null && cv_livetv_channel_group.getHGVChannel().getFocusedChild() != null) {


                int currentRow = selectedPosition / COLUMNS_IN_ROW + 1;
                if (currentRow == 1) {
                    cv_livetv_channel_group.getHGVChannel().setSelectedPosition(channelList.size() - 1);

                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Left key in the favorites grid: on its first row the channel grid's selection moves to the
     * last channel and true is returned; other rows return false.
     */
    private boolean handleDpadLeftInFavorites(int keyCode, KeyEvent event, int selectedPosition) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (cv_favorite_livetv_channel.getHGVFavoriteChannel() != null && cv_favorite_livetv_channel.getHGVFavoriteChannel().getFocusedChild() != null) {
                int currentRow = selectedPosition / COLUMNS_IN_ROW + 1;
                if (currentRow == 1) {
                    cv_livetv_channel_group.getHGVChannel().setSelectedPosition(channelList.size() - 1);
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Appends a digit to the given number view and restarts the three-second commit timer; the
     * first digit may not be zero, so 0 then 5 shows 5. It also hides the switching number. Any
     * digit key returns true, including an ignored leading zero.
     */
    private boolean handleDigitKey(int keyCode, KeyEvent event, TextView textView) {
        boolean isProcessed = false;
        tv_channel_number_showing.setVisibility(View.GONE);
        if (textView.getVisibility() == View.GONE) {
            textView.setVisibility(View.VISIBLE);
        }
        if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) ||
                (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9)) {
            if (textView.getText().equals("") || textView.getText().length() == 0) {
                // a leading zero is ignored
                if (keyCode != KeyEvent.KEYCODE_0 && keyCode != KeyEvent.KEYCODE_NUMPAD_0) {
                    // event.getNumber gives the digit for both top-row and numpad keys.
                    textView.setText(textView.getText().toString() + String.valueOf(event.getNumber()));
                    startChannelNumberTimer(textView);
                }
            } else {
                textView.setText(textView.getText().toString() + String.valueOf(event.getNumber()));
                startChannelNumberTimer(textView);
            }
            isProcessed = true;
        }
        return isProcessed;
    }

    /**
     * Three seconds after the last digit, the channel grid looks up the typed number. A match
     * plays in channel group mode; otherwise the current channel's number is shown again. The user
     * number view and channelNumberUser are cleared in both cases.
     */
    private void startChannelNumberTimer(final TextView textView) {
        if (mCountDownChannelNumberInput != null) {
            mCountDownChannelNumberInput.cancel();
            mCountDownChannelNumberInput = null;
        }

        mCountDownChannelNumberInput = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                final Channel channel = cv_livetv_channel_group.findChannelByNumber(textView.getText().toString());
                if (channel != null) {
                    Analytics.sendEvent(LiveTVActivityBackup.this, "livetv", "choose_channel_by_remote",
                            "play", channel.getName(), channel.getId());
                    setChannelGroupMode(true);
                    playChannel(channel);
                } else {
                    showChannelNumber();
                }
                tv_channel_number_user.setText("");
                tv_channel_number_user.setVisibility(View.GONE);
                channelNumberUser = "";
            }
        }.start();
    }

    /**
     * Loads the schedule for an explicit date and records the date with setDate even when the
     * result is empty, so setScheduleVisible can later compare the selected date with the current
     * one.
     */
    private void loadSchedule(final String date) {
        cv_schedule_container.showLoading(getScheduleDateKey());
        RenreTiaApplication.getApiHelper().getChannelSchedule(currentChannelInfo.getId(), "1",
                "100", date, new ResponseCallback<ChannelScheduleData>() {
                    @Override
                    public void onError(final int code) {
                        if (isActivityAlive()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cv_schedule_container.showError(getString(code));
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(final ChannelScheduleData response) {
                        if (isActivityAlive()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (response != null && response.getItems() != null && response.getItems().size() > 0) {
                                        mScheduleList = response.getItems();
                                        cv_schedule_container.setDate(date);
                                        cv_schedule_container.setSchedule(response, currentChannelInfo.getType());
                                    } else {

                                        cv_schedule_container.setDate(date);
                                        cv_schedule_container.showError(getString(R.string.error_no_data_schedule));
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Slug first, then alias; empty string when neither is set or no channel info exists.
     */
    private String getScheduleDateKey() {
        if (currentChannelInfo != null && currentChannelInfo.getSlug() != null && !currentChannelInfo.getSlug().equals("")) {
            return currentChannelInfo.getSlug();
        } else if (currentChannelInfo != null && currentChannelInfo.getAlias() != null && !currentChannelInfo.getAlias().equals("")) {
            return currentChannelInfo.getAlias();
        }
        return "";
    }

    /**
     * Central live-playback entry. The channel and loading state are set before the request, so
     * navigation keys are ignored meanwhile. On success the info becomes currentChannelInfo, the
     * schedule title and number update and the stream from pickStreamUrl is played. A failure or
     * null response hides the video and shows the error text.
     */
    public void playChannel(Channel channel) {
        currentChannel = channel;
        isLoadingStream = true;
        isScheduleMode = false;
        setChannelListVisible(false);
        clearErrorMessage();
        showProgress(pd_loading, true);
        showErrorText(tv_error, null, false);
        RenreTiaApplication.getApiHelper().getChannelItemInfo(channel.getId(), new ResponseCallback<ChannelItem>() {
            @Override
            public void onError(final int code) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideVideoAndShowNumber();
                            isLoadingStream = false;
                            showProgress(pd_loading, false);
                            TimeFormatter.log("getChannelItemInfo");
                            showErrorText(tv_error, getString(code), true);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ChannelItem response) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response != null) {
                                isChannelUnavailable = false;
                                currentChannelInfo = response;
                                selectScheduleDate();
                                showChannelNumber();
                                setStreamUrl(pickStreamUrl());
                                playCurrentUrl();
                            } else {
                                hideVideoAndShowNumber();
                                isLoadingStream = false;
                                TimeFormatter.log("getChannelItemInfo");
                                showProgress(pd_loading, false);
                                showErrorText(tv_error, getString(R.string.error_no_data), true);
                            }

                            // Runs after both success and null responses, so the switching number
                            // always disappears three seconds later.
                            hideChannelNumberLater();
                        }
                    });
                }
            }
        });
    }

    /**
     * Hides the number shown by switchChannelWithDelay three seconds after the call; each call
     * restarts the delay.
     */
    private void hideChannelNumberLater() {
        if (mCountDownChannelNumberUser != null) {
            mCountDownChannelNumberUser.cancel();
            mCountDownChannelNumberUser = null;
        }

        mCountDownChannelNumberUser = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                tv_channel_number_showing.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Returns null without channel info, a stream list or any entry; each stream is logged first.
     * Example: with three streams size - 2 selects index 1, with two streams index 0.
     */
    private String pickStreamUrl() {
        if (currentChannelInfo == null || currentChannelInfo.getStreams() == null)
            return null;
        for (StreamInfo streamInfo : currentChannelInfo.getStreams()) {
            TimeFormatter.log("Stream: " + streamInfo.getName() + ", " + streamInfo.getUrl());
        }
        int size = currentChannelInfo.getStreams().size();
        // with several streams the second-to-last one is used
        if (size > 1) {
            return currentChannelInfo.getStreams().get(size - 2).getUrl();
        } else if (size == 1) {
            return currentChannelInfo.getStreams().get(0).getUrl();
        }
        return null;
    }

    private void showChannelNumber() {
        if (currentChannelInfo != null) {
            tv_channel_number.setText("" + currentChannelInfo.getNumber());
        }
    }

    /**
     * Favorite request made right after the channel list is set. Errors hide the favorites grid,
     * empty responses leave it unchanged, and non-empty ones go to markFavorites.
     */
    public void loadFavorites() {
        hasFavoriteChannels = false;
        RenreTiaApplication.getApiHelper().refreshFavorites("tv", Constants.FAVORITE_TYPE, "1",
                new ResponseCallback<ArrayList<FavoriteRef>>() {
            @Override
            public void onError(int code) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cv_favorite_livetv_channel.hideView();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(ArrayList<FavoriteRef> data) {
                if (isActivityAlive() && data != null && data.size() > 0) {
                    markFavorites(data);
                }
            }
        });
    }

    /**
     * Rebuilds mFavoriteList by matching each FavoriteRef's channel id, ignoring case, against
     * channelList; the first match is added and flagged, and refs with no channel are dropped. The
     * list is built on the caller's thread and shown on the main thread; an empty result hides the
     * favorites grid.
     */
    private void markFavorites(ArrayList<FavoriteRef> data) {
        mFavoriteList.clear();
        for (FavoriteRef favorite : data) {
            for (int i = 0; i < channelList.size(); i++) {
                if (channelList.get(i).getId().equalsIgnoreCase(favorite.getChannelId())) {
                    mFavoriteList.add(channelList.get(i));
                    channelList.get(i).setFavorite(true);
                    hasFavoriteChannels = true;
                    break;
                }
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFavoriteList.size() > 0) {
                    cv_favorite_livetv_channel.setChannels(mFavoriteList);
                    if (needsFavoriteRefresh || isFavoriteMode) {
                        needsFavoriteRefresh = false;
                        cv_favorite_livetv_channel.showView();
                        refreshFavoriteFocus();
                    }
                } else {
                    cv_favorite_livetv_channel.hideView();
                }
            }
        });
    }

    private void setChannelGroupMode(boolean isChannelGroupMode) {
        this.isChannelGroupMode = isChannelGroupMode;
        isFavoriteMode = !isChannelGroupMode;
    }

    /**
     * Request code 103 is the payment started in onError406Processing; a successful purchase
     * reopens the channel list with fresh packages.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103 && resultCode == RESULT_OK) {
            setChannelListVisible(true);
        }
    }

    /**
     * Key release handling. MENU, F8 and TV go straight to the base class. In schedule mode
     * fast-forward and rewind stop the repeat started in onKeyDown. The red key or F2 opens the
     * options dialog, and any other key except volume, menu and back shows the player controls
     * while an item plays with no overlay open.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_F8:
            case KeyEvent.KEYCODE_TV:
                return super.onKeyUp(keyCode, event);

            default:
                if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD && isScheduleMode) {
                    cv_livetv_player.stopForwardRepeat();
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND && isScheduleMode) {
                    cv_livetv_player.stopRewindRepeat();
                    return true;
                }

                // Sự kiện click mở hộp option
                if (!isLoadingStream && currentChannel != null
                        && (keyCode == KeyEvent.KEYCODE_PROG_RED
                        || keyCode == KeyEvent.KEYCODE_F2)) {
                    extendedFunctionDialog = ExtendedFunctionDialogLiveTV.newInstance(this, screenName);
                    // Replay is offered only for channels that belong to a live-TV package.
                    extendedFunctionDialog.setReplayVisible(currentChannel.isLiveTvPackage());

                    // State 1 when the targeted channel is a favorite, 0 otherwise; the favorite
                    // listener checks again at click time.
                    if (isFocusedChannelAvailable()) {
                        extendedFunctionDialog.setFavoriteState(1);
                    } else {
                        extendedFunctionDialog.setFavoriteState(0);
                    }
                    // The live-TV and replay entries act the same: hide controls and channel list,
                    // then toggle the schedule unless the channel failed to load.
                    extendedFunctionDialog.setLiveTvListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            setPlayerVisible(false);
                            setChannelListVisible(false);
                            if (isChannelUnavailable)
                                return;
                            if (rl_schedule_container.getVisibility() == View.GONE) {
                                setScheduleVisible(true);
                            } else {
                                setScheduleVisible(false);
                            }
                        }
                    });
                    extendedFunctionDialog.setReplayListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            setPlayerVisible(false);
                            setChannelListVisible(false);
                            if (isChannelUnavailable)
                                return;
                            if (rl_schedule_container.getVisibility() == View.GONE) {
                                setScheduleVisible(true);
                            } else {
                                setScheduleVisible(false);
                            }
                        }
                    });
                    extendedFunctionDialog.setFavoriteListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            // An existing favorite is removed through submitAccountAction,
                            // otherwise added through requestChannelAccess, both for
                            // getFocusedChannel.
                            if (isFocusedChannelAvailable()) {
                                submitAccountAction(Constants.UNFAVORITE_TYPE, getFocusedChannel().getId());
                            } else {
                                requestChannelAccess("tv", getFocusedChannel().getId());
                            }
                        }
                    });
                    extendedFunctionDialog.show(getFragmentManager(), null);

                    return true;
                }

                if (keyCode != KeyEvent.KEYCODE_MENU &&
                        keyCode != KeyEvent.KEYCODE_VOLUME_DOWN &&
                        keyCode != KeyEvent.KEYCODE_VOLUME_UP &&
                        keyCode != KeyEvent.KEYCODE_VOLUME_MUTE &&
                        keyCode != KeyEvent.KEYCODE_BACK &&
                        isScheduleMode &&
                        rl_schedule_container.getVisibility() == View.GONE &&
                        rl_livetv_channel_container.getVisibility() == View.GONE &&
                        !isLoadingStream) {
                    showPlayerControls();
                    return true;
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (getWindow().getCurrentFocus() != null) {
            TimeFormatter.log(getWindow().getCurrentFocus().toString());
        }
        if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD && isScheduleMode) {
            showPlayerControls();
            // The repeat starts only on the first down event; held-key repeats just keep the
            // controls shown.
            if (event.getRepeatCount() == 0) cv_livetv_player.startForwardRepeat();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND && isScheduleMode) {
            showPlayerControls();
            if (event.getRepeatCount() == 0) cv_livetv_player.startRewindRepeat();
            return true;
        }

        // Back closes one layer at a time: player controls, then the schedule (returning to live
        // if an item was playing), then the channel list; with nothing open during item playback
        // it toggles the schedule.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cv_livetv_player.getVisibility() == View.VISIBLE) {
                setPlayerVisible(false);
                return true;
            }
            if (rl_schedule_container.getVisibility() == View.VISIBLE) {
                setScheduleVisible(false);
                if (isScheduleMode) {
                    playChannel(currentChannel);
                }
                return true;
            }
            if (rl_livetv_channel_container.getVisibility() == View.VISIBLE) {
                setChannelListVisible(false);
                return true;
            }
            if (isScheduleMode) {
                setPlayerVisible(false);
                setChannelListVisible(false);
                if (isChannelUnavailable)
                    return true;
                if (rl_schedule_container.getVisibility() == View.GONE) {
                    setScheduleVisible(true);
                } else {
                    setScheduleVisible(false);
                }
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Centre opens the channel list only when nothing loads and no overlay or schedule
            // item is active; isLoadingPackages is set first so a second press during the load is
            // ignored.
            if (!isLoadingStream && cv_livetv_player.getVisibility() == View.GONE
                    && rl_schedule_container.getVisibility() == View.GONE && !isScheduleMode && !isLoadingPackages) {
                isLoadingPackages = true;
                setChannelListVisible(true);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {

            // With no overlay open, right or channel-up moves to the next channel of the active
            // group after the switch delay, or to the next schedule item in schedule mode.
            if (!isLoadingStream && cv_livetv_player.getVisibility() == View.GONE
                    && rl_livetv_channel_container.getVisibility() == View.GONE
                    && isChannelGroupMode && rl_schedule_container.getVisibility() == View.GONE) {
                if (isScheduleMode) {
                    playNextSchedule();
                    return true;
                }
                switchChannelWithDelay(cv_livetv_channel_group.getNextChannelItem());
                return true;
            } else if (!isLoadingStream && cv_livetv_player.getVisibility() == View.GONE
                    && rl_livetv_channel_container.getVisibility() == View.GONE
                    && isFavoriteMode && rl_schedule_container.getVisibility() == View.GONE) {
                if (isScheduleMode) {
                    playNextSchedule();
                    return true;
                }
                switchChannelWithDelay(cv_favorite_livetv_channel.getNextChannelItem());
                return true;
            } else if (!isLoadingStream
                    && rl_livetv_channel_container.getVisibility() == View.VISIBLE) {

                // With the channel list open, the favorites grid gets the key first; the channel
                // grid handles its own row wrap only while the favorites grid is hidden.
                if (cv_favorite_livetv_channel.canMoveDown()) {
                    return true;
                }

                if (!cv_livetv_channel_group.hasFocusedChannel()) {
                    return (cv_favorite_livetv_channel.moveToLastRow());
                }


                if (cv_favorite_livetv_channel.getVisibility() != View.VISIBLE) {
                    handleDpadRightInChannelList(keyCode, event, cv_livetv_channel_group.getHGVChannel().getSelectedPosition());
                }
            } else if (rl_schedule_container.getVisibility() == View.VISIBLE) {
                // With the schedule open, right moves to the next day and reloads it.
                cv_schedule_container.nextDay();
                reloadSchedule();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
            if (!isLoadingStream && cv_livetv_player.getVisibility() == View.GONE && rl_livetv_channel_container.getVisibility() == View.GONE && isChannelGroupMode && rl_schedule_container.getVisibility() == View.GONE) {
                if (isScheduleMode) {
                    playPreviousSchedule();
                    return true;
                }
                switchChannelWithDelay(cv_livetv_channel_group.getPreChannelItem());
                return true;
            } else if (!isLoadingStream && cv_livetv_player.getVisibility() == View.GONE
                    && rl_livetv_channel_container.getVisibility() == View.GONE && isFavoriteMode
                    && rl_schedule_container.getVisibility() == View.GONE) {
                if (isScheduleMode) {
                    playPreviousSchedule();
                    return true;
                }
                switchChannelWithDelay(cv_favorite_livetv_channel.getPreChannelItem());
                return true;
            } else if (!isLoadingStream && rl_livetv_channel_container.getVisibility() == View.VISIBLE) {

                TimeFormatter.log("POS FAVORITE " + cv_favorite_livetv_channel.getHGVFavoriteChannel().getSelectedPosition());

                // The channel grid's row value picks the handler: 1 keeps the favorites selection,
                // 2 moves focus to the favorites grid when it has entries or else uses the channel
                // grid's left handling, any other value uses the favorites grid's left handling.
                int row = cv_livetv_channel_group.getChannelRow();
                switch (row) {
                    case 1:
                        cv_favorite_livetv_channel.getHGVFavoriteChannel().setSelectedPosition(cv_favorite_livetv_channel.getHGVFavoriteChannel().getSelectedPosition());
                        refreshFavoriteFocus();
                        break;
                    case 2:
                        if (mFavoriteList != null && mFavoriteList.size() > 0) {
                            refreshFavoriteFocus();
                            cv_favorite_livetv_channel.requestFocus();
                            return true;
                        }
                        return handleDpadLeftInChannelList(keyCode, event, cv_livetv_channel_group.getHGVChannel().getSelectedPosition());
                    default:
                        return handleDpadLeftInFavorites(keyCode, event, cv_favorite_livetv_channel.getHGVFavoriteChannel().getSelectedPosition());
                }
            } else if (rl_schedule_container.getVisibility() == View.VISIBLE) {

                cv_schedule_container.previousDay();
                reloadSchedule();
                return true;
            }

        } else if (!isLoadingStream
                && rl_schedule_container.getVisibility() == View.GONE
                && ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) ||
                (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9))
                ) {
            // Digits are accepted only when no stream loads and the schedule is closed; they go to
            // the list's number view when the channel list is open, otherwise to the separate user
            // number view.
            return rl_livetv_channel_container.getVisibility() == View.VISIBLE ?
                    handleDigitKey(keyCode, event, tv_channel_number)
                    : handleDigitKey(keyCode, event, tv_channel_number_user);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Playback has started: loading clears, the video and play state show, schedule mode adds the
     * item's details, and the hide timer and ping start. The highlight id is cleared after the
     * first successful start.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        isLoadingStream = false;
        cv_livetv_video.setVisibility(View.VISIBLE);
        showProgress(pd_loading, false);
        cv_livetv_player.setPlaying(true);
        if (isScheduleMode) {
            cv_livetv_player.showMedia(mScheduleList.get(scheduleIndex));
        }
        startHideTimer();
        mHighLightChannelIdLink = "";
    }

    /**
     * Returning true marks the error handled, so MediaPlayer does not also call onCompletion. Live
     * channels retry after the auto-reconnect countdown; schedule items only show an error.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        isLoadingStream = false;
        cv_livetv_video.setVisibility(View.GONE);
        showProgress(pd_loading, false);
        cancelHideTimer();
        if (isScheduleMode) {
            showErrorText(tv_error, getString(R.string.error_no_channel_schedule_stream_2), true);
        } else {
            startAutoConnectCountdown();
        }
        return true;
    }

    /**
     * A finished schedule item moves on to the next one; for any finished stream the hide timer
     * and ping stop.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (isScheduleMode) {
            int index = cv_schedule_container.nextPosition();
            if (index != -1) {
                scheduleIndex = index;
                playScheduleItem(scheduleIndex);
            }
        }
        cancelHideTimer();
    }

    /**
     * 701 and 702 are MediaPlayer.MEDIA_INFO_BUFFERING_START and MEDIA_INFO_BUFFERING_END, so the
     * spinner follows buffering; other info codes return false as unhandled.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == 701) {
            pd_loading.setVisibility(View.VISIBLE);
        } else if (what == 702) {
            pd_loading.setVisibility(View.GONE);

        } else {
            return false;
        }
        return true;
    }

    /**
     * Purchase error delivered on the main thread. Code 1 offers buying the package: the positive
     * action stores the source and current channel as pending, then opens payment for result 103,
     * so a later start with PLAY_WHEN_BUY_PACKAGE_SUCCESS can play that channel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError406Processing(final PurchaseErrorEvent error) {
        clearErrorMessage();
        cancelHideTimer();
        if (error.getCode() == 1) { //show dialog error 406
            DialogHelper.showDialogWithBack(this, null, getString(R.string.text_error_406_1) + " "
                            + error.getPackageDescription() + " "
                            + getString(R.string.text_error_406_2),
                    getString(R.string.text_ok),
                    getString(R.string.text_back),
                    new DialogCallback() {
                        @Override
                        public void onPositive() {
                            super.onPositive();
                            DataStore.getInstance().setPurchaseSource("BUY_FROM_CHANNEL");
                            DataStore.getInstance().setPendingChannelId(currentChannel.getId());
                            Intent mIntenPayment = new Intent(LiveTVActivityBackup.this, PaymentDetailActivity.class);
                            mIntenPayment.putExtra("DES_PACKAGE", error.getPackageDescription());
                            mIntenPayment.putExtra("TYPE_PACKAGE", error.getPackageType());
                            mIntenPayment.putExtra("TVOD", error.isTvod());
                            startActivityForResult(mIntenPayment, 103);
                        }

                        @Override
                        public void onNegative() {
                            super.onNegative();
                        }
                    });
        }
    }

    /**
     * Login event on the main thread. LOGIN logs the device out, then shows a dialog with a
     * timeout argument of 15 and mAutoCloseRenreTiaCallback; QNET opens the registration dialog
     * and replays the current channel when registration succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processRegisterQnetOrLogin(LoginEvent loginEvent) {
        clearErrorMessage();
        cancelHideTimer();
        if (loginEvent.getType() == LoginEvent.Type.LOGIN) {
            showLoading();
            RenreTiaApplication.getApiHelper().logoutDevice(new ResponseCallback<Boolean>() {
                @Override
                public void onError(final int code) {
                    if (isActivityAlive()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                showErrorDialog(LiveTVActivityBackup.this, code, null);
                            }
                        });
                    }
                }

                @Override
                public void onSuccess(Boolean response) {
                    if (isActivityAlive()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                DialogHelper.showDialog(LiveTVActivityBackup.this, null,
                                        getString(R.string.text_message_waiting_autoclose_setting_activity),
                                        getString(R.string.text_continues),
                                        15, mAutoCloseRenreTiaCallback);

                            }
                        });
                    }
                }
            });

        } else if (loginEvent.getType() == LoginEvent.Type.QNET) {
            QnetRegisterDialog dialog = QnetRegisterDialog.newInstance(LiveTVActivityBackup.this, "livetv");
            dialog.show(getFragmentManager(), null);
            dialog.setOnRegisterListener(new RegisterListener() {
                @Override
                public void onRegisterResult(boolean success) {
                    if (success) {
                        playChannel(currentChannel);
                    }
                }
            });
        }
    }
}
