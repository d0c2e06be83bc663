/*
 * Runs a live-TV screen that is driven by a remote control. It loads the channel list, resumes a
 * channel and streams it, and lays the channel list, package grid, favorites, program schedule and
 * player controls over the video. Startup runs loadChannelList, then onChannelsLoaded, then
 * restoreLastChannel, then playChannel; a detail fetch then feeds buildStreamUri and playVideo,
 * and the MediaPlayer callbacks finish the step. Key handling relies on shared state: the
 * VISIBLE/GONE state of each overlay plus the videoLoading, isLoading, isPlayingSchedule and mode
 * flags. Most network callbacks switch to the UI thread with runOnUiThread before they touch
 * views. The last channel whose details loaded is saved in onDestroy and read back on the next
 * start.
 */
package net.renretia.ottbox.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.Channel;
import common.ChannelItem;
import common.ChannelSchedule;
import common.CategoryInfo;
import common.Constants;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.FavoriteRef;
import common.ItemClickListener;
import common.PackageItem;
import common.PurchaseErrorEvent;
import common.ResponseCallback;
import common.ChannelScheduleData;
import common.ScreenUtils;
import common.StreamInfo;
import common.TimeFormatter;
import common.BaseActivity;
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

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity is registered as the prepared, error, info and completion listener of the video
 * view in setupListeners. Those four callbacks clear the loading state, drive the buffering
 * spinner and move schedule playback to the next program.
 */
public class BackupLiveTVActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {


    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null until then, so
     * setupListeners and every other view access must run after binding.
     */
    @BindView(R.id.cv_livetv_video)
    LiveTVVideoView cv_livetv_video;
    @BindView(R.id.cv_livetv_player)
    LiveTVPlayerView cv_livetv_player;
    @BindView(R.id.cv_livetv_channel_group)
    LiveTVChannelView cv_livetv_channel_group;
    @BindView(R.id.cv_livetv_package)
    LiveTVPackageView cv_livetv_package;
    @BindView(R.id.cv_schedule_container)
    LiveTVScheduleView cv_schedule_container;
    @BindView(R.id.cv_favorite_livetv_channel)
    LiveTVFavoriteChannelView cv_favorite_livetv_channel;

    @BindView(R.id.pd_loading)
    ProgressBar pd_loading;
    @BindView(R.id.tv_error)
    TextView tv_error;
    /**
     * Shows the channel number inside the channel list; showChannelNumber and showVideoUnavailable
     * write it, and typed digits replace it while the list is open.
     */
    @BindView(R.id.tv_channel_number)
    TextView tv_channel_number;
    /**
     * The VISIBLE/GONE state of this container and of rl_schedule_container is the main input that
     * onKeyDown and onKeyUp use to pick a branch.
     */
    @BindView(R.id.rl_livetv_channel_container)
    RelativeLayout rl_livetv_channel_container;
    @BindView(R.id.rl_schedule_container)
    RelativeLayout rl_schedule_container;
    /**
     * Shows the digits typed while the channel list is hidden; the channel-number timer clears it
     * and hides it when it ends.
     */
    @BindView(R.id.tv_channel_number_user)
    TextView tv_channel_number_user;


    /**
     * Set by buildStreamUri; playVideo shows an error dialog instead of playing while it is still
     * null.
     */
    Uri streamUri;
    /**
     * The group view's item clicks use their position as an index into this list, so it must stay
     * the list last given to setChannels; toggleChannelList may swap it for allChannels.
     */
    ArrayList<Channel> channelList;
    /**
     * Kept as the same instance, cleared and refilled by updateFavoriteChannels; favorite item
     * clicks use their position as an index into it.
     */
    ArrayList<Channel> favoriteChannelList;
    /**
     * Programs of the last schedule day that loaded successfully; scheduleIndex and the positions
     * passed to playScheduleItem index into it.
     */
    ArrayList<ChannelSchedule> scheduleList;
    /**
     * Filled by loadAllChannels and used by the next opening of the channel list, which happens
     * only when hasAllChannels is true.
     */
    ArrayList<Channel> allChannels;
    /**
     * The channel last passed to playChannel; the F2 dialog, favorite actions, the Live button and
     * the purchase flow read it at the time they run.
     */
    Channel currentChannel;
    /**
     * Details of the channel that is playing; they supply the stream URL, the id for schedule
     * requests, the schedule title and the saved channel id.
     */
    ChannelItem channelItemInfo;
    ExtendedFunctionDialogLiveTV functionDialog;

    /**
     * A value of -1 means no schedule position waits to be restored in onResume.
     */
    long savedPosition = -1;
    int scheduleIndex;
    /**
     * Set when the center key opens the channel list and cleared only by the package-loading
     * callbacks, so the center key cannot reopen the list until packages finish.
     */
    boolean isLoading;
    /**
     * True from showVideoLoading until onPrepared or onError; while true, most key branches are
     * skipped.
     */
    boolean videoLoading;
    /**
     * The first opening of the channel list uses loadPackageList; later openings use
     * reloadPackageList.
     */
    boolean packagesLoaded;
    boolean needsGroupRefresh;
    /**
     * Set when channel details fail or come back empty; while true, the dialog's live and replay
     * actions do not open the schedule.
     */
    boolean channelUnavailable;
    /**
     * Both mode flags start false, so left/right zapping does nothing until a channel is picked
     * from a list or by number, because restoreLastChannel never sets a mode.
     */
    boolean isChannelGroupMode;
    /**
     * True only after a schedule program's stream has been resolved. It turns on auto-advance in
     * onCompletion, position saving in onStop and the key-up player overlay.
     */
    boolean isPlayingSchedule;
    boolean isFavoriteMode;
    boolean hasAllChannels;

    CountDownTimer channelNumberTimer;
    CountDownTimer hidePlayerTimer;
    /**
     * Digits typed so far for a channel jump; the channel-number timer empties it when it
     * finishes.
     */
    String channelNumberInput = "";

    /**
     * Binding must come before setupListeners, because setupListeners uses the views;
     * loadChannelList then starts the startup chain that ends by playing a channel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_live_tv);

        ButterKnife.bind(this);

        setupListeners();
        showLoading();
        loadChannelList();
    }


    /**
     * EventBus.register throws if the subscriber is already registered, so registration is checked
     * first.
     */
    @Override
    protected void onStart(){
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Cancelling both timers keeps their onFinish from acting on a stopped screen. Only schedule
     * playback has its position saved and is paused; a live stream is left as it is.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (hidePlayerTimer != null) {
            hidePlayerTimer.cancel();
            hidePlayerTimer = null;
        }
        if (channelNumberTimer != null) {
            channelNumberTimer.cancel();
            channelNumberTimer = null;
        }
        if (cv_livetv_video != null && isPlayingSchedule) {
            savedPosition = cv_livetv_video.getCurrentPositionVideo();
            cv_livetv_video.pause2();
        }

    }

    /**
     * Resumes only schedule playback that onStop saved, then resets savedPosition to -1 so a later
     * resume does not seek again.
     */
    @Override
    protected void onResume(){
        super.onResume();
        if (cv_livetv_video != null && isPlayingSchedule && savedPosition >= 0) {
            cv_livetv_video.seekToPosition(savedPosition);
            cv_livetv_video.start();
            savedPosition = -1;
        }
    }

    /**
     * Shows the player controls and restarts a ten-second auto-hide, so each call pushes the hide
     * back by the full ten seconds. The old timer is cancelled first so only one timer can hide
     * the controls. Focus is requested only when the controls change from hidden to shown.
     */
    private void showPlayerOverlay(){
        if (hidePlayerTimer != null) {
            hidePlayerTimer.cancel();
            hidePlayerTimer = null;
        }
        if (cv_livetv_player.getVisibility() != View.VISIBLE){
            cv_livetv_player.setVisibility(View.VISIBLE);
            cv_livetv_player.requestPlayFocus();
        }
        // The timer runs 10000 ms with 1000 ms ticks; only onFinish does any work.
        hidePlayerTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished){


            }

            @Override
            public void onFinish(){
                cv_livetv_player.setVisibility(View.GONE);
            }
        }.start();
    }
    /**
     * During schedule playback, asks the schedule view for the next position and plays it. A value
     * of -1 means there is no next program, and playback then stops there; live streams are not
     * advanced.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer){
        if(isPlayingSchedule){
            int position = cv_schedule_container.nextPosition();
            if (position == -1) {
                return;
            }
            scheduleIndex = position;
            playScheduleItem(scheduleIndex);
        }

    }

    /**
     * Returning true tells MediaPlayer the error is handled, so OnCompletionListener is not called
     * afterwards. Clearing videoLoading turns the keys back on.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra){
        videoLoading = false;

        showProgress(pd_loading, false);
        showErrorText(tv_error, getString(R.string.error_no_play_video), true);
        return true;

    }

    /**
     * Shows the spinner while the player buffers and hides it when buffering ends; other info
     * codes return false.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            pd_loading.setVisibility(View.VISIBLE);
            return true;
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            pd_loading.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Clears videoLoading, which frees key handling again. For schedule playback, playScheduleItem
     * sets scheduleIndex before playVideo, so the program shown here matches the one being played.
     */
    @Override
    public void onPrepared(MediaPlayer mp){
        videoLoading = false;
        showProgress(pd_loading, false);
        cv_livetv_player.setPlaying(true);
        if (isPlayingSchedule) {
            cv_livetv_player.showMedia(scheduleList.get(scheduleIndex));
        }

    }

    /**
     * The checks run in a fixed order. Back closes the top overlay in turn: player, then schedule,
     * then channel list, and only then falls to the default handling. Center opens the channel
     * list when nothing else is open. Left and right either zap channels, pass the key to the open
     * list, or change the schedule day. Digits build a channel number.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        boolean bHandle = true;
        // Logs the focused view on each key press, which helps trace which overlay holds focus.
        if (getWindow().getCurrentFocus() != null) {
            TimeFormatter.log(getWindow().getCurrentFocus().toString());
        }

        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (cv_livetv_player.getVisibility() == View.VISIBLE) {
                togglePlayer(false);
            } else {
                if (rl_schedule_container.getVisibility() == View.VISIBLE) {
                    toggleSchedule(false);
                } else {
                    if (rl_livetv_channel_container.getVisibility() == View.VISIBLE) {
                        toggleChannelList(false);
                    } else {
                        bHandle = super.onKeyDown(keyCode, event);
                    }
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER){
            // Setting isLoading here blocks repeated center presses until a package callback
            // clears it.
            if (!videoLoading && cv_livetv_player.getVisibility() == View.GONE && rl_schedule_container.getVisibility() == View.GONE && !isLoading){
                isLoading = true;
                toggleChannelList(true);
            } else {
                bHandle = super.onKeyDown(keyCode, event);
            }
        }else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
            // With no overlay open, right plays the next channel of the list that matches the
            // current mode; the group and favorite branches cannot both match, because
            // setFavoriteMode keeps the flags opposite.
            if (!videoLoading && cv_livetv_player.getVisibility() == View.GONE && rl_livetv_channel_container.getVisibility() == View.GONE && isChannelGroupMode && rl_schedule_container.getVisibility() == View.GONE){
                playChannel(cv_livetv_channel_group.getNextChannelItem());
            } else if (!videoLoading && cv_livetv_player.getVisibility() == View.GONE && rl_livetv_channel_container.getVisibility() == View.GONE && isFavoriteMode && rl_schedule_container.getVisibility() == View.GONE) {
                playChannel(cv_favorite_livetv_channel.getNextChannelItem());
            } else if (!videoLoading && rl_livetv_channel_container.getVisibility() == View.VISIBLE){
                bHandle = cv_livetv_channel_group.onChannelKey(keyCode, event);
            } else if (rl_schedule_container.getVisibility() == View.VISIBLE){
                cv_schedule_container.nextDay();
                loadSelectedSchedule();
            }else {
                bHandle = super.onKeyDown(keyCode, event);
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (!videoLoading && cv_livetv_player.getVisibility() == View.GONE && rl_livetv_channel_container.getVisibility() == View.GONE && isChannelGroupMode && rl_schedule_container.getVisibility() == View.GONE) {
                playChannel(cv_livetv_channel_group.getPreChannelItem());
            } else if (!videoLoading && cv_livetv_player.getVisibility() == View.GONE && rl_livetv_channel_container.getVisibility() == View.GONE && isFavoriteMode && rl_schedule_container.getVisibility() == View.GONE){
                playChannel(cv_favorite_livetv_channel.getPreChannelItem());
            } else if (!videoLoading && rl_livetv_channel_container.getVisibility() == View.VISIBLE){
                // When the favorites view is visible, it handles left and is given the group view
                // as well; otherwise the group view handles left alone.
                bHandle = cv_favorite_livetv_channel.getVisibility() == View.VISIBLE ?
                        cv_favorite_livetv_channel.handleDpadLeft(keyCode, cv_livetv_channel_group) :
                        cv_livetv_channel_group.handleDpadLeft(keyCode);
            } else if (rl_schedule_container.getVisibility() == View.VISIBLE){
                // With the schedule open, left moves to the previous day and reloads that day's
                // programs.
                cv_schedule_container.previousDay();
                loadSelectedSchedule();
            }else {
                bHandle = super.onKeyDown(keyCode, event);
            }
        } else if (!videoLoading && ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
                || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9))
                && rl_schedule_container.getVisibility() == View.GONE) {
            if (rl_livetv_channel_container.getVisibility() == View.VISIBLE) {
                bHandle = handleNumberKey(keyCode, event, tv_channel_number);
            } else {
                bHandle = handleNumberKey(keyCode, event, tv_channel_number_user);
            }
        } else {
            bHandle = super.onKeyDown(keyCode, event);
        }



        return bHandle;
    }

    /**
     * F2 opens the function dialog for the current channel. Other keys, except Menu and Back, show
     * the player overlay during schedule playback while no list is open. Everything else goes to
     * the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean bHandle = true;
        if (!videoLoading && keyCode == KeyEvent.KEYCODE_F2 && currentChannel != null) {
            // The dialog and its listeners are built once and reused; each show refreshes the
            // replay state from the current channel's timeshift value.
            if (functionDialog == null) {
                functionDialog = ExtendedFunctionDialogLiveTV.newInstance(this, "");
                functionDialog.setReplayState(currentChannel.getTimeshift());
                // The live and replay actions do the same thing: close the player and the channel
                // list, then toggle the schedule, unless the channel is marked unavailable.
                functionDialog.setLiveTvListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        togglePlayer(false);
                        toggleChannelList(false);
                        if (!channelUnavailable) {
                            if (rl_schedule_container.getVisibility() == View.GONE) {
                                toggleSchedule(true);
                            } else {
                                toggleSchedule(false);
                            }
                        }
                    }
                });

                functionDialog.setReplayListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        togglePlayer(false);
                        toggleChannelList(false);
                        if (!channelUnavailable) {
                            if (rl_schedule_container.getVisibility() == View.GONE) {
                                toggleSchedule(true);
                            } else {
                                toggleSchedule(false);
                            }
                        }
                    }
                });

                // The listener reads the currentChannel field when clicked, so it acts on the
                // channel playing at that moment, not on the one playing when the dialog was
                // built.
                functionDialog.setFavoriteListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        sendChannelAction("tv", currentChannel.getId());
                    }
                });
                functionDialog.show(getFragmentManager(), null);
            } else {
                functionDialog.setReplayState(currentChannel.getTimeshift());
                functionDialog.show(getFragmentManager(), null);
            }
        } else if (keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_BACK && isPlayingSchedule
                && rl_schedule_container.getVisibility() == View.GONE
                && rl_livetv_channel_container.getVisibility() == View.GONE
                && !videoLoading){
            showPlayerOverlay();
        } else {
            bHandle = super.onKeyUp(keyCode, event);
        }
        return bHandle;
    }

    /**
     * Creates the two lists before any network callback can run. It then wires the four
     * MediaPlayer callbacks to this activity and gives the player view the video view to control.
     */
    private void setupListeners(){
        channelList = new ArrayList<>();
        favoriteChannelList = new ArrayList<>();
        initScreen(this);

        cv_livetv_video.setOnPreparedListener(this);
        cv_livetv_video.setOnErrorListener(this);
        cv_livetv_video.setOnInfoListener(this);
        cv_livetv_video.setOnCompletionListener(this);
        cv_livetv_player.setMediaFunction(cv_livetv_video);

        // Live restarts currentChannel. Previous and Next step through the schedule only during
        // schedule playback, and a position of -1 means there is no program in that direction.
        cv_livetv_player.setOnEventButtonLiveTV(new LiveTVPlayerView.PlayerEventListener() {
            @Override
            public void onLiveClicked() {
                playChannel(currentChannel);
            }

            @Override
            public void onPreviousClicked() {
                if (isPlayingSchedule) {
                    int position = cv_schedule_container.previousPosition();
                    if (position == -1) {
                        return;
                    }
                    scheduleIndex = position;
                    playScheduleItem(scheduleIndex);
                }
            }

            @Override
            public void onNextClicked() {
                if (isPlayingSchedule) {
                    int position = cv_schedule_container.nextPosition();
                    if (position == -1) {
                        return;
                    }
                    scheduleIndex = position;
                    playScheduleItem(scheduleIndex);
                }
            }

            @Override
            public void onForwardReleased() {

            }

            @Override
            public void onRewindReleased() {

            }

            @Override
            public void onPlayed() {

            }

            @Override
            public void onPaused() {

            }
        });

        // Passing true sets channel-group mode; the position indexes channelList, which is the
        // list last given to this view.
        cv_livetv_channel_group.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setFavoriteMode(true);
                playChannel(channelList.get(position));
            }
        });

        cv_livetv_package.setOnEventLiveTVPackageView(new LiveTVPackageView.OnReloadListener() {
            @Override
            public void onReload() {
                loadPackageList();
            }
        });

        // Records where the purchase started, then opens the payment screen with the type of the
        // clicked package.
        cv_livetv_package.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DataStore.getInstance().setPurchaseSource("BUY_FROM_PACKAGE_LIST");
                Intent i = new Intent(BackupLiveTVActivity.this, PaymentDetailActivity.class);
                i.putExtra("TYPE_PACKAGE", cv_livetv_package.getTvPackageList().get(position).getType());
                startActivity(i);
            }
        });

        cv_schedule_container.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                playScheduleItem(position);
            }
        });

        // Passing false sets favorite mode, so later left/right zapping walks the favorites view.
        cv_favorite_livetv_channel.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setFavoriteMode(false);
                playChannel(favoriteChannelList.get(position));
            }
        });
    }

    /**
     * The parameter means group mode: true selects group mode, false selects favorite mode. After
     * any call exactly one of the two flags is true.
     */
    private void setFavoriteMode(boolean isChannelGroupMode) {
        this.isChannelGroupMode = isChannelGroupMode;
        this.isFavoriteMode = !isChannelGroupMode;
    }

    /**
     * currentChannel is set before the request so the failure path and later UI see the new
     * channel. Schedule mode ends, the list closes, the spinner shows and old errors are cleared.
     * The spinner stays up until onPrepared or onError, or until the detail request fails.
     */
    public void playChannel(Channel channel){
        currentChannel = channel;
        isPlayingSchedule = false;
        toggleChannelList(false);
        showProgress(pd_loading, true);
        showErrorText(tv_error, null, false);

        RenreTiaApplication.getApiHelper().getChannelItemInfo(channel.getId(), new ResponseCallback<ChannelItem>() {
            @Override
            public void onSuccess(final ChannelItem object){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result is treated like a failure: the channel is marked
                        // unavailable and a no-data error is shown.
                        if (object != null){
                            channelUnavailable = false;
                            channelItemInfo = object;
                            updateScheduleDate();
                            showChannelNumber();
                            // Order matters here: channelItemInfo must be stored before
                            // getStreamId reads it and before the schedule title is rebuilt.
                            buildStreamUri(getStreamId());
                            playVideo();
                        } else {
                            showVideoUnavailable();
                            TimeFormatter.log("getChannelItemInfo");
                            showProgress(pd_loading, false);
                            showErrorText(tv_error, getString(R.string.error_no_data), true);
                        }
                    }
                });

            }

            @Override
            public void onError(final int errorCode){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showVideoUnavailable();
                        showProgress(pd_loading, false);
                        TimeFormatter.log("getChannelItemInfo");
                        showErrorText(tv_error, getString(errorCode), true);
                    }
                });
            }

        });
    }

    /**
     * Marks the channel unavailable, which blocks the schedule, then hides and stops the video.
     * The number is taken from currentChannel, because channelItemInfo may still hold the previous
     * channel.
     */
    private void showVideoUnavailable() {
        channelUnavailable = true;
        cv_livetv_video.setVisibility(View.GONE);
        cv_livetv_video.stopPlayback();
        tv_channel_number.setText("" + currentChannel.getNumber());
    }

    /**
     * Also used when a typed number matches no channel, to put the playing channel's number back.
     */
    private void showChannelNumber() {
        if (channelItemInfo != null) {
            tv_channel_number.setText("" + channelItemInfo.getNumber());
        }
    }

    /**
     * Appends the device id and network type as extra parameters. For a stream id S, device id D
     * and network type N, the result is "S&did=D&nettype=N".
     */
    private void buildStreamUri(String streamId){
        StringBuilder sb = new StringBuilder();
        sb.append(streamId)
                .append("&did=")
                .append(ScreenUtils.deviceId)
                .append("&nettype=")
                .append(DataStore.getInstance().getNetworkType());
        streamUri = Uri.parse(sb.toString());

    }

    /**
     * The video view is made non-focusable, so remote keys keep reaching the activity's handlers.
     */
    private void showVideoLoading() {
        videoLoading = true;
        togglePlayer(false);
        cv_livetv_video.setVisibility(View.VISIBLE);
        cv_livetv_video.setFocusable(false);
    }

    /**
     * showVideoLoading runs before setVideoURI, so videoLoading is already true when the player
     * starts its prepare/error callbacks.
     */
    private void playVideo(){
        if (streamUri != null) {
            showVideoLoading();
            cv_livetv_video.setVideoURI(streamUri);
        } else {
            DialogHelper.showDialog(BackupLiveTVActivity.this, null, getString(R.string.error_empty_url_vod),
                    getString(R.string.text_exists), null);
        }
    }

    /**
     * An empty or failed response leaves the current favorites as they are. updateFavoriteChannels
     * is called straight from the callback thread and moves to the UI thread itself.
     */
    public void refreshFavorites(){
        RenreTiaApplication.getApiHelper().refreshFavorites("tv", Constants.FAVORITE_TYPE, "1",
                new ResponseCallback<ArrayList<FavoriteRef>>() {
                    @Override
                    public void onError(int errorCode){
                    }

                    @Override
                    public void onSuccess(ArrayList<FavoriteRef> object){
                        if (object != null && object.size() > 0) {
                            updateFavoriteChannels(object);
                        }
                    }

                });
    }

    /**
     * With more than one stream, it picks the second to last; otherwise the first. For example, 3
     * streams give index 1, 2 streams give index 0 and 1 stream gives index 0. The list must hold
     * at least one stream, because get(0) is reached even when it is empty.
     */
    private String getStreamId() {
        ArrayList<StreamInfo> streams = channelItemInfo.getStreams();
        int size = streams.size();
        int streamIndex = 0;
        if (size > 1) {
            streamIndex = size - 2;
        }
        return streams.get(streamIndex).getUrl();

    }

    /**
     * Opening does work only when the list goes from hidden to shown; closing only hides it.
     */
    private void toggleChannelList(boolean bShow) {
        if (bShow) {
            if (rl_livetv_channel_container.getVisibility() == View.GONE) {
                rl_livetv_channel_container.setVisibility(View.VISIBLE);
                if (needsGroupRefresh) {
                    cv_livetv_channel_group.setChannels(channelList);
                    needsGroupRefresh = false;
                }

                // Swaps in the channels that loadAllChannels fetched on the previous opening. On
                // the first opening, the list from getChannelList therefore stays in use, and item
                // clicks index whichever list was set here.
                if (hasAllChannels){
                    channelList = allChannels;
                    cv_livetv_channel_group.setChannels(channelList);
                }

                // Highlights and focuses the playing channel in the view for the current mode;
                // currentChannel must already be set.
                if (isChannelGroupMode) {
                    cv_livetv_channel_group.selectChannel(currentChannel.getId());
                    cv_livetv_channel_group.requestFocus();
                } else {
                    cv_favorite_livetv_channel.selectChannel(currentChannel.getId());
                    cv_favorite_livetv_channel.requestFocus();
                }

                // Every package path ends by clearing isLoading, which lets the center key open
                // the list again.
                if (!packagesLoaded){
                    loadPackageList();
                    packagesLoaded = true;
                } else {
                    reloadPackageList();
                }

                // Both requests run on every opening; their results are used on the next opening
                // and to show the favorites view.
                loadAllChannels();
                loadFavorites();
            }
        } else {
            if (rl_livetv_channel_container.getVisibility() == View.VISIBLE){
                rl_livetv_channel_container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs the same package request as loadPackageList, but on success goes through
     * refreshPackageChannels, which can keep the grid already built. An empty or failed response
     * shows the reload button.
     */
    private void reloadPackageList() {
        cv_livetv_package.hideAll();

        RenreTiaApplication.getApiHelper().getFreshPackages(new ResponseCallback<ArrayList<PackageItem>>() {
            @Override
            public void onSuccess(final ArrayList<PackageItem> object) {
                BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (object != null && object.size() > 0) {
                            refreshPackageChannels(object);
                        } else {
                            cv_livetv_package.showReloadButton();
                            isLoading = false;
                        }
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cv_livetv_package.showReloadButton();
                        isLoading = false;
                    }
                });
            }
        });
    }

    /**
     * Used on the first opening and by the package view's reload button; it clears the view before
     * the request, and an empty result shows the reload button.
     */
    private void loadPackageList() {
        cv_livetv_package.hideAll();

        RenreTiaApplication.getApiHelper().getFreshPackages(new ResponseCallback<ArrayList<PackageItem>>() {
            @Override
            public void onSuccess(final ArrayList<PackageItem> object){
                BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (object != null && object.size() > 0) {
                            loadPackageChannels(object);
                        } else {
                            cv_livetv_package.showReloadButton();
                            isLoading = false;
                        }
                    }
                });
            }

            @Override
            public void onError(int errorCode){
                BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cv_livetv_package.showReloadButton();
                        isLoading = false;
                    }
                });
            }
        });
    }

    /**
     * Second request for the category data. The packages are always shown, with null categories
     * when that request returns nothing or fails, and isLoading is then cleared.
     */
    private void loadPackageChannels(final ArrayList<PackageItem> packages) {
        RenreTiaApplication.getApiHelper().getTvPackages(new ResponseCallback<ArrayList<CategoryInfo>>() {
            @Override
            public void onSuccess(final ArrayList<CategoryInfo> object) {
                BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (object != null && object.size() > 0) {
                            cv_livetv_package.setPackages(packages, object);
                        } else {
                            cv_livetv_package.setPackages(packages, null);
                        }
                        isLoading = false;
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cv_livetv_package.setPackages(packages, null);
                        isLoading = false;
                    }
                });
            }
        });
    }

    /**
     * Unlike loadPackageChannels, an empty category result does not reset the view; it shows the
     * grid again only if the view already holds packages.
     */
    private void refreshPackageChannels(final ArrayList<PackageItem> packages) {
        RenreTiaApplication.getApiHelper().getTvPackages(new ResponseCallback<ArrayList<CategoryInfo>>() {
            @Override
            public void onSuccess(final ArrayList<CategoryInfo> object) {
                BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (object != null && object.size() > 0) {
                            cv_livetv_package.setPackages(packages, object);
                        } else {
                            if (cv_livetv_package.hasPackages()) {
                                cv_livetv_package.showGrid();
                            }
                        }
                        isLoading = false;
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cv_livetv_package.setPackages(packages, null);
                        isLoading = false;
                    }
                });
            }
        });
    }

    /**
     * On opening, when getCurrentDateSelected differs from getCurrentDateString, the schedule for
     * the selected date is fetched again. Otherwise onScheduleLoaded shows what the view already
     * holds.
     */
    private void toggleSchedule(boolean bShow) {
        if (bShow) {
            if (rl_schedule_container.getVisibility() == View.GONE) {
                rl_schedule_container.setVisibility(View.VISIBLE);
                if (!cv_schedule_container.getCurrentDateSelected().equals(cv_schedule_container.getCurrentDateString())) {
                    loadSchedule(cv_schedule_container.getCurrentDateSelected());
                } else {
                    cv_schedule_container.onScheduleLoaded();
                }
            }
        } else {
            if (rl_schedule_container.getVisibility() == View.VISIBLE) {
                rl_schedule_container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used after a day change; it requests the date that getCurrentDateString returns. On success
     * it replaces scheduleList and selects position 0, so later scheduleIndex lookups refer to the
     * newly loaded day. An empty day shows an error and leaves scheduleList unchanged.
     */
    private void loadSelectedSchedule() {
        cv_schedule_container.showLoading(getScheduleDateString());
        // Needs channelItemInfo, so it only works after channel details have loaded.
        RenreTiaApplication.getApiHelper().getChannelSchedule(channelItemInfo.getId(),
                "1",
                "100",
                cv_schedule_container.getCurrentDateString(),
                new ResponseCallback<ChannelScheduleData>() {
                    @Override
                    public void onSuccess(final ChannelScheduleData object) {
                        BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (object != null && object.getItems() != null && object.getItems().size() > 0) {
                                    scheduleList = object.getItems();
                                    cv_schedule_container.setSchedule(object, 0);
                                } else {
                                    cv_schedule_container.showError(getString(R.string.error_no_data_schedule));
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(final int errorCode) {
                        BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cv_schedule_container.showError(getString(errorCode));
                            }
                        });
                    }
                });
    }

    /**
     * Same as loadSelectedSchedule but for an explicit date, and it calls restoreDates on the view
     * before setting the schedule.
     */
    private void loadSchedule(String date) {
        cv_schedule_container.showLoading(getScheduleDateString());
        RenreTiaApplication.getApiHelper().getChannelSchedule(channelItemInfo.getId(),
                "1",
                "100",
                date,
                new ResponseCallback<ChannelScheduleData>() {
                    @Override
                    public void onSuccess(final ChannelScheduleData object) {
                        BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (object != null && object.getItems() != null && object.getItems().size() > 0) {
                                    scheduleList = object.getItems();
                                    cv_schedule_container.restoreDates();
                                    cv_schedule_container.setSchedule(object, 0);
                                } else {
                                    cv_schedule_container.showError(getString(R.string.error_no_data_schedule));
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(final int errorCode) {
                        BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cv_schedule_container.showError(getString(errorCode));
                            }
                        });
                    }
                });
    }

    /**
     * Called each time channel details arrive, so the schedule view is reset with the new
     * channel's title before it is opened again.
     */
    private void updateScheduleDate() {
        cv_schedule_container.resetWithTitle(getScheduleDateString());
    }

    /**
     * Returns the slug when it is non-empty, else the alias when that is non-empty, else an empty
     * string. For example, an empty slug with alias "a" gives "a".
     */
    private String getScheduleDateString(){
        if (channelItemInfo != null && channelItemInfo.getSlug() != null
                && !channelItemInfo.getSlug().equals("")){
            return channelItemInfo.getSlug();
        } else if (channelItemInfo != null && channelItemInfo.getAlias() != null
                && !channelItemInfo.getAlias().equals("")) {
            return channelItemInfo.getAlias();
        }

        return "";
    }

    /**
     * Positions outside scheduleList are ignored without any notice. isPlayingSchedule is cleared
     * first, so completion and key-up handling treat playback as live until the new stream is
     * resolved.
     */
    private void playScheduleItem(final int position) {
        if (scheduleList != null && scheduleList.size() > 0 && (position >= 0)
                && (position < scheduleList.size())) {
            isPlayingSchedule = false;
            // A program with status COMMING cannot be played yet. Confirming the dialog closes the
            // schedule and returns to the live stream of currentChannel.
            if (scheduleList.get(position).getStatus() == ChannelSchedule.ScheduleStatus.COMMING) {
                DialogHelper.showDialog(BackupLiveTVActivity.this, null, getString(R.string.error_iscomming_channel_schedule_stream), null, 5, new DialogCallback(){
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        toggleSchedule(false);
                        playChannel(currentChannel);
                    }
                });
            } else {
                // The item's own id and its first stream's id are sent to resolve a playable
                // stream. The result goes through buildStreamUri, so it also gets the device and
                // network parameters.
                final String channelId = scheduleList.get(position).getId();
                if (scheduleList.get(position).getStreams().size() > 0) {
                    String streamId = scheduleList.get(position).getStreams().get(0).getStreamId();
                    RenreTiaApplication.getApiHelper().getScheduleStream(channelId, streamId, new ResponseCallback<String>() {
                        @Override
                        public void onSuccess(final String object){
                            BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // scheduleIndex is set before playVideo, so onPrepared and the
                                    // Previous/Next buttons start from the program that was
                                    // chosen.
                                    toggleSchedule(false);
                                    scheduleIndex = position;
                                    cv_schedule_container.setSelectedPosition(scheduleIndex);
                                    isPlayingSchedule = true;
                                    buildStreamUri(object);
                                    playVideo();
                                }
                            });

                        }

                        @Override
                        public void onError(final int errorCode){
                            BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogHelper.showDialog(BackupLiveTVActivity.this, null, getString(errorCode), getString(R.string.text_goback), null);
                                }
                            });
                        }

                    });
                } else {
                    DialogHelper.showDialog(BackupLiveTVActivity.this, null,
                            getString(R.string.error_no_channel_schedule_stream), getString(R.string.text_goback), null);
                }
            }
        }
    }

    /**
     * Hiding also cancels the auto-hide timer; showing does not start one, unlike
     * showPlayerOverlay.
     */
    private void togglePlayer(boolean bShow){
        if (bShow) {
            if (cv_livetv_player.getVisibility() == View.GONE) {
                cv_livetv_player.setVisibility(View.VISIBLE);
            }
        } else {
            if (cv_livetv_player.getVisibility() == View.VISIBLE){
                cv_livetv_player.setVisibility(View.GONE);
                if (hidePlayerTimer != null) {
                    hidePlayerTimer.cancel();
                    hidePlayerTimer = null;
                }
            }
        }
    }

    /**
     * Runs on the callback thread. It stores the list and starts the favorites refresh there, then
     * restores the channel on the UI thread. restoreLastChannel reads channelList, so the
     * assignment must come first.
     */
    private void onChannelsLoaded(ArrayList<Channel> channels){
        channelList = channels;
        refreshFavorites();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                restoreLastChannel();
                hideLoading();
                videoLoading = false;
            }
        });
    }

    /**
     * Keeps the server's favorite order and matches each favorite to the first channel with the
     * same id, ignoring case; favorites with no match are dropped. For example, favorites [B, x,
     * A] against channels [A, B] give [B, A]. When nothing matches, the list is emptied but the
     * view is neither updated nor hidden.
     */
    private void updateFavoriteChannels(ArrayList<FavoriteRef> object) {
        final ArrayList<Channel> matched = new ArrayList<>();
        // Filter the current list by the favorite list.
        for (FavoriteRef favoriteItem : object) {
            // Matching is done against channelList, which may have been replaced by allChannels
            // when the list was opened.
            for (Channel channel : channelList) {
                if (channel.getId().equalsIgnoreCase(favoriteItem.getChannelId())) {
                    matched.add(channel);
                    break;
                }
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                favoriteChannelList.clear();
                favoriteChannelList.addAll(matched);
                if (favoriteChannelList.size() > 0) {
                    cv_favorite_livetv_channel.setChannels(favoriteChannelList);
                    cv_favorite_livetv_channel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Success sets the list on the UI thread. An empty or failed response only clears
     * hasAllChannels, so the next opening keeps the current channelList.
     */
    private void loadAllChannels() {
        RenreTiaApplication.getApiHelper().getAllChannels(new ResponseCallback<ArrayList<Channel>>() {
            @Override
            public void onSuccess(final ArrayList<Channel> objects) {
                if (objects != null && objects.size() > 0) {
                    BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            allChannels = objects;
                            hasAllChannels = true;
                        }
                    });
                } else {
                    hasAllChannels = false;
                }
            }

            @Override
            public void onError(int errorCode) {
                hasAllChannels = false;
            }
        });
    }

    /**
     * Like refreshFavorites, but an empty response shows the favorites view again when earlier
     * favorites exist; errors change nothing.
     */
    private void loadFavorites() {
        RenreTiaApplication.getApiHelper().refreshFavorites("tv", Constants.FAVORITE_TYPE, "1",
                new ResponseCallback<ArrayList<FavoriteRef>>() {
                    @Override
                    public void onError(int errorCode){
                    }

                    @Override
                    public void onSuccess(ArrayList<FavoriteRef> object){
                        if (object != null && object.size() > 0) {
                            updateFavoriteChannels(object);
                        } else {
                            if (favoriteChannelList != null && favoriteChannelList.size() > 0) {
                                cv_favorite_livetv_channel.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                });
    }

    /**
     * Entry point of startup. An empty or failed response hides the loading view and shows an
     * error dialog, and no channel is played.
     */
    private void loadChannelList(){
        RenreTiaApplication.getApiHelper().getChannelList(new ResponseCallback<ArrayList<Channel>>(){
            @Override
            public void onSuccess(ArrayList<Channel> objects){
                if (objects != null && objects.size() > 0){
                    onChannelsLoaded(objects);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            TimeFormatter.log("GETCHANNELLIST");
                            showErrorDialog(BackupLiveTVActivity.this, R.string.error_no_data, dialogCallback);
                        }
                    });
                }

            }

            @Override
            public void onError(final int errorCode){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        TimeFormatter.log("GETCHANNELLIST");
                        showErrorDialog(BackupLiveTVActivity.this, errorCode, dialogCallback);
                    }
                });


            }
        });
    }

    DialogCallback dialogCallback;

    /**
     * Picks the channel to start with, in this order: the intent's CHANNEL_ID, then the pending
     * channel id after a purchase, then the id saved by saveCurrentChannel. With none, it plays
     * the first channel of channelList.
     */
    private void restoreLastChannel(){
        Intent launchIntent = getIntent();
        String savedChannel = "";

        if (launchIntent != null && launchIntent.hasExtra("CHANNEL_ID")){
            savedChannel = launchIntent.getStringExtra("CHANNEL_ID");
        } else if (launchIntent != null && launchIntent.hasExtra("PLAY_WHEN_BUY_PACKAGE_SUCCESS")){
            savedChannel = DataStore.getInstance().getPendingChannelId();
        } else {
            SharedPreferences preferences = getSharedPreferences("CURRENT_CHANNEL", Context.MODE_PRIVATE);
            savedChannel = preferences.getString("CHANNEL_ID", "");
        }

        if (savedChannel == null || savedChannel.equals("")){
            playChannel(channelList.get(0));
        } else {
            // selectChannelById sets currentChannel only on an exact id match. Otherwise
            // currentChannel keeps its earlier value, or becomes the first channel when unset.
            selectChannelById(savedChannel);
            if (currentChannel == null) {
                currentChannel = channelList.get(0);
            }
            playChannel(currentChannel);
            // The group view is asked to highlight the saved id even when no channel matched it.
            cv_livetv_channel_group.selectChannel(savedChannel);
        }
    }

    /**
     * Saves the id from channelItemInfo, so it keeps the last channel whose details loaded, not a
     * schedule program. apply writes the change to disk in the background.
     */
    private void saveCurrentChannel(){
        if (channelItemInfo != null) {
            SharedPreferences preferences = getSharedPreferences("CURRENT_CHANNEL", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("CHANNEL_ID", channelItemInfo.getId());
            editor.apply();
        }
    }

    /**
     * Matching is exact and case sensitive, and the first match wins.
     */
    private void selectChannelById(String channelId){
        for (Channel c : channelList){
            if (c.getId().equals(channelId)){
                currentChannel = c;
                return;
            }
        }
    }

    /**
     * The TextView parameter hides the field of the same name, so the caller picks the display.
     * Each digit is added to channelNumberInput and restarts the three-second timer. The
     * leading-zero skip depends on the display being empty; tv_channel_number usually already
     * shows a number, so the skip mainly applies to tv_channel_number_user after it is cleared.
     * For example, typing 0, 1, 2 on an empty display gives "12".
     */
    private boolean handleNumberKey(int keyCode, KeyEvent event, TextView tv_channel_number) {
        boolean bHandle = false;
        if (tv_channel_number.getVisibility() == View.GONE) {
            tv_channel_number.setVisibility(View.VISIBLE);
        }
        if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9)) {
            bHandle = true;
            // Both tests together amount to the display text being non-empty.
            if (!tv_channel_number.getText().equals("") && tv_channel_number.getText().length() != 0) {
                channelNumberInput += String.valueOf(event.getNumber());
                tv_channel_number.setText(channelNumberInput);
                startChannelNumberTimer();
            } else {
                // A leading zero is ignored.
                if (keyCode != KeyEvent.KEYCODE_0 && keyCode != KeyEvent.KEYCODE_NUMPAD_0) {
                    channelNumberInput += String.valueOf(event.getNumber());
                    tv_channel_number.setText(channelNumberInput);
                    startChannelNumberTimer();
                }
            }

        }
        return bHandle;
    }

    /**
     * The jump happens three seconds after the last digit, because each new digit cancels and
     * restarts this timer.
     */
    private void startChannelNumberTimer(){
        if (channelNumberTimer != null) {
            channelNumberTimer.cancel();
            channelNumberTimer = null;
        }
        channelNumberTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished){

            }

            @Override
            public void onFinish(){
                // The number is looked up through the group view. A hit switches to group mode and
                // plays the channel; a miss puts the playing channel's number back. In both cases
                // the typed input and the user display are cleared.
                Channel channel = cv_livetv_channel_group.findChannelByNumber(channelNumberInput);
                if (channel != null) {
                    setFavoriteMode(true);
                    playChannel(channel);

                } else {
                    showChannelNumber();
                }
                tv_channel_number_user.setText("");
                tv_channel_number_user.setVisibility(View.GONE);
                channelNumberInput = "";
            }
        }.start();
    }

    /**
     * The loading view is shown until the response arrives. A status of "1" shows the message, and
     * confirming it refreshes favorites; any other status only shows the message. optString
     * returns an empty string for a missing key, so a missing status counts as a failure.
     */
    private void sendChannelAction(String objectType, String objectId) {
        showLoading();
        RenreTiaApplication.getApiHelper().verifyAction(objectType, objectId,
                new ResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(final JSONObject JSONResult) {
                        BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                if (JSONResult != null) {
                                    String message = JSONResult.optString("msg");
                                    if (JSONResult.optString("status").equalsIgnoreCase("1")) {
                                        DialogHelper.showDialog(BackupLiveTVActivity.this, null, message, null, new DialogCallback() {
                                            @Override
                                            public void onConfirm() {
                                                super.onConfirm();
                                                refreshFavorites();
                                            }
                                        });

                                    } else {
                                        DialogHelper.showDialog(BackupLiveTVActivity.this, null, message, null, null);
                                    }
                                } else {
                                    DialogHelper.showDialog(BackupLiveTVActivity.this, null, getString(R.string.error_connect_server),
                                            null, null);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(final int errorCode) {
                        BackupLiveTVActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                DialogHelper.showDialog(BackupLiveTVActivity.this, null, getString(errorCode), null, null);
                            }
                        });
                    }
                });
    }

    /**
     * The video view is stopped and set to null, which the null checks in onStop and onResume rely
     * on; the current channel is saved afterwards.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        if (cv_livetv_video != null) {
            cv_livetv_video.stopPlayback();
            cv_livetv_video = null;
        }
        saveCurrentChannel();
    }

    /**
     * Called by EventBus on the main thread while the activity is registered between onStart and
     * onStop. Only code 1 is handled: the server message is shown between two fixed strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError406Processing(final PurchaseErrorEvent purchaseError) {
        if (purchaseError.getCode() == 1) {
            DialogHelper.showDialog(this, null, getString(R.string.text_error_406_1)
                            + purchaseError.getMessage() + getString(R.string.text_error_406_2), getString(R.string.text_ok),
                    getString(R.string.text_back), new DialogCallback(){
                @Override
                public void onConfirm() {
                    // The pending channel id stored here is what restoreLastChannel reads when the
                    // activity is launched with PLAY_WHEN_BUY_PACKAGE_SUCCESS.
                    super.onConfirm();
                    DataStore.getInstance().setPurchaseSource("BUY_FROM_CHANNEL");
                    DataStore.getInstance().setPendingChannelId(currentChannel.getId());
                    Intent i = new Intent(BackupLiveTVActivity.this, PaymentDetailActivity.class);
                    i.putExtra("TYPE_PACKAGE", purchaseError.getPackageType());
                    startActivity(i);
                }
            });
        }
    }
}
