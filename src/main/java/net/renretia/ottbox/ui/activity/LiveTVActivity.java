/*
 * Runs the live TV screen. It loads the channel list, picks a starting channel from the launch
 * intent, a pending purchase or the last saved id, fetches that channel's details and plays its
 * stream, or plays schedule items instead. onKeyDown and onKeyUp route remote keys to the channel
 * grid, favorites strip, package list, schedule panel or player controls. Which one gets a key
 * depends on what is visible and on channelLoading, isSchedulePlaying and isPackageLoading. A
 * six-second idle check restarts stalled streams, and analytics start, end and one-minute ping
 * events bracket each playback.
 */
package net.renretia.ottbox.ui.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import common.Analytics;
import common.AppSession;
import common.BaseActivity;
import common.CategoryInfo;
import common.Channel;
import common.ChannelItem;
import common.ChannelSchedule;
import common.Constants;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.ExtendFunctionListener;
import common.FavoriteRef;
import common.ImageLoader;
import common.ItemClickListener;
import common.LoginEvent;
import common.MediaPlayer;
import common.Navigator;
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
import net.renretia.ottbox.ui.view.QnetRegisterDialog;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Uses helpers not declared here, such as isActivityAlive, showLoading, showProgress,
 * showErrorText and showErrorDialog. API callbacks check isActivityAlive before they post work
 * that touches views.
 */
public class LiveTVActivity extends BaseActivity {


    /**
     * Static, so every instance shares them. startPing creates both, stopPing clears both, and
     * PingTask.run reposts itself through these same fields once a minute.
     */
    static Handler pingHandler;
    static PingTask pingTask;
    /**
     * Set by trackPlayStart when playback becomes ready. PingTask reads it to build the pl_sid
     * parameter, so every ping of one playback carries the same value.
     */
    private static long sessionStartTime = 0;

    public LiveTVActivity() {
        // screenName is handed to the function dialog when showFunctionDialog builds it.
        this.screenName = "livetv";
    }


    /**
     * Views below are injected by ButterKnife.bind in onCreate and stay null until then.
     * registerReceivers runs after binding because it uses them.
     */
    @BindView(R.id.cv_livetv_channel_group)
    LiveTVChannelView cv_livetv_channel_group;

    @BindView(R.id.cv_favorite_livetv_channel)
    LiveTVFavoriteChannelView cv_favorite_livetv_channel;

    @BindView(R.id.cv_livetv_package)
    LiveTVPackageView cv_livetv_package;

    @BindView(R.id.iv_livetv_background)
    SimpleDraweeView iv_livetv_background;

    /**
     * Video surface given to the MediaPlayer wrapper. It is hidden when a channel's details fail
     * or playback errors, and shown again by onReady.
     */
    @BindView(R.id.cv_livetv_video)
    SimpleExoPlayerView cv_simple_exoplayer;

    /**
     * Overlay with playback controls, bitrate list and schedule progress. Its visibility changes
     * how DPAD keys are handled in onKeyDown and onKeyUp.
     */
    @BindView(R.id.cv_livetv_player)
    LiveTVPlayerView cv_livetv_player;

    /**
     * Rebuilt on each showFunctionDialog call, so its favorite state matches the focus at that
     * moment.
     */
    ExtendedFunctionDialogLiveTV functionDialog;

    /**
     * Holds the channel grid, favorites strip and package list. The center key opens it; back or
     * starting a channel closes it.
     */
    @BindView(R.id.rl_livetv_channel_container)
    RelativeLayout rl_livetv_channel_container;


    @BindView(R.id.cv_schedule_container)
    LiveTVScheduleView cv_schedule_container;

    @BindView(R.id.iv_schedule_background)
    SimpleDraweeView iv_schedule_background;

    /**
     * Schedule panel. While it is visible, left and right change the day instead of the channel.
     */
    @BindView(R.id.rl_schedule_container)
    RelativeLayout rl_schedule_container;

    @BindView(R.id.pd_loading)
    ProgressBar pd_loading;

    @BindView(R.id.tv_error)
    TextView tv_error;

    /**
     * tv_channel_number shows the playing channel's number and collects digits while the grid is
     * open. tv_channel_number_user collects digits otherwise. tv_channel_number_showing shows the
     * number being switched to.
     */
    @BindView(R.id.tv_channel_number)
    TextView tv_channel_number;

    @BindView(R.id.tv_channel_number_showing)
    TextView tv_channel_number_showing;

    @BindView(R.id.tv_channel_number_user)
    TextView tv_channel_number_user;


    /**
     * Hides tv_channel_number_showing three seconds after a channel's details arrive.
     */
    private CountDownTimer channelNumberHideTimer;


    /**
     * Channels bound to the grid, favorites first. Grid positions and item clicks index into this
     * list, so it must stay in the adapter's order.
     */
    ArrayList<Channel> channelList;
    /**
     * Result of the latest getAllChannels call. showChannelContainer swaps it into channelList
     * once hasAllChannels is set.
     */
    ArrayList<Channel> allChannels;
    /**
     * Holds live TV packages only, filtered by isLiveTvPackage. loadPackages and refreshPackages
     * keep this list object and refill it in place.
     */
    ArrayList<PackageItem> packages;
    /**
     * Items of the last schedule load that returned data. playScheduleItem and onReady index into
     * it by position.
     */
    ArrayList<ChannelSchedule> schedules;
    /**
     * Channels from channelList whose ids match the server's favorite references, in reference
     * order. They are the same Channel objects as in channelList.
     */
    ArrayList<Channel> favoriteChannels;
    /**
     * Set by playChannel before the channel's details arrive, so it names the requested channel
     * even when loading fails.
     */
    Channel currentChannel;

    /**
     * Details of the last channel whose details loaded. It supplies stream URLs, schedule ids and
     * analytics labels.
     */
    ChannelItem channelItem;

    /**
     * True while the channel list or a stream is loading; most key handling and the function
     * dialog are skipped while it is set. showPlayer sets it; setChannelList and the player's
     * onReady and onError clear it.
     */
    boolean channelLoading = true;


    /**
     * needsChannelBind binds channelList on the first container opening. needsFavoriteShow slides
     * the favorites strip in the first time favorites load; after that it slides in only in
     * favorite mode.
     */
    boolean needsChannelBind = true;
    boolean needsFavoriteShow = true;
    /**
     * setChannelMode keeps these two opposite. Together they decide whether channel up and down
     * step through the full grid or the favorites strip.
     */
    boolean isChannelMode = true;
    boolean isFavoriteMode = false;
    /**
     * Set when a channel's details fail to load. While set, the function dialog and back do not
     * open the schedule panel.
     */
    boolean channelUnavailable = false;
    /**
     * True while a schedule item, not the live stream, plays. It enables seeking keys and the
     * saved resume position, and suppresses watch-time and play analytics.
     */
    boolean isSchedulePlaying = false;
    /**
     * Set on the UI thread once getAllChannels returns a non-empty list.
     */
    boolean hasAllChannels = false;
    boolean unusedFlag = false;
    boolean channelsShownOnce = false;
    /**
     * Set by applyFavorites when at least one channel was marked, so showChannelContainer
     * refreshes the grid adapter.
     */
    boolean hasFavoriteMarks = false;
    /**
     * The center key sets it before opening the container, and the package callbacks clear it.
     * Package clicks and reopening the container are blocked meanwhile.
     */
    boolean isPackageLoading = false;

    String typedChannelNumber = "";
    /**
     * Index into schedules of the item that plays or is about to play; -1 until a schedule item is
     * chosen.
     */
    int selectedScheduleIndex = -1;


    /**
     * Debounces channel up and down. userChannelTimer below waits for further digits.
     */
    private CountDownTimer channelSwitchTimer;
    CountDownTimer userChannelTimer;

    /**
     * Ten-second reconnect countdown shown in tv_error.
     */
    private CountDownTimer errorCountdownTimer;

    /**
     * Hides the player controls after ten seconds. showPlayerView(false) and onStop cancel it and
     * set it to null.
     */
    CountDownTimer playerHideTimer;
    /**
     * Screen broadcasts are acted on only while this is false; registerReceivers clears it.
     */
    private boolean receiversPaused = true;
    /**
     * Number of consecutive idle checks that found the player not playing.
     */
    private int pingCounter = 0;

    /**
     * Set by preparePlayUrl from the URL's extension and passed to the player with each source.
     */
    private String streamType;

    /**
     * Source used by the next startPlayback. A null value makes startPlayback show the empty URL
     * dialog.
     */
    Uri streamUri;

    private MediaPlayer mediaPlayer;


    /**
     * Channel id from the launch intent's HIGHLIGHT_CHANNEL_ID extra. Play and end analytics carry
     * it, and onReady clears it, so only the first playback sends it.
     */
    private String highlightChannelId = "";
    /**
     * trackPlayStart and trackPlayEnd replace this with a fresh map before each analytics call.
     */
    private HashMap<String, String> trackingParams = new HashMap<>();
    private long unusedLong = 0;
    /**
     * Start of the current watch interval, or 0 when none is open (see recordWatchStart and
     * recordWatchEnd).
     */
    private long watchStartTime = 0;
    /**
     * Time of the last startPlayback. trackPlayStart uses it to store the startup delay as the
     * session's watch time.
     */
    private long playStartTime = 0;
    /**
     * Saved when the screen turns off or the activity stops during schedule playback; onResume
     * seeks back to it.
     */
    long resumePosition;

    IntentFilter connectivityFilter;
    IntentFilter screenFilter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv);
        // Binding must come before registerReceivers, which builds the player on the bound views.
        ButterKnife.bind(this);
        // Besides the receivers, this creates the lists, the MediaPlayer and all view listeners.
        // It must run before any load callback can fire.
        registerReceivers();
        // The spinner stays until setChannelList, or loadChannelList's error path, hides it.
        showLoading();
        loadChannelList();
    }


    /**
     * Reloads the schedule for the date the view currently holds, after nextDay or previousDay
     * changed it. Unlike loadScheduleForDate it does not set the date on the view. Needs a loaded
     * channelItem.
     */
    private void loadSchedule() {
        cv_schedule_container.showLoading(getScheduleChannelId());
        RenreTiaApplication.getApiHelper().getChannelSchedule(channelItem.getId(), "1", "100",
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
                                    // A missing or empty item list counts as no schedule, and
                                    // schedules keeps its old items in that case.
                                    if (response != null && response.getItems() != null && response.getItems().size() > 0) {
                                        schedules = response.getItems();
                                        cv_schedule_container.setSchedule(response, channelItem.getType());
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
     * Cancels any running timer before starting a new one, so the number hides three seconds after
     * the latest channel result, not the first.
     */
    private void scheduleChannelNumberHide() {

        if (channelNumberHideTimer != null) {
            channelNumberHideTimer.cancel();
            channelNumberHideTimer = null;
        }

        // Only onFinish does work; the ticks are empty.
        channelNumberHideTimer = new CountDownTimer(3000, 1000) {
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
     * Prefers a non-empty slug, then a non-empty alias, else an empty string; a null channelItem
     * also gives an empty string. Example: empty slug and alias "news" yields "news".
     */
    private String getScheduleChannelId() {
        if (channelItem != null && channelItem.getSlug() != null && !channelItem.getSlug().equals(""))
            return channelItem.getSlug();
        if (channelItem != null && channelItem.getAlias() != null && !channelItem.getAlias().equals(""))
            return channelItem.getAlias();
        return "";
    }

    private void showChannelNumber() {
        // Reads channelItem, so the number only changes once a channel's details have arrived.
        if (channelItem != null) {
            tv_channel_number.setText("" + channelItem.getNumber());
        }
    }

    // Prefers the last stream of the channel.
    private String getStreamUrl() {
        // A null or empty stream list yields null. playChannel turns that into a null streamUri,
        // and startPlayback then shows the empty URL dialog. With three streams the third URL is
        // returned.
        if (channelItem != null && channelItem.getStreams() != null) {
            for (StreamInfo streamInfo : channelItem.getStreams()) {
                TimeFormatter.log("Stream: " + streamInfo.getName() + ", " + streamInfo.getUrl());
            }
            int size = channelItem.getStreams().size();
            if (size > 1) {
                return channelItem.getStreams().get(size - 1).getUrl();
            } else if (size == 1) {
                return channelItem.getStreams().get(0).getUrl();
            }
        }
        return null;

    }

    private void showPlayer() {
        // Marks loading again, so guarded keys are ignored until the player's onReady or onError
        // clears the flag.
        channelLoading = true;
        // Also cancels the controls' hide timer.
        showPlayerView(false);
        if (cv_simple_exoplayer != null) {
            cv_simple_exoplayer.setVisibility(View.VISIBLE);
            // Kept non-focusable so focus does not move onto the video surface.
            cv_simple_exoplayer.setFocusable(false);
        }
    }


    /**
     * Used when a channel's details fail: it sets channelUnavailable, hides the video and pauses
     * the player. It shows currentChannel's number because channelItem still holds the previous
     * channel.
     */
    private void hidePlayerForChannel() {
        channelUnavailable = true;
        if (cv_simple_exoplayer != null) {
            cv_simple_exoplayer.setVisibility(View.GONE);
        }
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
            mediaPlayer.pause();
        }
        if (currentChannel != null) {
            tv_channel_number.setText("" + currentChannel.getNumber());
        }
    }

    /**
     * Needs streamUri and streamType set by preparePlayUrl first. playStartTime is taken here so
     * trackPlayStart can measure how long the stream took to become ready.
     */
    private void startPlayback() {
        if (streamUri != null && mediaPlayer != null) {
            showPlayer();
            mediaPlayer.setSource(streamUri);
            mediaPlayer.setStreamType(streamType);
            playStartTime = System.currentTimeMillis();
            // onReady calls markPrepared, after which this takes the play branch instead of
            // prepare.
            if (mediaPlayer.isPrepared()) {
                mediaPlayer.play();
            } else {
                mediaPlayer.prepare();
            }
        } else {
            // With no URL or no player, the spinner is hidden and a dialog reports the empty URL.
            showProgress(pd_loading, false);
            DialogHelper.showDialog(this, null,
                    getString(R.string.error_empty_url_vod), getString(R.string.text_exists), null);
        }
    }

    /**
     * Shows the control overlay and restarts its ten-second hide countdown, so the controls stay
     * up ten seconds after the last key.
     */
    private void showPlayerControls() {
        if (playerHideTimer != null) {
            playerHideTimer.cancel();
        } else {
            playerHideTimer = new CountDownTimer(10000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    cv_livetv_player.hideBitrateList();
                    cv_livetv_player.setVisibility(View.GONE);
                }

            }.start();
        }
        // Focus moves to the play control only when the overlay was hidden, so repeated keys do
        // not pull focus back.
        if (cv_livetv_player.getVisibility() != View.VISIBLE) {
            cv_livetv_player.setVisibility(View.VISIBLE);
            cv_livetv_player.requestPlayFocus();
        }
        playerHideTimer.start();
    }

    /**
     * Runs each time the channel container opens. It clears hasFavoriteMarks first, and
     * applyFavorites sets it again when a channel matches.
     */
    private void loadFavorites() {
        hasFavoriteMarks = false;
        String vipPrice = Constants.FAVORITE_TYPE;
        RenreTiaApplication.getApiHelper().refreshFavorites("tv", vipPrice, "1", new ResponseCallback<ArrayList<FavoriteRef>>() {
            @Override
            public void onError(int code) {
            }

            @Override
            public void onSuccess(ArrayList<FavoriteRef> favorites) {
                if (isActivityAlive()) {
                    // A non-empty server list rebuilds favorites. An empty list keeps the old
                    // favoriteChannels and only shows them if there are any.
                    if (favorites != null && favorites.size() > 0) {
                        applyFavorites(favorites);
                    } else {
                        if (favoriteChannels != null && favoriteChannels.size() > 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On the first load, or in favorite mode, the strip is shown;
                                    // needsFavoriteShow then stays false.
                                    if (needsFavoriteShow || isFavoriteMode) {
                                        needsFavoriteShow = false;
                                        cv_favorite_livetv_channel.showView();
                                        showFavoriteList();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Slides the favorites strip in over 300 ms when it is not visible. The guard also passes when
     * favoriteChannels is null; an empty list does nothing.
     */
    private void showFavoriteList() {
        if (favoriteChannels == null || favoriteChannels.size() > 0) {
            if (cv_favorite_livetv_channel.getVisibility() != View.VISIBLE) {
                YoYo.with(Techniques.SlideInLeft)
                        .duration(300L)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                // Made visible at animation start so the slide itself can be seen.
                                cv_favorite_livetv_channel.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }
                        })
                        .playOn(cv_favorite_livetv_channel);
            }
        }
    }

    /**
     * Slides the strip out in 10 ms. Focus moves to the channel grid at the start, so it is not
     * left on a view that becomes GONE at the end.
     */
    private void hideFavoriteList() {
        if (favoriteChannels == null || favoriteChannels.size() > 0) {
            if (cv_favorite_livetv_channel.getVisibility() != View.GONE) {
                YoYo.with(Techniques.SlideOutLeft)
                        .duration(10L)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                cv_livetv_channel_group.requestFocus();
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                cv_favorite_livetv_channel.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }
                        })
                        .playOn(cv_favorite_livetv_channel);
            }
        }
    }

    /**
     * Starts login in a new task and clears the current one, so back cannot return to this screen.
     */
    private void openLogin() {
        Intent intent = new Intent(LiveTVActivity.this, LoginVerifyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Main-thread handler created with the activity. It carries idleCheckRunnable.
     */
    Handler uiHandler = new Handler();

    // Checks every six seconds whether the stream plays; after ten failed checks a reconnect countdown starts.
    Runnable idleCheckRunnable = new Runnable() {
        @Override
        public void run() {

            // With no player, the runnable ends without reposting, so checks stop until
            // resetIdleTimer starts them again.
            if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
                if (mediaPlayer.isPlaying()) {
                    pingCounter = 0;
                    postIdleCheck();
                } else {
                    // Example: ten checks six seconds apart, about one minute without playback,
                    // start the ten-second reconnect countdown.
                    pingCounter++;
                    if (pingCounter == 10) {
                        startErrorCountdown();
                        // Checks and pings stop while the countdown runs; onReady of the retried
                        // stream starts them again.
                        cancelIdleCheck();
                    } else {
                        postIdleCheck();
                    }

                }
                TimeFormatter.log(pingCounter + "");
            }
        }
    };


    /**
     * Adds one more check without removing a pending one. resetIdleTimer is the entry point that
     * removes pending checks first.
     */
    private void postIdleCheck() {
        if (uiHandler != null) {
            uiHandler.postDelayed(idleCheckRunnable, 1000 * 6);
        }
    }

    /**
     * Starts a fresh check chain and restarts the one-minute ping. Called from onReady, the
     * controls' play button and network recovery.
     */
    private void resetIdleTimer() {
        pingCounter = 0;
        if (uiHandler != null) {
            // Removing first keeps only one pending check.
            uiHandler.removeCallbacks(idleCheckRunnable);
            uiHandler.postDelayed(idleCheckRunnable, 1000 * 6);
        }
        startPing();

    }

    /**
     * Stops checks and pings and resets the counter. Used on pause, screen off, network loss,
     * player errors, and purchase or login events.
     */
    private void cancelIdleCheck() {
        pingCounter = 0;
        if (uiHandler != null) {
            uiHandler.removeCallbacks(idleCheckRunnable);
        }
        stopPing();
    }

    /**
     * Cancels any running reconnect countdown too, so an old countdown cannot retry after a new
     * channel or schedule item was chosen.
     */
    private void clearError() {
        tv_error.setText("");
        tv_error.setVisibility(View.GONE);
        if (errorCountdownTimer != null) {
            errorCountdownTimer.cancel();
            errorCountdownTimer = null;
        }

    }

    /**
     * Shows a ten-second countdown in tv_error, then retries the live stream from the current
     * channelItem.
     */
    private void startErrorCountdown() {
        tv_error.setText("");
        tv_error.setVisibility(View.GONE);
        if (errorCountdownTimer != null) {
            errorCountdownTimer.cancel();
            errorCountdownTimer = null;

        }
        errorCountdownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick comes right at start, so the text begins at about 10. With 7400
                // ms left, integer division shows 7.
                String message = getString(R.string.error_no_play_video_auto_connect)
                        + " " + (millisUntilFinished / 1000);
                tv_error.setText(message);
                if (tv_error.getVisibility() == View.GONE) {
                    tv_error.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                tv_error.setText("");
                tv_error.setVisibility(View.GONE);
                // Closes the control overlay and schedule panel before retrying.
                showPlayerView(false);
                showScheduleContainer(false);
                // Retries the channel's live stream even if a schedule item had been playing.
                String _streamUrl = getStreamUrl();
                if (_streamUrl != null) {
                    preparePlayUrl(_streamUrl);
                    startPlayback();
                }
            }
        }.start();

    }


    /**
     * stopPing nulls both statics, so each call builds a new handler and a new PingTask that
     * captures the current mediaPlayer and channelItem. The first ping comes one minute later.
     */
    private void startPing() {
        stopPing();
        if (pingHandler == null) {
            pingHandler = new Handler();
        }
        if (pingTask == null) {
            pingTask = new PingTask(this, mediaPlayer, channelItem);
        }
        pingHandler.postDelayed(pingTask, 1000 * 60);
    }

    /**
     * Nulling the task after removing it makes the next startPing build one with fresh channel
     * data.
     */
    private void stopPing() {
        if (pingHandler != null) {
            pingHandler.removeCallbacks(pingTask);
            pingHandler = null;
            pingTask = null;
        }
    }

    /**
     * Closes the interval opened by onBuffering. Example: buffering at 1000 ms and end at 61000 ms
     * adds 60000 ms to both the session duration and its watch time. Skipped for schedule playback
     * or while loading.
     */
    private void recordWatchEnd() {
        if (!isSchedulePlaying && !channelLoading) {
            if (watchStartTime != 0) {
                AppSession appSession = ((RenreTiaApplication) getApplication()).getAppSession();
                long diff = System.currentTimeMillis() - watchStartTime;
                appSession.addDuration(diff);
                appSession.addWatchTime(diff);
                watchStartTime = 0;
            }
        }
    }

    /**
     * Opens a watch interval and marks the session. Another buffering before an end moves the
     * start forward, so the earlier interval is not counted.
     */
    private void recordWatchStart() {
        if (!isSchedulePlaying && !channelLoading) {
            watchStartTime = System.currentTimeMillis();
            ((RenreTiaApplication) getApplication()).getAppSession().markStart(1);
        }
    }

    /**
     * Runs from onReady. sessionStartTime is set even for schedule playback because pings use it;
     * the analytics calls run only for live playback.
     */
    private void trackPlayStart() {
        sessionStartTime = System.currentTimeMillis();
        if (!isSchedulePlaying) {
            // Analytics failures are caught and printed so they cannot stop playback.
            try {
                trackingParams = new HashMap<>();
                AppSession appSession = ((RenreTiaApplication) getApplication()).getAppSession();
                appSession.reset();
                appSession.setStartTime(System.currentTimeMillis());
                appSession.setPosition(mediaPlayer.getCurrentPositionVideo());
                appSession.setDuration(mediaPlayer.getDurationVideo());
                appSession.setStreamUrl(streamUri != null ? streamUri.toString() : "");
                // Stores the startup delay, measured since startPlayback, as watch time.
                appSession.setWatchTime(System.currentTimeMillis() - playStartTime);
                appSession.setSource("default");
                Analytics.trackSessionStart(appSession, trackingParams);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            // highlightChannelId is sent only when non-empty; otherwise null is sent.
            String channelId = null;
            if (highlightChannelId != null && !highlightChannelId.equals("")) {
                channelId = highlightChannelId;
            }
            Analytics.track(LiveTVActivity.this, "livetv", "play", channelId,
                    channelItem != null ? channelItem.getId() : null, trackingParams);

            sendPlayEvent();

        }
    }

    /**
     * Runs before each new channel, on player errors and on destroy, while channelItem still
     * refers to the channel that was playing. Skipped during schedule playback.
     */
    private void trackPlayEnd() {
        if (!isSchedulePlaying) {
            AppSession appSession = null;
            try {
                trackingParams = new HashMap<>();
                appSession = ((RenreTiaApplication) getApplication()).getAppSession();
                // Elapsed time from the session start to now, computed with the session's last
                // update time.
                long trackedTime = TimeFormatter.computeElapsed(appSession.getStartTime(), System.currentTimeMillis(),
                        appSession.getLastUpdate());
                appSession.setElapsed(trackedTime);
                Analytics.trackSessionEnd(appSession, trackingParams);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            // The end event is sent only when the session has a non-zero start time.
            if (appSession != null && appSession.getStartTime() != 0) {
                String channelId = null;
                if (highlightChannelId != null && !highlightChannelId.equals("")) {
                    channelId = highlightChannelId;
                }
                Analytics.track(LiveTVActivity.this, "livetv", "end", channelId,
                        channelItem != null ? channelItem.getId() : null, trackingParams);
                sendEndEvent();
            }
            // The session is reset after every end attempt, whether or not the event went out.
            if (appSession != null) {
                appSession.reset();
            }
        }
    }


    /**
     * Returns currentChannel when the id is not in channelList, so callers get that channel back
     * as a fallback.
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
     * Restarted after each digit, so the typed number is used three seconds after the last key.
     * Example: pressing 1 then 2 within three seconds plays channel 12 three seconds after the 2.
     */
    private void startChannelNumberSwitch(final TextView view) {
        if (userChannelTimer != null) {
            userChannelTimer.cancel();
            userChannelTimer = null;
        }

        userChannelTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The lookup uses the text of the view being typed into, not typedChannelNumber.
                Channel channel = cv_livetv_channel_group.findChannelByNumber(view.getText().toString());
                if (channel != null) {
                    Analytics.sendEvent(LiveTVActivity.this, "livetv", "choose_channel_by_remote", "play",
                            channel.getName(), channel.getId());
                    setChannelMode(true);
                    playChannel(channel);
                } else {
                    // With no match, tv_channel_number shows the playing channel's number again.
                    showChannelNumber();
                }
                // The user digit view and typedChannelNumber are cleared in both cases.
                tv_channel_number_user.setText("");
                tv_channel_number_user.setVisibility(View.GONE);
                typedChannelNumber = "";
            }
        }.start();

    }

    /**
     * Sends a favorite action, for example REMOVE_FAVORITE_ACTION from the function dialog, for
     * one channel id. Both callbacks hide the spinner, and only a null result shows a dialog.
     */
    private void updateFavorite(String isFavorite, String channelId) {
        showLoading();
        RenreTiaApplication.getApiHelper().submitRequest(isFavorite, channelId, new ResponseCallback<String>() {
            @Override
            public void onError(final int code) {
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
            public void onSuccess(final String result) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (result != null) {
                                if (result.equals("1")) {
                                }
                            } else {
                                DialogHelper.showDialog(LiveTVActivity.this, null,
                                        getString(R.string.error_connect_server),
                                        null, null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Handles right in the channel grid in groups of seven positions. Example with 20 channels:
     * 20/7 = 2 groups, plus 1 for the remainder, gives 3. Position 15 is in group 3, the last, so
     * selection wraps to 0 and favorites slide in. Position 8 can move seven ahead to 15, so the
     * grid handles it. Position 13 cannot, since 20 > 19, so selection jumps to 19.
     */
    private boolean handleDpadRight(int keyCode, KeyEvent event, int _focusPosition) {
        int focusPosition = _focusPosition;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (cv_livetv_channel_group.getHGVChannel() != null) {
                    if (cv_livetv_channel_group.getHGVChannel().getFocusedChild() != null) {
                        int numberCol = 7;
                        int maxRows = channelList.size() / numberCol;
                        if (channelList.size() % numberCol > 0) {
                            maxRows = maxRows + 1;
                        }
                        if (focusPosition / numberCol + 1 == maxRows) {
                            cv_livetv_channel_group.getHGVChannel().setSelectedPosition(0);
                            showFavoriteList();
                            return true;
                        } else if (focusPosition + numberCol <= channelList.size() - 1) {
                            return false;
                        } else {
                            cv_livetv_channel_group.getHGVChannel().setSelectedPosition(channelList.size() - 1);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // Collects remote digits; a leading zero is ignored.
    private boolean handleNumberKey(int keyCode, KeyEvent event, TextView _tvChannelNumber) {

        boolean processed = false;
        tv_channel_number_showing.setVisibility(View.GONE);
        if (_tvChannelNumber.getVisibility() == View.GONE) {
            _tvChannelNumber.setVisibility(View.VISIBLE);
        }

        // Example: keys 0, 5, 0 give "50". The first zero is dropped and the later one kept. Each
        // kept digit restarts the three-second switch timer.
        if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9)) {
            if (_tvChannelNumber.getText().equals("") || _tvChannelNumber.getText().length() == 0) {
                if (keyCode != KeyEvent.KEYCODE_0 && keyCode != KeyEvent.KEYCODE_NUMPAD_0) {
                    _tvChannelNumber.setText(_tvChannelNumber.getText().toString() + event.getNumber());
                    startChannelNumberSwitch(_tvChannelNumber);
                }
            } else {
                _tvChannelNumber.setText(_tvChannelNumber.getText().toString() + event.getNumber());
                startChannelNumberSwitch(_tvChannelNumber);
            }
            // Every digit key returns true, even a dropped leading zero.
            processed = true;
        }
        return processed;

    }

    /**
     * No match leaves currentChannel as it was. On the first load that is null, which
     * restoreSelectedChannel turns into playing the first channel.
     */
    private void selectChannelById(String channelId) {
        for (Channel channel : channelList) {
            if (channel.getId().equals(channelId)) {
                currentChannel = channel;
                break;
            }
        }
    }

    /**
     * Sends a type and channel id through verifyAction; the function dialog uses it with "tv" when
     * the focused channel is not a favorite. The server's msg is shown in a dialog, and a null
     * response shows the server error text.
     */
    private void submitRequest(final String type, final String id) {
        showLoading();
        RenreTiaApplication.getApiHelper().verifyAction(type, id,
                new ResponseCallback<JSONObject>() {
                    @Override
                    public void onError(final int code) {

                        if (isActivityAlive()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    DialogHelper.showDialog(LiveTVActivity.this, null,
                                            getString(code), null, null);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(final JSONObject object) {
                        if (isActivityAlive()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    if (object != null) {
                                        final String msg = object.optString("msg");
                                        String status = object.optString("status");
                                        // Status 1 and any other status both show msg; only status
                                        // 1 attaches a callback.
                                        if (status.equalsIgnoreCase("1")) {
                                            DialogHelper.showDialog(LiveTVActivity.this, null, msg,
                                                    null, new DialogCallback() {
                                                        @Override
                                                        public void onPositive() {
                                                            super.onPositive();
                                                        }
                                                    });
                                        } else {
                                            DialogHelper.showDialog(LiveTVActivity.this, null, msg,
                                                    null, null);
                                        }
                                    } else {
                                        DialogHelper.showDialog(LiveTVActivity.this, null,
                                                getString(R.string.error_connect_server),
                                                null, null);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Fetches package categories and shows the given packages with them. If categories arrive but
     * the argument is null, the packages field is used instead. On error, only a non-null argument
     * is shown. Both callbacks clear isPackageLoading.
     */
    private void applyPackages(final ArrayList<PackageItem> packages) {
        RenreTiaApplication.getApiHelper().getTvPackages(new ResponseCallback<ArrayList<CategoryInfo>>() {
            @Override
            public void onError(int code) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (packages != null)
                                cv_livetv_package.setPackages(packages, null);
                            isPackageLoading = false;
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<CategoryInfo> categoryInfo) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (categoryInfo != null && categoryInfo.size() > 0) {
                                if (packages != null)
                                    cv_livetv_package.setPackages(packages, categoryInfo);
                                else
                                    cv_livetv_package.setPackages(LiveTVActivity.this.packages, categoryInfo);
                            } else {
                                if (packages != null)
                                    cv_livetv_package.setPackages(packages, null);
                            }
                            isPackageLoading = false;
                        }
                    });
                }
            }
        });
    }


    /**
     * In the favorites strip, left on the first group of seven hides the strip and selects the
     * grid's last channel. Example: position 4 gives 4/7+1 = 1 and is handled; position 9 gives 2
     * and is not.
     */
    private boolean handleDpadLeftFavorites(int keyCode, KeyEvent event, int _focusPosition) {
        boolean processed = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                && cv_favorite_livetv_channel.getHGVFavoriteChannel() != null
                && cv_favorite_livetv_channel.getHGVFavoriteChannel().getFocusedChild() != null
                && _focusPosition / 7 + 1 == 1) {
            hideFavoriteList();
            cv_livetv_channel_group.getHGVChannel().setSelectedPosition(channelList.size() - 1);
            processed = true;
        }
        return processed;
    }

    /**
     * Compares ids, so a Channel object from another list still matches.
     */
    private boolean isFavoriteChannel(Channel _channel) {
        boolean isFavoriteChannel = false;
        for (Channel channel : favoriteChannels) {
            if (channel.getId().equals(_channel.getId())) {
                return true;
            }
        }
        return isFavoriteChannel;
    }

    /**
     * Plays one schedule item when the index is in range. An upcoming item shows a timed dialog
     * whose confirm returns to live. isSchedulePlaying is cleared first and set again only once
     * the stream URL arrives, so a failed request leaves live-mode key handling.
     */
    private void playScheduleItem(final int position) {
        if (schedules != null && schedules.size() > 0 && position >= 0 && position < schedules.size()) {
            isSchedulePlaying = false;
            clearError();
            if (schedules.get(position).getStatus() == ChannelSchedule.ScheduleStatus.COMMING) {
                DialogHelper.showTimedDialog(LiveTVActivity.this, null,
                        getString(R.string.error_iscomming_channel_schedule_stream),
                        null,
                        5, new DialogCallback() {
                            @Override
                            public void onPositive() {
                                super.onPositive();
                                showScheduleContainer(false);
                                playChannel(currentChannel);
                            }
                        });

                return;
            }
            Analytics.sendEvent(LiveTVActivity.this, "livetv", "broadcast_schedule", "play", schedules.get(position).getName(), schedules.get(position).getId());

            String scheduleId = schedules.get(position).getId();
            if (schedules.get(position).getStreams().size() > 0) {
                showProgress(pd_loading, true);
                // Only the item's first stream is requested.
                String streamId = schedules.get(position).getStreams().get(0).getStreamId();
                RenreTiaApplication.getApiHelper().getScheduleStream(scheduleId, streamId, new ResponseCallback<String>() {
                    @Override
                    public void onError(final int code) {
                        if (isActivityAlive()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showProgress(pd_loading, false);
                                    DialogHelper.showDialog(LiveTVActivity.this, null, getString(code),
                                            getString(R.string.text_goback), null);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(final String streamUrl) {
                        if (isActivityAlive()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    showProgress(pd_loading, false);
                                    showScheduleContainer(false);
                                    // The index is stored only on success, so onReady shows the
                                    // item that actually plays.
                                    selectedScheduleIndex = position;
                                    cv_schedule_container.setSelectedPosition(selectedScheduleIndex);
                                    isSchedulePlaying = true;
                                    preparePlayUrl(streamUrl);
                                    startPlayback();
                                }
                            });
                        }
                    }
                });
            } else {
                DialogHelper.showDialog(LiveTVActivity.this, null,
                        getString(R.string.error_no_channel_schedule_stream), getString(R.string.text_goback), null);
            }
        }
    }


    /**
     * Loads schedules for an explicit date and stores that date in the view in both outcomes, so
     * showScheduleContainer later compares against it.
     */
    private void loadScheduleForDate(final String date) {
        cv_schedule_container.showLoading(getScheduleChannelId());
        RenreTiaApplication.getApiHelper().getChannelSchedule(channelItem.getId(), "1", "100", date, new ResponseCallback<ChannelScheduleData>() {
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
                                schedules = response.getItems();
                                cv_schedule_container.setDate(date);
                                cv_schedule_container.setSchedule(response, channelItem.getType());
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
     * Like applyPackages, but it always shows the given list and clears isPackageLoading. Used
     * after a full reload.
     */
    private void applyPackagesList(final ArrayList<PackageItem> packages) {

        RenreTiaApplication.getApiHelper().getTvPackages(new ResponseCallback<ArrayList<CategoryInfo>>() {
            @Override
            public void onError(int code) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cv_livetv_package.setPackages(packages, null);
                            isPackageLoading = false;
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<CategoryInfo> categoryInfo) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (categoryInfo != null && categoryInfo.size() > 0) {
                                cv_livetv_package.setPackages(packages, categoryInfo);
                            } else {
                                cv_livetv_package.setPackages(packages, null);
                            }
                            isPackageLoading = false;
                        }
                    });
                }
            }
        });
    }


    /**
     * Shows the target number and spinner at once, then plays after 500 ms; a new press cancels
     * the pending switch. Example: three quick channel-up presses request only the third channel.
     */
    private void switchChannelDelayed(final Channel channel) {
        tv_channel_number_showing.setVisibility(View.VISIBLE);
        tv_channel_number_showing.setText("" + channel.getNumber());
        showProgress(pd_loading, true);
        if (channelSwitchTimer != null) {
            channelSwitchTimer.cancel();
            channelSwitchTimer = null;
        }
        // With a 500 ms length and a 1000 ms interval, the empty onTick does nothing and onFinish
        // does the work.
        channelSwitchTimer = new CountDownTimer(500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                Analytics.sendEvent(LiveTVActivity.this, "livetv", "next_pre_channel", "play", channel.getName(), channel.getId());
                playChannel(channel);
            }
        }.start();
    }

    /**
     * Opening binds channelList on first use and swaps in the latest full list when one is
     * available. It then sets focus by mode, loads or refreshes packages, and starts fresh
     * all-channel and favorite requests. The all-channel result applies on a later opening;
     * favorites apply through applyFavorites.
     */
    private void showChannelContainer(boolean shouldShow) {
        if (shouldShow) {
            rl_livetv_channel_container.setVisibility(View.VISIBLE);
            if (needsChannelBind) {
                cv_livetv_channel_group.setChannels(channelList);
                needsChannelBind = false;
            }
            if (hasAllChannels) {
                // sortChannels returns a new list, so channelList is replaced here rather than
                // refilled.
                channelList = sortChannels(allChannels);
                cv_livetv_channel_group.setChannels(channelList);
            }
            if (hasFavoriteMarks) {
                cv_livetv_channel_group.refreshAdapter();
            }
            if (isChannelMode) {
                // Both branches focus the grid; the favorites strip is hidden only when the grid
                // selection is past the first position.
                if (cv_livetv_channel_group.getHGVChannel() != null && cv_livetv_channel_group.getHGVChannel().getSelectedPosition() > 0) {
                    cv_favorite_livetv_channel.setVisibility(View.GONE);
                    cv_livetv_channel_group.requestFocus();
                } else {
                    cv_livetv_channel_group.requestFocus();
                }
            } else {
                cv_favorite_livetv_channel.requestFocus();
            }
            // The first opening does a full package load; later ones refresh only when packages
            // were loaded before.
            if (!channelsShownOnce) {
                loadPackages();
                channelsShownOnce = true;
            } else {
                refreshPackages();
            }
            loadAllChannels();
            loadFavorites();
        } else {
            rl_livetv_channel_container.setVisibility(View.GONE);

        }
    }

    /**
     * Left on the first group of seven in the grid wraps selection to the last channel. Example
     * with 20 channels: position 3 jumps to 19.
     */
    private boolean handleDpadLeftChannels(int keyCode, KeyEvent event, int _focusPosition) {
        boolean processed = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                && cv_livetv_channel_group.getHGVChannel() != null
                && cv_livetv_channel_group.getHGVChannel().getFocusedChild() != null
                && _focusPosition / 7 + 1 == 1) {
            cv_livetv_channel_group.getHGVChannel().setSelectedPosition(channelList.size() - 1);
            processed = true;
        }
        return processed;
    }

    // Favorite channels first, then the rest, each in their original order.
    private ArrayList<Channel> sortChannels(ArrayList<Channel> _channels) {
        // Example: A, B*, C, D* (star marks a favorite) gives B, D, A, C. Two passes keep it
        // linear and stable.
        ArrayList<Channel> sortedChannels = new ArrayList<>();
        for (int i = 0; i < _channels.size(); i++) {
            if (_channels.get(i).isFavorite()) {
                sortedChannels.add(_channels.get(i));
            }
        }
        for (int i = 0; i < _channels.size(); i++) {
            if (!_channels.get(i).isFavorite()) {
                sortedChannels.add(_channels.get(i));
            }
        }
        return sortedChannels;
    }

    /**
     * Expects a non-null URL. The previous streamType stays when the URL has neither .m3u8 nor
     * .mp4.
     */
    private void preparePlayUrl(String streamUrl) {


        if (streamUrl.contains(".m3u8")) {
            streamType = "m3u8";
        } else if (streamUrl.contains(".mp4")) {
            streamType = "mp4";
        }
        // HLS URLs that already carry a query get the device id and network type appended.
        if (streamUrl.contains(".m3u8?")) {
            // The parameters start with & because the URL already contains a ?.
            String pathUrl = streamUrl + "&did=" + ScreenUtils.deviceId + "&nettype=" + DataStore.getInstance().getNetworkType();
            Log.e("pathUrl", pathUrl);
            streamUri = Uri.parse(pathUrl);
        } else {
            streamUri = Uri.parse(streamUrl);
        }
        Log.e("URL", streamUrl);
    }

    /**
     * Opening only acts when the panel was hidden. With no date chosen, the live date is loaded. A
     * chosen date equal to the view's current date reuses the loaded data; any other chosen date
     * is reloaded.
     */
    private void showScheduleContainer(boolean shouldShow) {
        if (shouldShow) {
            if (rl_schedule_container.getVisibility() == View.GONE) {
                rl_schedule_container.setVisibility(View.VISIBLE);
                if (cv_schedule_container.getCurrentDateSelected().equals("")) {
                    loadScheduleForDate(cv_schedule_container.getCurrentLiveDateString());
                } else {
                    if (cv_schedule_container.getCurrentDateSelected().equals(cv_schedule_container.getCurrentDateString())) {
                        cv_schedule_container.onScheduleLoaded();
                    } else {
                        loadScheduleForDate(cv_schedule_container.getCurrentDateSelected());
                    }
                }
            }
        } else {
            if (rl_schedule_container.getVisibility() == View.VISIBLE) {
                rl_schedule_container.setVisibility(View.GONE);

            }
        }
    }

    /**
     * channelList is refilled in place, favorites first, and the grid view receives the same list,
     * so item clicks, which index channelList, play the channel shown. channelLoading is cleared
     * only after the starting channel has been requested.
     */
    private void setChannelList(final ArrayList<Channel> channels) {
        channelList.clear();
        channelList.addAll(sortChannels(channels));
        // Favorites are requested before the grid is bound; applyFavorites marks matching channels
        // in place.
        fetchFavorites();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cv_livetv_channel_group.setChannels(channelList);
                // Picks and requests the starting channel. channelList is non-empty here, because
                // loadChannelList calls this only with a non-empty result.
                restoreSelectedChannel();
                hideLoading();
                channelLoading = false;
            }
        });
    }

    /**
     * Hiding also cancels and drops the hide timer, so the next showPlayerControls builds a new
     * one.
     */
    private void showPlayerView(boolean shouldShow) {
        if (shouldShow) {
            if (cv_livetv_player.getVisibility() == View.GONE) {
                cv_livetv_player.setVisibility(View.VISIBLE);
            }
        } else {
            if (cv_livetv_player.getVisibility() == View.VISIBLE) {
                cv_livetv_player.setVisibility(View.GONE);
                if (playerHideTimer != null) {
                    playerHideTimer.cancel();
                    playerHideTimer = null;
                }
            }
        }
    }

    /**
     * For each favorite reference, the first channel with an equal id (ignoring case) is added and
     * marked. Marks are only set here, never cleared. Example: references b and d over channels a,
     * b, c, d yield favorites b, d.
     */
    private void applyFavorites(ArrayList<FavoriteRef> favorites) {
        favoriteChannels.clear();
        for (final FavoriteRef favorite : favorites) {
            for (int i = 0; i < channelList.size(); i++) {
                if (channelList.get(i).getId().equalsIgnoreCase(favorite.getChannelId())) {
                    favoriteChannels.add(channelList.get(i));
                    channelList.get(i).setFavorite(true);
                    hasFavoriteMarks = true;
                    break;
                }
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty result hides the strip.
                if (favoriteChannels.size() > 0) {
                    cv_favorite_livetv_channel.setChannels(favoriteChannels);
                    if (needsFavoriteShow || isFavoriteMode) {
                        needsFavoriteShow = false;
                        cv_favorite_livetv_channel.showView();
                        showFavoriteList();
                    }
                } else {
                    cv_favorite_livetv_channel.hideView();
                }
            }
        });
    }


    /**
     * Keeps the two mode flags opposite.
     */
    private void setChannelMode(boolean channelMode) {
        isChannelMode = channelMode;
        isFavoriteMode = !isChannelMode;
    }

    /**
     * Decides the dialog's favorite state. With the grid hidden, it checks currentChannel. With
     * focus in the grid, it checks the selected channel, or currentChannel for an out-of-range
     * position. Focus in the favorites strip counts as a favorite. Otherwise it checks
     * currentChannel.
     */
    private boolean isCurrentChannelFocused() {
        boolean isFavoriteChannel;

        if (cv_livetv_channel_group.getVisibility() == View.GONE) {
            isFavoriteChannel = isFavoriteChannel(this.currentChannel);
        } else if (cv_livetv_channel_group.getHGVChannel() != null
                && cv_livetv_channel_group.getFocusedChild() != null
                && channelList.size() > 0) {
            int position = cv_livetv_channel_group.getHGVChannel().getSelectedPosition();
            if (position < 0 || (position > channelList.size() - 1)) {
                isFavoriteChannel = isFavoriteChannel(this.currentChannel);
            } else {
                isFavoriteChannel = isFavoriteChannel(channelList.get(position));
            }
        } else if (cv_favorite_livetv_channel.getHGVFavoriteChannel() != null
                && cv_favorite_livetv_channel.getHGVFavoriteChannel().getFocusedChild() != null
                && favoriteChannels.size() > 0) {
            isFavoriteChannel = true;
        } else {
            isFavoriteChannel = isFavoriteChannel(this.currentChannel);
        }
        return isFavoriteChannel;
    }

    /**
     * Same cases as isCurrentChannelFocused, but it returns the channel itself. A favorites
     * position maps to the channelList entry with that id.
     */
    private Channel getFocusedChannel() {

        if (cv_livetv_channel_group.getVisibility() == View.GONE) {
            return this.currentChannel;
        } else if (cv_livetv_channel_group.getHGVChannel() != null
                && cv_livetv_channel_group.getFocusedChild() != null
                && channelList.size() > 0) {
            int position = cv_livetv_channel_group.getHGVChannel().getSelectedPosition();
            if (position < 0 || (position > channelList.size() - 1)) {
                return this.currentChannel;
            } else {
                return channelList.get(position);
            }
        } else {
            if (cv_favorite_livetv_channel.getHGVFavoriteChannel() != null
                    && cv_favorite_livetv_channel.getHGVFavoriteChannel().getFocusedChild() != null
                    && favoriteChannels.size() > 0) {
                int position = cv_favorite_livetv_channel.getHGVFavoriteChannel().getSelectedPosition();
                if (position >= 0 && position <= favoriteChannels.size() - 1) {
                    return findChannelById(favoriteChannels.get(position).getId());
                }
            }
            return this.currentChannel;
        }
    }


    /**
     * Registered for connectivity and Wi-Fi state changes. When online, it hides the spinner and,
     * if paused, resumes and restarts checks and pings. When offline, it shows the spinner, marks
     * the controls as not playing and stops checks.
     */
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (TimeFormatter.isOnline(context)) {
                pd_loading.setVisibility(View.GONE);
                if (mediaPlayer != null && mediaPlayer.getPlayer() != null && !mediaPlayer.isPlaying()) {
                    cv_livetv_player.setPlaying(true);
                    mediaPlayer.resume();
                    if (isSchedulePlaying) {
                        cv_livetv_player.startProgressUpdates();
                    }
                    resetIdleTimer();
                }
            } else {
                pd_loading.setVisibility(View.VISIBLE);
                if (mediaPlayer != null && mediaPlayer.getPlayer() != null && mediaPlayer.isPlaying()) {
                    cv_livetv_player.setPlaying(false);
                    if (isSchedulePlaying) {
                        cv_livetv_player.stopProgressUpdates();
                    }
                }
                cancelIdleCheck();
            }
        }
    };
    /**
     * Acts only while receiversPaused is false. Screen off pauses the player and, during schedule
     * playback, saves the position. Screen on restarts the live stream from channelItem.
     */
    BroadcastReceiver screenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (!receiversPaused) {
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
                        if (isSchedulePlaying) {
                            cv_livetv_player.setPlaying(false);
                            resumePosition = mediaPlayer.getCurrentPositionVideo();
                        }
                        mediaPlayer.pause();
                    }
                    cancelIdleCheck();
                } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
                        String _streamUrl = getStreamUrl();
                        if (_streamUrl != null) {
                            preparePlayUrl(_streamUrl);
                            startPlayback();
                        }
                    }
                }
            }
        }
    };

    /**
     * Registers both receivers and does the main setup. The lists are created before any load can
     * use them, then the backgrounds load, the MediaPlayer is built and every view listener is
     * wired.
     */
    private void registerReceivers() {

        receiversPaused = false;
        connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(networkReceiver, connectivityFilter);
        registerReceiver(screenReceiver, screenFilter);
        channelList = new ArrayList<>();
        favoriteChannels = new ArrayList<>();
        packages = new ArrayList<>();
        initScreen(this);
        ImageLoader.load(iv_livetv_background, R.drawable.image_livetv_background);
        ImageLoader.load(iv_schedule_background, R.drawable.image_channel_schedule);
        // Built after binding because it needs cv_simple_exoplayer; playerListener receives its
        // state changes.
        mediaPlayer = new MediaPlayer.Builder().setPlayerView(cv_simple_exoplayer).setContext(this).build();
        mediaPlayer.setListener(playerListener);
        // A touch on the video acts like the remote's center key.
        cv_simple_exoplayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The same synthetic event goes to onKeyDown and onKeyUp. Its ACTION_UP action
                    // does not matter to onKeyDown's center branch, which checks only the key
                    // code.
                    KeyEvent key = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER);
                    onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, key);
                    onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, key);
                    return true;
                }
                return false;
            }
        });

        // The overlay drives the same MediaPlayer instance.
        cv_livetv_player.setMediaFunction(mediaPlayer);

        cv_livetv_player.setOnEventButtonLiveTV(new LiveTVPlayerView.PlayerEventListener() {

            @Override
            public void onForwardReleased() {
                showPlayerControls();
            }

            @Override
            public void onRewindReleased() {
                showPlayerControls();
            }


            // Live leaves schedule playback and replays currentChannel.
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

            // Pausing from the controls stops idle checks, so a paused stream is not treated as
            // stalled; playing restarts them.
            @Override
            public void onPaused() {
                cancelIdleCheck();
            }

            @Override
            public void onPlayed() {
                resetIdleTimer();
            }

        });


        cv_livetv_player.setBitrateVodStreamCallback(new ResponseCallback<String>() {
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

            // After a new bitrate is chosen, the list closes and the overlay hides one second
            // later.
            @Override
            public void onSuccess(String streamUrl) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cv_livetv_player.requestPlayFocus();
                            cv_livetv_player.hideBitrateList();
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    cv_livetv_player.setVisibility(View.GONE);
                                }
                            }, 1000);

                        }
                    });
                }
            }
        });


        // The position indexes channelList, which must be the list bound to the grid.
        cv_livetv_channel_group.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Analytics.sendEvent(LiveTVActivity.this, "livetv", "channels", "play",
                        channelList.get(position).getName(), channelList.get(position).getId());
                setChannelMode(true);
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
                // Clicks are ignored while packages load.
                if (!isPackageLoading) {
                    String type = cv_livetv_package.getTvPackageList().get(position).getType();
                    String des = cv_livetv_package.getTvPackageList().get(position).getDescription();
                    Analytics.sendEvent(LiveTVActivity.this, "livetv", "components", "touch", type, type);
                    // The purchase source is recorded before the payment screen opens.
                    DataStore.getInstance().setPurchaseSource("BUY_FROM_PACKAGE_LIST");
                    Intent intent = new Intent(LiveTVActivity.this, PaymentDetailActivity.class);
                    intent.putExtra("DES_PACKAGE", des);
                    intent.putExtra("TYPE_PACKAGE", type);
                    startActivity(intent);
                }
            }
        });

        cv_livetv_package.setOnClickListenerExtendFunction(new ExtendFunctionListener() {
            @Override
            public void onExtendFunctionClick(View view) {
                // The dialog reads currentChannel, so it is offered only after loading ends.
                if (!channelLoading) {
                    showFunctionDialog();
                }
            }
        });

        cv_schedule_container.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only channels of type 1 allow playing schedule items.
                if (channelItem != null && channelItem.getType() == 1) {
                    playScheduleItem(position);
                }
            }
        });

        cv_favorite_livetv_channel.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Analytics.sendEvent(LiveTVActivity.this, "livetv", "favorites", "play",
                        favoriteChannels.get(position).getName(), favoriteChannels.get(position).getId());
                // Favorite mode makes channel up and down step through favorites.
                setChannelMode(false);
                playChannel(favoriteChannels.get(position));
            }
        });
    }

    /**
     * Needs a non-null currentChannel. State 1 marks the focused channel as a favorite, so the
     * favorite action removes it; state 0 adds it.
     */
    private void showFunctionDialog() {
        functionDialog = ExtendedFunctionDialogLiveTV.newInstance(this, screenName);
        functionDialog.setReplayVisible(currentChannel.isLiveTvPackage());
        if (isCurrentChannelFocused()) {
            functionDialog.setFavoriteState(1);
        } else {
            functionDialog.setFavoriteState(0);
        }

        functionDialog.setLiveTvListener(new ItemClickListener() {
            // Closes the overlays and toggles the schedule panel, unless the channel's details
            // failed to load.
            @Override
            public void onItemClick(View view, int position) {
                showPlayerView(false);
                showChannelContainer(false);
                if (!channelUnavailable) {
                    if (rl_schedule_container.getVisibility() == View.GONE) {
                        showScheduleContainer(true);
                    } else {
                        showScheduleContainer(false);

                    }
                }
            }
        });

        // Same toggle as the live item.
        functionDialog.setReplayListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showPlayerView(false);
                showChannelContainer(false);
                if (!channelUnavailable) {
                    if (rl_schedule_container.getVisibility() == View.GONE) {
                        showScheduleContainer(true);
                    } else {
                        showScheduleContainer(false);
                    }
                }
            }
        });

        functionDialog.setFavoriteListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Evaluated again at click time, using the current focus.
                if (isCurrentChannelFocused()) {
                    updateFavorite(Constants.REMOVE_FAVORITE_ACTION, getFocusedChannel().getId());
                } else {
                    submitRequest("tv", getFocusedChannel().getId());
                }
            }
        });
        functionDialog.show(getFragmentManager(), null);
    }

    /**
     * Acts only during schedule playback; -1 from the view means there is no earlier item.
     */
    private void playPreviousSchedule() {
        if (isSchedulePlaying) {
            int position = cv_schedule_container.previousPosition();
            if (position != -1) {
                selectedScheduleIndex = position;
                playScheduleItem(selectedScheduleIndex);
            }
        }
    }

    /**
     * Acts only during schedule playback; -1 from the view means there is no later item.
     */
    private void playNextSchedule() {
        if (isSchedulePlaying) {
            int position = cv_schedule_container.nextPosition();
            if (position != -1) {
                selectedScheduleIndex = position;
                playScheduleItem(selectedScheduleIndex);
            }
        }
    }

    /**
     * Runs on later container openings, and only when packages were loaded before; otherwise it
     * just clears isPackageLoading. An empty server result passes null, so applyPackages falls
     * back to the field when categories arrive.
     */
    private void refreshPackages() {
        if (packages != null && packages.size() > 0) {
            RenreTiaApplication.getApiHelper().getFreshPackages(new ResponseCallback<ArrayList<PackageItem>>() {


                @Override
                public void onError(int code) {
                    if (isActivityAlive()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isPackageLoading = false;
                            }
                        });
                    }
                }


                @Override
                public void onSuccess(final ArrayList<PackageItem> a) {
                    if (isActivityAlive()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (a != null && a.size() > 0) {
                                    if (packages != null) {
                                        packages.clear();
                                        for (PackageItem packageItem : a) {
                                            if (packageItem.isLiveTvPackage()) {
                                                packages.add(packageItem);
                                            }
                                        }
                                    }
                                    applyPackages(packages);
                                } else {

                                    applyPackages(null);
                                }
                            }
                        });
                    }
                }
            });
        } else {
            isPackageLoading = false;
        }
    }

    /**
     * Full package load: it hides the list, keeps only live TV packages, then adds categories.
     * Failure or an empty result shows the reload button, whose listener calls this again.
     */
    private void loadPackages() {
        cv_livetv_package.hideAll();
        RenreTiaApplication.getApiHelper().reloadPackages(new ResponseCallback<ArrayList<PackageItem>>() {
            @Override
            public void onError(int code) {
                if (isActivityAlive()) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cv_livetv_package.showReloadButton();
                            isPackageLoading = false;

                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ArrayList<PackageItem> a) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (a != null && a.size() > 0) {
                                if (packages != null) {
                                    packages.clear();
                                    for (PackageItem packageItem : a) {
                                        if (packageItem.isLiveTvPackage()) {
                                            packages.add(packageItem);
                                        }
                                    }
                                }
                                applyPackagesList(packages);
                            } else {
                                cv_livetv_package.showReloadButton();
                                isPackageLoading = false;
                            }


                        }
                    });
                }
            }
        });
    }

    /**
     * Errors and empty results show a dialog; its retry calls this again and its other choice goes
     * home.
     */
    private void loadChannelList() {
        RenreTiaApplication.getApiHelper().
                getChannelList(new ResponseCallback<ArrayList<Channel>>() {
                    @Override
                    public void onError(final int code) {
                        if (isActivityAlive()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    TimeFormatter.log("GETCHANNELLIST");
                                    showErrorDialog(LiveTVActivity.this, code, channelLoadCallback);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(final ArrayList<Channel> channels) {
                        if (isActivityAlive()) {
                            if (channels != null && channels.size() > 0) {
                                // setChannelList posts its own UI work.
                                setChannelList(channels);
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        TimeFormatter.log("GETCHANNELLIST");
                                        showErrorDialog(LiveTVActivity.this, R.string.error_no_data, channelLoadCallback);
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * The result is used only when the channel container next opens. allChannels is assigned on
     * the UI thread, where showChannelContainer reads it.
     */
    private void loadAllChannels() {
        RenreTiaApplication.getApiHelper().
                getAllChannels(new ResponseCallback<ArrayList<Channel>>() {
                    @Override
                    public void onError(final int code) {
                        if (isActivityAlive()) {
                            hasAllChannels = false;
                        }
                    }

                    @Override
                    public void onSuccess(final ArrayList<Channel> channels) {
                        if (isActivityAlive()) {
                            if (channels != null && channels.size() > 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        allChannels = channels;
                                        hasAllChannels = true;
                                    }
                                });
                            } else {
                                hasAllChannels = false;
                            }
                        }
                    }
                });
    }


    /**
     * Chooses the starting channel. The CHANNEL_ID extra comes first, then the pending purchase
     * channel when PLAY_WHEN_BUY_PACKAGE_SUCCESS is present, then the id saved by
     * saveCurrentChannel. A missing or unmatched id plays the first channel.
     */
    private void restoreSelectedChannel() {
        Intent startIntent = getIntent();
        if (startIntent != null && startIntent.hasExtra("HIGHLIGHT_CHANNEL_ID")) {
            highlightChannelId = startIntent.getStringExtra("HIGHLIGHT_CHANNEL_ID");
        }
        String channelId;
        if (startIntent != null && startIntent.hasExtra("CHANNEL_ID")) {
            channelId = startIntent.getStringExtra("CHANNEL_ID");
            // TIME_CHANNEL_PLAY adds a dialog over playback; its positive choice finishes the
            // activity.
            if (startIntent.hasExtra("TIME_CHANNEL_PLAY")) {
                String timesToPlay = startIntent.getStringExtra("TIME_CHANNEL_PLAY");
                String text = getResources().getString(R.string.error_no_channel_id_to_play_1) + " " + timesToPlay;
                String subText = getResources().getString(R.string.error_no_channel_id_to_play_2);
                final String acceptText = getResources().getString(R.string.text_back);
                final String cancelText = getResources().getString(R.string.text_play_continues);
                DialogHelper.showDialogWithOptions(LiveTVActivity.this, text, subText, acceptText, cancelText, true, true, new DialogCallback() {
                    @Override
                    public void onPositive() {
                        super.onPositive();
                        finish();
                    }
                });
            }
        } else if (startIntent != null && startIntent.hasExtra("PLAY_WHEN_BUY_PACKAGE_SUCCESS")) {
            channelId = DataStore.getInstance().getPendingChannelId();
        } else {
            SharedPreferences settings = getSharedPreferences("CURRENT_CHANNEL", MODE_PRIVATE);
            channelId = settings.getString("CHANNEL_ID", "");
        }
        if (channelId != null && !channelId.equals("")) {
            selectChannelById(channelId);
            if (currentChannel == null) {
                // channelList is non-empty whenever this runs from setChannelList.
                playChannel(channelList.get(0));
            } else {
                playChannel(currentChannel);
            }
        } else {
            playChannel(channelList.get(0));
        }

    }

    /**
     * Called from onDestroy. restoreSelectedChannel reads the id back on the next launch without a
     * channel extra.
     */
    private void saveCurrentChannel() {
        if (channelItem != null) {
            SharedPreferences.Editor editor = getSharedPreferences("CURRENT_CHANNEL", MODE_PRIVATE).edit();
            editor.putString("CHANNEL_ID", channelItem.getId());
            editor.apply();
        }
    }

    private void updateScheduleChannel() {
        // Resets the schedule view with the new channel's title so the previous channel's schedule
        // is not shown.
        cv_schedule_container.resetWithTitle(getScheduleChannelId());
    }

    /**
     * Entry point for channel changes. trackPlayEnd runs first, while channelItem still holds the
     * old channel. Then the error state, overlays and schedule mode are cleared, the spinner shows
     * and the channel's details are requested. On success they replace channelItem and playback
     * starts.
     */
    public void playChannel(final Channel channel) {
        trackPlayEnd();
        currentChannel = channel;
        isSchedulePlaying = false;
        showChannelContainer(false);
        clearError();
        showProgress(pd_loading, true);
        showErrorText(tv_error, null, false);
        RenreTiaApplication.getApiHelper().getChannelItemInfo(channel.getId(), new ResponseCallback<ChannelItem>() {
            @Override
            public void onError(final int code) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hidePlayerForChannel();
                            showProgress(pd_loading, false);
                            TimeFormatter.log("getChannelItemInfo");
                            showErrorText(tv_error, getString(code), true);

                        }
                    });
                }
            }

            @Override
            public void onSuccess(final ChannelItem channel) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (channel != null) {
                                // Clears the flag a previous failure may have set.
                                channelUnavailable = false;
                                channelItem = channel;
                                updateScheduleChannel();
                                showChannelNumber();
                                String _streamUrl = getStreamUrl();
                                if (_streamUrl != null) {
                                    preparePlayUrl(_streamUrl);
                                } else {
                                    // Clearing streamUri makes startPlayback show the empty URL
                                    // dialog instead of replaying the previous stream.
                                    streamUri = null;
                                }
                                startPlayback();
                            } else {
                                hidePlayerForChannel();
                                TimeFormatter.log("getChannelItemInfo");
                                showProgress(pd_loading, false);
                                showErrorText(tv_error, getString(R.string.error_no_data), true);

                            }
                            // Hides the switch number three seconds after any successful response.
                            scheduleChannelNumberHide();
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs with each channel list load. Unlike loadFavorites, an error hides the strip and an
     * empty list changes nothing.
     */
    public void fetchFavorites() {
        hasFavoriteMarks = false;
        String vipPrice = Constants.FAVORITE_TYPE;
        RenreTiaApplication.getApiHelper().refreshFavorites("tv", vipPrice, "1", new ResponseCallback<ArrayList<FavoriteRef>>() {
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
            public void onSuccess(ArrayList<FavoriteRef> favorites) {
                if (isActivityAlive()) {
                    if (favorites != null && favorites.size() > 0) {
                        applyFavorites(favorites);
                    }
                }
            }
        });
    }


    /**
     * Runs from the waiting dialog: it clears the stored tokens, then opens login in a fresh task.
     */
    DialogCallback loginCallback = new DialogCallback() {
        @Override
        public void onPositive() {
            super.onPositive();
            logout();
            openLogin();
        }
    };


    /**
     * Retry reloads the channel list; the negative choice leaves for home.
     */
    DialogCallback channelLoadCallback = new DialogCallback() {
        @Override
        public void onPositive() {
            super.onPositive();
            loadChannelList();
        }

        @Override
        public void onNegative() {
            super.onNegative();
            Navigator.open(LiveTVActivity.this, Navigator.Destination.HOME, (android.os.Bundle) null);
        }
    };

    /**
     * Removes the two token entries from the app's preferences and clears the in-memory session;
     * apply writes the preferences asynchronously.
     */
    public void logout() {
        SharedPreferences mPreferences = getSharedPreferences("net.renretia.ottbox_preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = mPreferences.edit();
        DataStore.getInstance().getSession().clearSession();
        editor.remove("User_token");
        editor.remove("User_token_type");
        editor.apply();
    }

    /**
     * Buckets whole minutes, truncated. Example: 599999 ms is 9 minutes and falls to the last
     * branch; 45 minutes gives the 30-minute bucket; exactly 180 gives the 180-minute bucket.
     */
    String formatWatchDuration(long duration) {
        long min = TimeUnit.MILLISECONDS.toMinutes(duration);
        if (min >= 10 && min < 30) {
            return "01_10 minutes";
        } else if (min >= 30 && min < 60) {
            return "02_30 minutes";
        } else if (min >= 60 && min < 180) {
            return "03_60 minutes";
        } else if (min >= 180 && min < 300) {
            return "04_180 minutes";
        } else if (min >= 300) {
            return "05_300++ minutes";
        } else {
            return "00 trueview";
        }
    }

    /**
     * Dimension slots 2, 3, 4, 6, 7 and 8 carry the title, user id, device id, a fixed client
     * string, the maker and the model; the channel alias labels the event.
     */
    void sendPlayEvent() {

        SparseArray<String> dimension = null;
        try {
            dimension = new SparseArray<>();
            new SparseArray<>();
            AppSession session = ((RenreTiaApplication) getApplication()).getAppSession();
            dimension.put(2, channelItem != null ? channelItem.getTitle() : null);
            dimension.put(3, session.getUserId());
            dimension.put(4, session.getDeviceId());
            dimension.put(6, "acme-smarttv-android");
            dimension.put(7, Build.MANUFACTURER);
            dimension.put(8, Build.MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Analytics.trackMetrics("play", "livetv",
                channelItem != null ? channelItem.getAlias() : "",
                dimension, null);
    }

    /**
     * Adds slot 5, the watch-time bucket, and metrics 1 and 2, the buffer count and the watched
     * time.
     */
    void sendEndEvent() {
        SparseArray<String> dimension = null;
        SparseArray<Float> metric = null;
        try {
            dimension = new SparseArray<>();
            metric = new SparseArray<>();
            AppSession session = ((RenreTiaApplication) getApplication()).getAppSession();
            dimension.put(2, channelItem != null ? channelItem.getTitle() : null);
            dimension.put(3, session.getUserId());
            dimension.put(4, session.getDeviceId());
            dimension.put(5, formatWatchDuration(session.getWatchedTime()));
            dimension.put(6, "acme-smarttv-android");
            dimension.put(7, Build.MANUFACTURER);
            dimension.put(8, Build.MODEL);
            metric.put(1, (float) session.getBufferCount());
            metric.put(2, (float) session.getWatchedTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Analytics.trackMetrics("end", "livetv",
                channelItem != null ? channelItem.getAlias() : "",
                dimension, metric);
    }


    /**
     * Request 103 comes from the payment screen opened by onError406Processing; success reopens
     * the channel container.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 103:
                if (resultCode == RESULT_OK) {
                    showChannelContainer(true);
                }
                break;
        }
    }

    /**
     * Each key goes to the first matching visible overlay: player controls, schedule panel,
     * channel container, then plain playback. Returning true consumes the key; anything else goes
     * to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (getWindow().getCurrentFocus() != null) {
            TimeFormatter.log(getWindow().getCurrentFocus().toString());
        }
        // Seeking keys act only during schedule playback. The first event starts repeating, and
        // onKeyUp stops it.
        if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD && isSchedulePlaying) {
            showPlayerControls();
            if (event.getRepeatCount() == 0) cv_livetv_player.startForwardRepeat();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND && isSchedulePlaying) {
            showPlayerControls();
            if (event.getRepeatCount() == 0) cv_livetv_player.startRewindRepeat();
            return true;
        }

        // Back closes, in order, the control overlay, the schedule panel (returning to live if a
        // schedule item plays), and the channel container. During schedule playback it then
        // toggles the schedule panel; otherwise super handles back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cv_livetv_player.getVisibility() == View.VISIBLE) {
                showPlayerView(false);
                return true;
            } else {
                if (rl_schedule_container.getVisibility() == View.VISIBLE) {
                    showScheduleContainer(false);
                    if (isSchedulePlaying) {
                        playChannel(currentChannel);
                    }
                    return true;
                } else {
                    if (rl_livetv_channel_container.getVisibility() == View.VISIBLE) {
                        showChannelContainer(false);
                        return true;
                    } else {
                        if (isSchedulePlaying) {
                            showPlayerView(false);
                            showChannelContainer(false);
                            if (!channelUnavailable) {
                                if (rl_schedule_container.getVisibility() == View.GONE) {
                                    showScheduleContainer(true);
                                } else {
                                    showScheduleContainer(false);
                                }
                            }
                            return true;
                        }
                    }
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Over plain live playback with nothing loading, center opens the channel container.
            // isPackageLoading is set first, so repeated presses are ignored until packages
            // finish.
            if (!channelLoading && cv_livetv_player.getVisibility() == View.GONE && rl_schedule_container.getVisibility() == View.GONE
                    && !isSchedulePlaying && !isPackageLoading) {
                isPackageLoading = true;
                showChannelContainer(true);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
            // Over plain playback, right or channel up steps to the next schedule item, or to the
            // next channel of the active list through switchChannelDelayed.
            if (!channelLoading && cv_livetv_player.getVisibility() == View.GONE && rl_livetv_channel_container.getVisibility() == View.GONE
                    && isChannelMode && rl_schedule_container.getVisibility() == View.GONE) {
                if (isSchedulePlaying) {
                    playNextSchedule();
                    return true;
                }
                Channel nextChannel = cv_livetv_channel_group.getNextChannelItem();
                switchChannelDelayed(nextChannel);
                return true;
            } else if (!channelLoading && cv_livetv_player.getVisibility() == View.GONE && rl_livetv_channel_container.getVisibility() == View.GONE
                    && isFavoriteMode && rl_schedule_container.getVisibility() == View.GONE) {
                if (isSchedulePlaying) {
                    playNextSchedule();
                    return true;
                }
                Channel nextChannel = cv_favorite_livetv_channel.getNextChannelItem();
                switchChannelDelayed(nextChannel);
                return true;
            } else if (!channelLoading && rl_livetv_channel_container.getVisibility() == View.VISIBLE) {
                if (cv_livetv_package.isLastItemFocused()) {
                    cv_livetv_package.focusExtendButton();
                } else if (cv_favorite_livetv_channel.canMoveDown()) {
                    hideFavoriteList();
                    return true;
                } else {
                    if (!cv_livetv_channel_group.hasFocusedChannel()) {
                        return cv_favorite_livetv_channel.moveToLastRow();
                    } else {
                        if (cv_favorite_livetv_channel.getVisibility() == View.VISIBLE) {
                            hideFavoriteList();
                        } else {
                            handleDpadRight(keyCode, event, cv_livetv_channel_group.getHGVChannel().getSelectedPosition());
                        }
                    }
                }
            } else if (rl_schedule_container.getVisibility() == View.VISIBLE) {
                cv_schedule_container.nextDay();
                loadSchedule();
                return true;

            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
            // Left first closes an open bitrate list.
            if (!channelLoading && cv_livetv_player.getVisibility() == View.VISIBLE && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (cv_livetv_player.dismissBitrateList()) {
                    return true;
                }
            }
            if (!channelLoading && cv_livetv_player.getVisibility() == View.GONE && rl_livetv_channel_container.getVisibility() == View.GONE
                    && isChannelMode && rl_schedule_container.getVisibility() == View.GONE) {
                if (isSchedulePlaying) {
                    playPreviousSchedule();
                    return true;
                }
                Channel previousChannel = cv_livetv_channel_group.getPreChannelItem();
                switchChannelDelayed(previousChannel);
                return true;
            } else if (!channelLoading && cv_livetv_player.getVisibility() == View.GONE && rl_livetv_channel_container.getVisibility() == View.GONE
                    && isFavoriteMode && rl_schedule_container.getVisibility() == View.GONE) {
                if (isSchedulePlaying) {
                    playPreviousSchedule();
                    return true;
                }
                Channel previousChannel = cv_favorite_livetv_channel.getPreChannelItem();
                switchChannelDelayed(previousChannel);
                return true;
            } else if (!channelLoading && rl_livetv_channel_container.getVisibility() == View.VISIBLE) {
                TimeFormatter.log("POS FAVORITE " + cv_favorite_livetv_channel.getHGVFavoriteChannel().getSelectedPosition());
                int channelRow = cv_livetv_channel_group.getChannelRow();
                if (channelRow == 1) {
                    cv_favorite_livetv_channel.getHGVFavoriteChannel().setSelectedPosition(cv_favorite_livetv_channel.getHGVFavoriteChannel().getSelectedPosition());
                    showFavoriteList();
                } else if (channelRow == 2) {
                    if (favoriteChannels != null && favoriteChannels.size() > 0) {
                        showFavoriteList();
                        cv_favorite_livetv_channel.requestFocus();
                        return true;
                    }
                    return handleDpadLeftChannels(keyCode, event, cv_livetv_channel_group.getHGVChannel().getSelectedPosition());
                } else {
                    return handleDpadLeftFavorites(keyCode, event, cv_favorite_livetv_channel.getHGVFavoriteChannel().getSelectedPosition());
                }
            } else if (rl_schedule_container.getVisibility() == View.VISIBLE) {
                cv_schedule_container.previousDay();
                loadSchedule();
                return true;

            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // Down first lets an open bitrate list move to its settings.
            if (!channelLoading && cv_livetv_player.getVisibility() == View.VISIBLE) {
                if (cv_livetv_player.dismissBitrateListToSetting()) {
                    return true;
                }
            }
            if (!channelLoading && rl_livetv_channel_container.getVisibility() == View.VISIBLE) {
                if (cv_livetv_channel_group.isChannelSelected()) {
                    // The last row of a column moves focus to the package grid.
                    if ((cv_livetv_channel_group.getHGVChannel().getSelectedPosition() + 1) % 7 == 0) {
                        cv_livetv_package.focusGrid();
                        return true;
                    }
                }
            }

        } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Digits are ignored while loading or with the schedule panel open. With the grid open
            // they go into tv_channel_number, otherwise into tv_channel_number_user.
            if (!channelLoading && rl_schedule_container.getVisibility() == View.GONE) {
                if (rl_livetv_channel_container.getVisibility() == View.VISIBLE) {
                    return handleNumberKey(keyCode, event, tv_channel_number);
                } else {
                    return handleNumberKey(keyCode, event, tv_channel_number_user);
                }
            }
        } else if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            if (!channelLoading && rl_schedule_container.getVisibility() == View.GONE) {
                if (rl_livetv_channel_container.getVisibility() == View.VISIBLE) {
                    return handleNumberKey(keyCode, event, tv_channel_number);
                } else {
                    return handleNumberKey(keyCode, event, tv_channel_number_user);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Branch order matters. Menu-like keys go to super first, seeking keys stop repeating, and red
     * or F2 opens the function dialog. Digit releases are consumed. Volume, back and any key while
     * a panel is open or loading go to super. Remaining keys show the controls.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_F8 || keyCode == KeyEvent.KEYCODE_TV) {
            return super.onKeyUp(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD && isSchedulePlaying) {
            cv_livetv_player.stopForwardRepeat();
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND && isSchedulePlaying) {
            cv_livetv_player.stopRewindRepeat();
        } else if (!channelLoading && (keyCode == KeyEvent.KEYCODE_PROG_RED || keyCode == KeyEvent.KEYCODE_F2)) {
            showFunctionDialog();
        } else if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9)) {

        } else if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_BACK || rl_schedule_container.getVisibility() != View.GONE
                || rl_livetv_channel_container.getVisibility() != View.GONE || channelLoading) {
            return super.onKeyUp(keyCode, event);
        } else {
            // Left and right only refresh the controls when they are already shown, since over
            // plain playback those keys switch channels.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (cv_livetv_player.getVisibility() == View.VISIBLE) {
                    showPlayerControls();
                }
            } else {
                showPlayerControls();
            }
            return true;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
            // Only schedule playback resumes here, at the position saved by onStop or screen off.
            if (isSchedulePlaying) {
                mediaPlayer.seekTo(resumePosition);
                mediaPlayer.resume();
            }
        }
        TimeFormatter.log("FINISH");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guarded because onStart runs again after each onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onStop() {
        // Paired with onStart, so events are handled only while the screen is visible.
        EventBus.getDefault().unregister(this);
        super.onStop();
        if (playerHideTimer != null) {
            playerHideTimer.cancel();
            playerHideTimer = null;
        }
        if (userChannelTimer != null) {
            userChannelTimer.cancel();
            userChannelTimer = null;
        }
        // Schedule playback is stopped and its position kept; live playback is not stopped here.
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
            if (isSchedulePlaying) {
                resumePosition = mediaPlayer.getCurrentPositionVideo();
                mediaPlayer.stopPlayer();
            }
        }
        // Idle checks and pings stop while the activity is stopped.
        cancelIdleCheck();
    }

    @Override
    protected void onDestroy() {
        // Runs before teardown, while channelItem is still set.
        trackPlayEnd();
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, hence the catch.
        try {
            unregisterReceiver(networkReceiver);
            unregisterReceiver(screenReceiver);
            cancelIdleCheck();
        } catch (Exception e) {
        }

        if (channelNumberHideTimer != null) {
            channelNumberHideTimer.cancel();
            channelNumberHideTimer = null;
        }
        if (channelSwitchTimer != null) {
            channelSwitchTimer.cancel();
            channelSwitchTimer = null;
        }
        if (errorCountdownTimer != null) {
            errorCountdownTimer.cancel();
            errorCountdownTimer = null;
        }
        // The player is paused and released so its resources are freed.
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Saved last, so the next launch restores this channel.
        saveCurrentChannel();
    }

    /**
     * Callbacks from the MediaPlayer wrapper that drive loading state, idle checks and analytics.
     */
    MediaPlayer.Listener playerListener = new MediaPlayer.Listener() {

        @Override
        public void onReady() {
            channelLoading = false;
            cv_simple_exoplayer.setVisibility(View.VISIBLE);
            showProgress(pd_loading, false);
            // Marking the player prepared makes later startPlayback calls play directly.
            mediaPlayer.markPrepared();
            cv_livetv_player.setVideoTracks(mediaPlayer.getVideoTracks());
            cv_livetv_player.setPlaying(true);
            if (isSchedulePlaying) {
                // Shows the item at selectedScheduleIndex, which playScheduleItem set before
                // starting.
                cv_livetv_player.showMedia(schedules.get(selectedScheduleIndex));
            } else {
                cv_livetv_player.hideControls();
            }
            // Starts idle checks and the one-minute ping, then the play analytics.
            resetIdleTimer();
            trackPlayStart();
            // Cleared after first use, so later plays carry no highlight id.
            highlightChannelId = "";
        }

        @Override
        public void onEnded() {
            pd_loading.setVisibility(View.GONE);
            showProgress(pd_loading, false);
            // Ended closes the watch interval opened by onBuffering.
            recordWatchEnd();
        }

        @Override
        public void onBuffering() {
            pd_loading.setVisibility(View.VISIBLE);
            recordWatchStart();
        }

        @Override
        public void onPlaying() {
            pd_loading.setVisibility(View.GONE);
            if (isSchedulePlaying) {
                int position = cv_schedule_container.nextPosition();
                if (position != -1) {
                    selectedScheduleIndex = position;
                    playScheduleItem(selectedScheduleIndex);
                }
            }
            cancelIdleCheck();
        }

        @Override
        public void onError() {
            // Ends the play session, hides the video and clears loading. A schedule item only
            // shows an error; live playback starts the ten-second reconnect countdown.
            trackPlayEnd();
            pd_loading.setVisibility(View.GONE);
            channelLoading = false;
            cv_simple_exoplayer.setVisibility(View.GONE);
            showProgress(pd_loading, false);
            cancelIdleCheck();
            if (isSchedulePlaying) {
                showErrorText(tv_error, getString(R.string.error_no_channel_schedule_stream_2), true);
            } else {
                startErrorCountdown();
            }
        }
    };

    /**
     * Runs on the main thread. Code 1 offers a purchase at the event's price. Confirming records
     * this channel as pending, which restoreSelectedChannel plays when started with
     * PLAY_WHEN_BUY_PACKAGE_SUCCESS, and opens payment for request 103. Any other code only clears
     * the error and stops checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError406Processing(final PurchaseErrorEvent event) {
        clearError();
        cancelIdleCheck();
        if (event.getCode() == 1) {
            DialogHelper.showDialogWithBack(LiveTVActivity.this, null,
                    getString(R.string.text_error_406_1) + " " + event.getPrice() + " " + getString(R.string.text_error_406_2),
                    getString(R.string.text_ok),
                    getString(R.string.text_back),
                    new DialogCallback() {
                        @Override
                        public void onPositive() {

                            super.onPositive();
                            DataStore.getInstance().setPurchaseSource("BUY_FROM_CHANNEL");
                            DataStore.getInstance().setPendingChannelId(currentChannel.getId());
                            Intent intent = new Intent(LiveTVActivity.this, PaymentDetailActivity.class);
                            intent.putExtra("DES_PACKAGE", event.getPackageDescription());
                            intent.putExtra("TYPE_PACKAGE", event.getPackageType());
                            intent.putExtra("TVOD", event.isTvod());
                            startActivityForResult(intent, 103);
                        }

                        @Override
                        public void onNegative() {
                            super.onNegative();
                        }
                    }
            );
        }
    }

    /**
     * Clears the error and stops checks first. LOGIN logs the device out, then shows a waiting
     * dialog that runs loginCallback. QNET opens registration and replays currentChannel when it
     * succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processRegisterQnetOrLogin(LoginEvent event) {
        clearError();
        cancelIdleCheck();
        if (event.getType() == LoginEvent.Type.LOGIN) {
            showLoading();
            RenreTiaApplication.getApiHelper().logoutDevice(new ResponseCallback<Boolean>() {
                @Override
                public void onError(final int code) {
                    if (isActivityAlive()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                showErrorDialog(LiveTVActivity.this, code, null);
                            }
                        });
                    }
                }

                @Override
                public void onSuccess(Boolean result) {
                    if (isActivityAlive()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                DialogHelper.showWaitingDialog(LiveTVActivity.this, null,
                                        getString(R.string.text_message_waiting_autoclose_setting_activity),
                                        getString(R.string.text_continues), 15,
                                        loginCallback);
                            }
                        });
                    }
                }
            });
        } else if (event.getType() == LoginEvent.Type.QNET) {
            QnetRegisterDialog dialog = QnetRegisterDialog.newInstance(this, "livetv");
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

    // Sends a "ping" analytics event every minute while the channel is playing.
    static class PingTask implements Runnable {

        /**
         * Weak, so a pending task does not keep a finished activity in memory; run skips the ping
         * once the activity is gone.
         */
        WeakReference<Activity> activityRef;
        /**
         * Captured at construction. startPing builds a new task on each reset, so these follow the
         * current channel.
         */
        ChannelItem channelItem;
        MediaPlayer player;

        public PingTask(Activity activity, MediaPlayer player, ChannelItem schedule) {
            this.activityRef = new WeakReference<>(activity);
            this.channelItem = schedule;
            this.player = player;
        }

        /**
         * Pings are sent only while the player is actually playing.
         */
        boolean isPingReady() {
            return player != null && player.getPlayer() != null && player.isPlaying();
        }

        void sendPing() {
            SparseArray<String> dimension = null;
            try {
                dimension = new SparseArray<>();
                dimension.put(6, "acme-smarttv-android");
                dimension.put(7, Build.MANUFACTURER);
                dimension.put(8, Build.MODEL);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Analytics.trackMetrics("ping", "livetv",
                    channelItem != null ? channelItem.getAlias() : "",
                    dimension, null);
        }

        @Override
        public void run() {
            if (activityRef.get() != null && channelItem != null && isPingReady()) {
                HashMap<String, String> params = new HashMap<>();
                // pl_sid joins the device id and sessionStartTime, so it is the same for all pings
                // of one playback.
                params.put("pl_sid", ScreenUtils.deviceId + "_" + sessionStartTime);
                Analytics.trackPingEvent(activityRef.get(), "livetv", "ping",
                        channelItem != null ? channelItem.getId() : null, params);
                sendPing();
            }
            // Reposts every minute even when no ping was sent; removeCallbacks in stopPing ends
            // the chain.
            pingHandler.postDelayed(pingTask, 1000 * 60);
        }
    }
}
