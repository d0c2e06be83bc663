/*
 * Plays a video-on-demand item passed in the launching intent, with remote-key control, episode
 * switching, ads, auto-reconnect and analytics. onCreate binds the views and reads the intent. A
 * saved record leads to a resume dialog; otherwise setupPlayer builds the player, registers the
 * network and screen receivers, wires the view callbacks and calls playEpisode, which feeds the
 * last bitrate's URL to startPlayback. playerListener then drives state: onPrepared ends loading,
 * reports play and starts a 6 s progress poll, while failures and long stalls start a 10 s
 * countdown that replays the episode. onDestroy saves the position, reports the end and releases
 * everything.
 */
package net.renretia.ottbox.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;

import common.Analytics;
import common.AppSession;
import common.BaseActivity;
import common.DataLoadListener;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.MediaFunction;
import common.PlaybackController;
import common.PlaybackRecord;
import common.PlayerStorage;
import common.ResponseCallback;
import common.ScreenUtils;
import common.TimeFormatter;
import common.UrlBuilder;
import common.VodDetail;

import mgseiac.akc;
import mgseiac.ake;
import mgseiac.akf;
import mgseiac.aki;
import mgseiac.akj;
import mgseiac.akk;
import mgseiac.akm;
import mgseiac.akr;
import mgseiac.aky;
import mgseiac.ala;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.VODPlayerView;

/**
 * Registers itself with the ads loader and manager as both error listener and event listener, so
 * ad errors arrive in onAdError and ad events in a(akf).
 */
public class VODPlayerActivity extends BaseActivity implements ake.a, akf.a {
    @BindView(R.id.cv_vode_video_view)
    SimpleExoPlayerView cv_vod_exoplayer_view;
    @BindView(R.id.cv_vod_player_view)
    VODPlayerView cv_vod_player_view;
    @BindView(R.id.pb_loadding)
    ProgressBar pb_loading;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.tv_episodevod)
    TextView tv_episodevod;
    @BindView(R.id.rl_choose_episode)
    RelativeLayout rl_choose_episode;
    /**
     * Holds per-item playback records. It is created in onCreate before loadIntentData, which
     * needs it to choose between the resume dialog and a fresh start.
     */
    PlayerStorage playerStorage;
    private MediaFunction mediaPlayer;
    private Uri videoUri;
    private String videoFormat;
    private VodDetail vodInfor;
    /**
     * True from prepareForLoad until onPrepared. While it is set, startBuffering and
     * recordWatchTime skip timing, and ordinary keys do not pop up the controls.
     */
    private boolean isLoading = true;
    private boolean isBitrateSwitching = false;
    /**
     * Cleared by the first onPrepared. Until then onResume neither seeks nor resumes the player,
     * and it does not restart the progress poll.
     */
    private boolean isFirstPlay = true;
    /**
     * Digits typed for a direct episode choice. handleNumberKey builds it, and
     * commitEpisodeRunnable parses it and then empties it.
     */
    String episodeInput = "";
    /**
     * Cleared at the start of setupPlayer. screenReceiver ignores screen broadcasts while it is
     * still true.
     */
    boolean isInitializing = true;


    private aki adsLoader;
    private akj adsManager;
    private akr adsFactory;
    /**
     * While true, the progress provider built in loadAds reports ala.a instead of
     * getContentProgress(). CONTENT_PAUSE_REQUESTED sets it; CONTENT_RESUME_REQUESTED, onAdError
     * and releaseAds clear it.
     */
    private boolean isAdPlaying;
    @BindView(R.id.flAdsContainer)
    FrameLayout flAdsContainer;

    /**
     * autoConnectTimer runs a 10 s countdown before replaying the current episode.
     * hideControlsTimer hides the control view 10 s after the latest showControls call.
     */
    private CountDownTimer autoConnectTimer, hideControlsTimer;


    private IntentFilter networkFilter, screenFilter;
    private long lastSavedPosition = -1;
    private long currentPosition = -1;
    /**
     * Counts consecutive 6 s polls in which the player was not playing. progressRunnable starts
     * the reconnect countdown when it reaches 10.
     */
    private int idleTicks = 0;
    private PlaybackRecord playbackRecord;
    private HashMap<String, String> analyticsParams = new HashMap<>();
    /**
     * Zero means no pause is pending. On the next start, recordVideoDuration adds the span since
     * this stamp to the session and zeroes it.
     */
    private long videoStartTime = 0; // time playback was paused
    /**
     * Set by startBuffering when a stall begins after the first load. recordWatchTime turns the
     * span up to onStopped into session time and zeroes it.
     */
    private long loadingStartTime = 0;
    /**
     * Stamped in startPlayback. sendPlayEvent reports the milliseconds from this stamp to
     * onPrepared as the session's watch time.
     */
    private long streamStartTime = 0;


    public VODPlayerActivity() {
        screenName = "vod_player";
    }

    /**
     * Stops the progress poll and clears the idle count. Unlike restartProgressTimer it posts
     * nothing, so polling stays off until restartProgressTimer runs again (on playback start,
     * onPrepared, onResume or network return).
     */
    private void resetProgress() {
        idleTicks = 0;
        lastSavedPosition = -1;

        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * Clears the error text and cancels any pending reconnect countdown, so a successful prepare
     * stops a replay that onFailed or the idle check had scheduled.
     */
    private void hideError() {
        tv_error.setText("");
        tv_error.setVisibility(View.GONE);

        if (autoConnectTimer != null) {
            autoConnectTimer.cancel();
            autoConnectTimer = null;
        }
    }

    /**
     * Shows a 10 s countdown in tv_error and then reloads the current episode through playEpisode,
     * which reads the episode's URL again from vodInfor.
     */
    private void startAutoConnect() {
        if (pb_loading != null) {
            pb_loading.setVisibility(View.GONE);
        }

        tv_error.setText("");

        tv_error.setVisibility(View.GONE);

        // An older countdown is cancelled first, so two timers never both call playEpisode.
        if (autoConnectTimer != null) {
            autoConnectTimer.cancel();
            autoConnectTimer = null;
        }


        autoConnectTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished / 1000 is integer division, so 4300 ms left shows 4 after
                // the message.
                String message = getString(R.string.error_no_play_video_auto_connect_vod) + " " + millisUntilFinished / 1000;

                tv_error.setText(message);

                if (tv_error.getVisibility() == View.GONE) {
                    tv_error.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                tv_error.setText("");
                tv_error.setVisibility(View.GONE);

                if (mediaPlayer != null) {
                    // The old playback is suspended before playEpisode starts the same player
                    // again with the episode's URL.
                    mediaPlayer.suspend();
                }

                playEpisode(cv_vod_player_view.getCurrentEpisode());
            }
        };

        autoConnectTimer.start();
    }


    /**
     * Positions in seconds at 25, 50 and 75 percent of the duration. logDropoff sets an entry to
     * -1 once it has been reported.
     */
    private int[] progressMarks;

    /**
     * Needs a known duration, so it runs in onPrepared. For a 3600000 ms video the duration is
     * 3600 s and the marks are 900, 1800 and 2700; the casts truncate, so a 10 s video gives 2, 5
     * and 7.
     */
    private void computeProgressMarks() {
        progressMarks = new int[3];

        long duration = mediaPlayer.getDurationVideo() / 1000;

        progressMarks[0] = (int) (duration * 0.25);
        progressMarks[1] = (int) (duration * 0.5);
        progressMarks[2] = (int) (duration * 0.75);
    }

    /**
     * Closes a buffering span opened by startBuffering. It acts only when the first load is over
     * and a start stamp exists. It then adds the elapsed milliseconds to both session duration and
     * watch time and zeroes the stamp, so each span counts once.
     */
    private void recordWatchTime() {
        if (!isLoading && loadingStartTime != 0) {
            AppSession session = ((RenreTiaApplication) getApplication()).getAppSession();
            long elapsed = System.currentTimeMillis() - loadingStartTime;
            session.addDuration(elapsed);
            session.addWatchTime(elapsed);
            loadingStartTime = 0;
        }
    }

    /**
     * Runs when playback starts again. It adds the length of the pause stamped in onPlaybackPaused
     * to the session duration and zeroes the stamp, so a start with no pause before it adds
     * nothing.
     */
    private void recordVideoDuration() {
        if (videoStartTime != 0) {
            AppSession session = ((RenreTiaApplication) getApplication()).getAppSession();
            session.addDuration(System.currentTimeMillis() - videoStartTime);
            videoStartTime = 0;
        }
    }

    /**
     * Only stalls after onPrepared are timed. Buffering during the first load, while isLoading is
     * still true, is skipped.
     */
    private void startBuffering() {
        if (!isLoading) {
            loadingStartTime = System.currentTimeMillis();
            AppSession session = ((RenreTiaApplication) getApplication()).getAppSession();
            session.markStart(1);
        }
    }

    /**
     * Starts a fresh session report. The session is reset and then filled with the start time, the
     * player's position and duration, and the milliseconds since startPlayback. The session-start
     * data go into a new analyticsParams map.
     */
    private void sendPlayEvent() {
        AppSession session;

        try {
            analyticsParams = new HashMap<>();
            session = ((RenreTiaApplication) getApplication()).getAppSession();
            session.reset();
            session.setStartTime(System.currentTimeMillis());
            session.setPosition(mediaPlayer.getCurrentPositionVideo());
            session.setDuration(mediaPlayer.getDurationVideo());
            session.setWatchTime(System.currentTimeMillis() - streamStartTime);
            session.setStreamType("default");

            Analytics.trackSessionStart(session, analyticsParams);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The episode title is sent only when vodInfor exists and has episodes; otherwise null
        // goes as the label.
        Analytics.track(this,
                "vod",
                "play",
                vodInfor != null && vodInfor.getEpisodes().size() > 0 ? vodInfor.getEpisodes().get(cv_vod_player_view.getCurrentEpisode()).getTitle() : null,
                vodInfor != null ? vodInfor.getId() : null,
                analyticsParams);

        sendPlayMetrics();
    }

    /**
     * Closes the session report. The elapsed time is computed from the session's start time, the
     * current time and the session's last update. The end event and end metrics go out only when
     * the session has a nonzero start time, which sendPlayEvent sets.
     */
    private void sendEndEvent() {
        AppSession session = null;

        try {
            analyticsParams = new HashMap<>();
            session = ((RenreTiaApplication) getApplication()).getAppSession();
            session.setElapsed(TimeFormatter.computeElapsed(session.getStartTime(), System.currentTimeMillis(), session.getLastUpdate()));
            Analytics.trackSessionEnd(session, analyticsParams);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The event is skipped when the session lookup failed or the start time is zero, for
        // example when sendEndEvent runs before any stream was prepared.
        if (session != null && session.getStartTime() != 0) {
            Analytics.track(this,
                    "vod",
                    "end",
                    vodInfor != null && vodInfor.getEpisodes().size() > 0 ? vodInfor.getEpisodes().get(cv_vod_player_view.getCurrentEpisode()).getTitle() : null,
                    vodInfor != null ? vodInfor.getId() : null,
                    analyticsParams);

            sendEndMetrics();
        }

        // The session is reset at the end of every call, whether or not an event was sent.
        if (session != null) {
            session.reset();
        }
    }

    /**
     * Resumes a saved episode. It fetches a stream URL for the episode, writes it into the
     * episode's last bitrate, rebuilds the player with restorePlayback true and moves the view to
     * position. The UI work is posted with runOnUiThread and dropped when isActive() reports the
     * screen is gone.
     */
    private void loadEpisodeUrl(final int episodeIndex, final int position) {
        fetchEpisodeStream(new ResponseCallback<String>() {
            @Override
            public void onSuccess(final String data) {
                if (isActive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int size = vodInfor.getEpisodes().get(episodeIndex).getBitrates().size() - 1;
                            vodInfor.getEpisodes().get(episodeIndex).getBitrates().get(size).setUrl(data);
                            setupPlayer(episodeIndex, true);
                            cv_vod_player_view.seekTo(position);
                        }
                    });
                }
            }

            @Override
            public void onError(final int message) {
                if (isActive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure only an error dialog is shown. No player is built, so
                            // nothing plays.
                            DialogHelper.show(
                                    VODPlayerActivity.this,
                                    null,
                                    getString(R.string.error_empty_url_vod),
                                    getString(R.string.text_exists),
                                    null);
                        }
                    });
                }
            }
        }, episodeIndex);
    }

    /**
     * Builds an episode number from digit keys. A leading 0 is dropped, so the input never starts
     * with 0. Every key moves the pending commit to 4 s later, so selection happens 4 s after the
     * last digit.
     */
    private void handleNumberKey(int keyCode, KeyEvent event) {
        // Example: keys 0, 1, 2 give "12", because the first 0 arrives while the input is empty. A
        // 0 after a 1 is kept, so 1, 0 gives "10". event.getNumber() supplies the digit for both
        // the top-row and the numpad keys.
        if (episodeInput.trim().equals("")
                || episodeInput.length() == 0) {
            if (keyCode != KeyEvent.KEYCODE_0
                    && keyCode != KeyEvent.KEYCODE_NUMPAD_0) {
                episodeInput += String.valueOf(event.getNumber());
            }
        } else {
            episodeInput += String.valueOf(event.getNumber());
        }

        // The overlay appears only once a digit is stored. A lone 0 shows nothing but still
        // restarts the commit delay below.
        if (!episodeInput.trim().equals("")) {
            rl_choose_episode.setVisibility(View.VISIBLE);
            tv_episodevod.setVisibility(View.VISIBLE);

            tv_episodevod.setText(episodeInput);
        }

        // Removing before posting keeps a single pending commit. When it runs, it clears the input
        // and the overlay.
        inputHandler.removeCallbacks(commitEpisodeRunnable);
        inputHandler.postDelayed(commitEpisodeRunnable, 4000);
    }

    /**
     * Builds a new player for the episode, registers the receivers, connects every player-view
     * callback and starts playback. Both the resume dialog and a fresh start end here;
     * restorePlayback applies the saved record before playback starts.
     */
    private void setupPlayer(int episodePos, boolean restorePlayback) {
        // From here on, screenReceiver reacts to the screen turning on and off.
        isInitializing = false;

        mediaPlayer = new MediaFunction.Builder()
                .setPlayerView(cv_vod_exoplayer_view)
                .setEventListener(this)
                .build();

        // playerListener receives this player's prepare, stop, buffering, completion and failure
        // callbacks.
        mediaPlayer.setPlaybackListener(playerListener);

        // savePlaybackRecord stores getSavedPosition in the record's position field and
        // getSavedIndex in its duration field. Here they are passed back to seekTo and
        // setStartPosition. A missing record or a non-numeric field throws and is swallowed,
        // leaving the player at its default start.
        if (restorePlayback) {
            try {
                playbackRecord = playerStorage.getRecord(vodInfor.getId());
                mediaPlayer.seekTo(Integer.valueOf(playbackRecord.getPosition()));
                mediaPlayer.setStartPosition(Integer.valueOf(playbackRecord.getDuration()));
            } catch (Exception e) {
            }
        }

        networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);

        // Registered only after mediaPlayer is built, since networkReceiver reads it directly.
        // onDestroy unregisters both receivers.
        registerReceiver(networkReceiver, networkFilter);
        registerReceiver(screenReceiver, screenFilter);

        // The loading state stays up until onPrepared hides it.
        showLoading();

        cv_vod_player_view.setMediaFunction(mediaPlayer);
        cv_vod_player_view.setVodInforItem(vodInfor);
        cv_vod_player_view.setChooseVodStreamCallback(chooseStreamCallback);
        cv_vod_player_view.setNextVodStreamCallback(nextStreamCallback);
        cv_vod_player_view.setPreviousVodStreamCallback(previousStreamCallback);
        cv_vod_player_view.setEpisodeVodStreamCallback(episodeCallback);
        cv_vod_player_view.setBitrateVodStreamCallback(bitrateCallback);
        // A pause stamps videoStartTime and stops polling. A start adds the pause to the session
        // and restarts polling, so idle ticks do not pile up while the user has paused on purpose.
        cv_vod_player_view.setOnVideoEvents(new VODPlayerView.VideoEventListener() {
            @Override
            public void onPlaybackPaused() {
                videoStartTime = System.currentTimeMillis();

                resetProgress();
            }

            @Override
            public void onPlaybackStarted() {
                recordVideoDuration();
                restartProgressTimer();
            }

            @Override
            public void onForwardKeyReleased() {
                showControls();
            }

            @Override
            public void onRewindKeyReleased() {
                showControls();
            }
        });

        // Any key the view handles itself also restarts the 10 s hide timer through showControls.
        cv_vod_player_view.setOnKeyEventListener(new PlaybackController() {
            @Override
            public void onKeyAction() {
                super.onKeyAction();
                showControls();
            }
        });

        // The view calls this before it fetches a new stream, so the loading state shows until a
        // stream callback or onPrepared hides it.
        cv_vod_player_view.setOnBeforeAndAfterGetDataListener(new DataLoadListener() {
            @Override
            public void onBeforeLoad() {
                super.onBeforeLoad();
                showLoading();
            }
        });

        // Cancelling and dropping the hide timer keeps the control view up while the episode list
        // is open. The next showControls call builds a new timer.
        cv_vod_player_view.setOnClickButtonEpisode(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hideControlsTimer != null) {
                    hideControlsTimer.cancel();
                    hideControlsTimer = null;
                }
            }
        });

        // The English title is hidden when it is null or empty.
        if (vodInfor.getEnglishTitle() == null
                || vodInfor.getEnglishTitle().equals("")) {
            cv_vod_player_view.hideEnglishTitle();
        } else {
            cv_vod_player_view.setEnglishTitle(vodInfor.getEnglishTitle());
        }

        // The Vietnamese title is shown only when it is non-empty, an English title exists and the
        // two differ. With both set to "X", only the English line remains.
        if (vodInfor.getVietnameseTitle() == null
                || vodInfor.getVietnameseTitle().equals("")
                || vodInfor.getEnglishTitle() == null
                || vodInfor.getEnglishTitle().equals(vodInfor.getVietnameseTitle())) {
            cv_vod_player_view.hideVietnameseTitle();
        } else {
            cv_vod_player_view.setVietNameTitle(vodInfor.getVietnameseTitle());
        }
        // Any category other than "phim-le" gets the episode list, opened at episodePos.
        if (!vodInfor.getCategory().equals("phim-le")) {
            cv_vod_player_view.showEpisodes(episodePos);
        }

        playEpisode(episodePos);
    }

    /**
     * Requests a stream for the episode at position, using the item id, the episode title as code
     * and the id of the episode's last bitrate as prefix. The episode needs at least one bitrate,
     * or get(-1) throws. The callback is passed to requestStream unchanged.
     */
    private void fetchEpisodeStream(ResponseCallback<String> fetchStreamCb, int position) {
        String id = vodInfor.getId();
        String code = vodInfor.getEpisodes().get(position).getTitle();
        int index = vodInfor.getEpisodes().get(position).getBitrates().size() - 1;
        String prefix = vodInfor.getEpisodes().get(position).getBitrates().get(index).getId();
        requestStream(id, code, prefix, fetchStreamCb);
    }

    // Maps a watched percentage to its report bucket.
    String getProgressBucket(long percent) {
        // Each band is a half-open range of ten, except that 90 to 94 maps to "09_90%" and 95 to
        // 100 maps to "10_completed". Example: 47 gives "04_40%". Any value under 10, over 100 or
        // negative falls through to "00_trueview".
        if (percent >= 10 && percent < 20) {
            return "01_10%";
        } else if (percent >= 20 && percent < 30) {
            return "02_20%";
        } else if (percent >= 30 && percent < 40) {
            return "03_30%";
        } else if (percent >= 40 && percent < 50) {
            return "04_40%";
        } else if (percent >= 50 && percent < 60) {
            return "05_50%";
        } else if (percent >= 60 && percent < 70) {
            return "06_60%";
        } else if (percent >= 70 && percent < 80) {
            return "07_70%";
        } else if (percent >= 80 && percent < 90) {
            return "08_80%";
        } else if (percent >= 90 && percent < 95) {
            return "09_90%";
        } else if (percent >= 95 && percent <= 100) {
            return "10_completed";
        }
        return "00_trueview";
    }

    /**
     * Called from every progress poll with the position in milliseconds. It reports the first
     * unreported mark the position has reached, at most one per call. After a seek past several
     * marks they come out one per poll, 6 s apart, in the order 25, 50, 75.
     */
    private void logDropoff(long position) {
        // progressMarks stays null until the first onPrepared, so polls before that report
        // nothing.
        if (progressMarks != null) {
            double progress = -1;
            long percent = -1;

            position /= 1000;

            // The -1 check is needed because a reported mark of -1 would otherwise match every
            // position. With marks 900, 1800 and 2700, a poll at 2000 s reports 25 and the next
            // poll reports 50; 75 waits until 2700 s.
            if (position >= progressMarks[0] && progressMarks[0] != -1) {
                progress = .25;
                percent = 25;

                progressMarks[0] = -1;
            } else if (position >= progressMarks[1] && progressMarks[1] != -1) {
                progress = .5;
                percent = 50;

                progressMarks[1] = -1;
            } else if (position >= progressMarks[2] && progressMarks[2] != -1) {
                progress = .75;
                percent = 75;

                progressMarks[2] = -1;
            }

            // progress stays -1 when no mark was reached, and then nothing is sent.
            if (progress != -1) {
                Analytics.trackDropoff(this,
                        "vod_player",
                        "dropoff",
                        "play",
                        vodInfor.getSlug(),
                        vodInfor.getId(),
                        percent,
                        progress);

                Log.d("DROPOFF", "POS " + progress);
            }
        }
    }

    /**
     * Picks the format from the URL and turns the URL into videoUri. A URL containing neither
     * ".m3u8" nor ".mp4" keeps the previous videoFormat.
     */
    private void setVideoUrl(String url) {
        if (url.contains(".m3u8")) {
            videoFormat = "m3u8";
        } else if (url.contains(".mp4")) {
            videoFormat = "mp4";
        }

        // Device id and network type are appended only to an HLS URL that already has a query, so
        // joining with "&" is correct. "x/a.m3u8?t=1" gets &did= and &nettype= added, while
        // "x/a.m3u8" is used as it is.
        if (url.contains(".m3u8?")) {
            videoUri = Uri.parse(url + "&did=" + ScreenUtils.deviceId
                    + "&nettype=" + DataStore.getInstance().getNetworkType());
        } else {
            videoUri = Uri.parse(url);
        }

        Log.e("URL", url);
    }

    /**
     * Marks the episode as current in the view, then plays the stream URL of the episode's last
     * bitrate. A null or empty URL only shows an error dialog and starts nothing.
     */
    private void playEpisode(int position) {
        if (cv_vod_player_view != null) {
            cv_vod_player_view.setCurrentEpisode(position);
        }

        int size = vodInfor.getEpisodes().get(position).getBitrates().size() - 1;

        String url = vodInfor.getEpisodes().get(position).getBitrates().get(size).getStreamUrl();

        if (url == null || url.equals("")) {
            DialogHelper
                    .show(
                            VODPlayerActivity.this,
                            null,
                            getString(R.string.error_empty_url_vod),
                            getString(R.string.text_exists),
                            null);

        } else {
            setVideoUrl(url);
            startPlayback();
        }
    }

    /**
     * Writes the vod id, current episode index, saved position and saved index as strings;
     * negative values become 0. It is skipped when no player exists, for example when the screen
     * closes while the resume dialog is still open.
     */
    private void savePlaybackRecord() {
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
            playbackRecord = new PlaybackRecord();
            playbackRecord.setVodId(vodInfor.getId());
            playbackRecord.setEpisodeIndex(String.valueOf(cv_vod_player_view.getCurrentEpisode()));
            playbackRecord.setPosition(String.valueOf(mediaPlayer.getSavedPosition() >= 0 ? mediaPlayer.getSavedPosition() : 0L));
            playbackRecord.setDuration(String.valueOf(mediaPlayer.getSavedIndex() < 0 ? 0 : mediaPlayer.getSavedIndex()));
            playerStorage.saveRecord(playbackRecord);
        }
    }

    /**
     * Reads the item and the start episode (default 0) from the intent. The view's current episode
     * is set first because both branches below read it back. With no item, nothing plays.
     */
    private void loadIntentData() {
        if (getIntent() != null) {
            vodInfor = getIntent().getParcelableExtra("VOD_INFOR_ITEM");
            int episodePos = getIntent().getIntExtra("EPISODE_POSITION", 0);


            cv_vod_player_view.setCurrentEpisode(episodePos);

            if (vodInfor != null) {
                initAdsManagerUnused(this);

                // A stored record for this item leads to the resume question; otherwise playback
                // starts fresh at the intent's episode.
                if (playerStorage.hasRecord(vodInfor.getId())) {
                    showResumeDialog();
                } else {
                    setupPlayer(cv_vod_player_view.getCurrentEpisode(), false);
                }
            }
        }
    }

    /**
     * Asks whether to resume from the stored record. The episode number is shown 1-based and only
     * for items with more than one episode, so a stored index "3" shows as 4. The record's
     * duration field is formatted as milliseconds, so 125000 shows as 02:05.
     */
    private void showResumeDialog() {
        final PlaybackRecord record = playerStorage.getRecord(vodInfor.getId());

        String message = "";

        if (vodInfor.getEpisodes() != null && vodInfor.getEpisodes().size() > 1) {
            message = "Bạn đã xem: " + vodInfor.getVietnameseTitle() + " tập " + (Integer.valueOf(record.getEpisodeIndex()) + 1) + " đến " + formatTime(Integer.valueOf(record.getDuration())) + " phút. Bạn có muốn tiếp tục?";
        } else {
            message = "Bạn đã xem: " + vodInfor.getVietnameseTitle() + " đến " + formatTime(Integer.valueOf(record.getDuration())) + " phút. Bạn có muốn tiếp tục?";
        }

        // The dialog is non-cancelable, so it closes only through one of its two buttons. Positive
        // selects the saved episode and loads a fresh URL through loadEpisodeUrl, moving the view
        // to the saved value. Negative starts the current episode without restoring anything.
        DialogHelper.showConfirm(this,
                null,
                message,
                getString(R.string.text_ok),
                getString(R.string.text_not_ok),
                new DialogCallback() {
                    @Override
                    public void onPositive() {
                        super.onPositive();

                        cv_vod_player_view
                                .setCurrentEpisode(Integer.valueOf(record.getEpisodeIndex()));

                        loadEpisodeUrl(cv_vod_player_view
                                .getCurrentEpisode(), Integer.valueOf(record.getDuration()));
                    }

                    @Override
                    public void onNegative() {
                        super.onNegative();
                        setupPlayer(cv_vod_player_view.getCurrentEpisode(), false);
                    }
                })
                .setCancelable(false);
    }

    /**
     * Enters loading with the controls hidden, hands the URI and format to the player and stamps
     * streamStartTime. It calls play() when isReady() is true and prepareAndPlay() otherwise;
     * onPrepared calls markReady.
     */
    private void startPlayback() {
        if (videoUri != null) {
            prepareForLoad();
            mediaPlayer.setVideoUri(videoUri);
            mediaPlayer.setFormat(videoFormat);
            streamStartTime = System.currentTimeMillis();

            if (mediaPlayer.isReady()) {
                mediaPlayer.play();
            } else {
                mediaPlayer.prepareAndPlay();
            }
        } else {
            // A null videoUri means no URL has been set yet, so the error dialog shows instead of
            // playback.
            DialogHelper.show(this,
                    null,
                    getString(R.string.error_empty_url_vod),
                    getString(R.string.text_exists),
                    null);
        }
    }

    /**
     * Sets isLoading and hides the whole control view with its panels. onKeyDown checks isLoading,
     * so stray keys during loading do not reopen the view.
     */
    private void prepareForLoad() {
        isLoading = true;
        cv_vod_player_view.hidePanels();
        cv_vod_player_view.resetControls();
        cv_vod_player_view.setVisibility(View.GONE);
    }

    /**
     * Shows the control view and restarts the 10 s hide timer. The timer is built on first use;
     * later calls cancel and restart it, so each call pushes the hide 10 s past the latest key.
     */
    private void showControls() {
        if (hideControlsTimer != null) {
            hideControlsTimer.cancel();
        } else {
            hideControlsTimer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    cv_vod_player_view.setVisibility(View.GONE);
                }
            };
        }

        // Focus moves to the play button only when the view was hidden, so repeated keys do not
        // pull focus away from the control the user is on.
        if (cv_vod_player_view.getVisibility() != View.VISIBLE) {
            cv_vod_player_view.setVisibility(View.VISIBLE);
            cv_vod_player_view.focusPlayButton();
        }

        hideControlsTimer.start();
    }

    /**
     * Posts the next poll without removing pending ones. Only progressRunnable calls it, from
     * inside its own run, so the chain stays single.
     */
    private void scheduleProgressUpdate() {
        if (progressHandler != null) {
            progressHandler.postDelayed(progressRunnable, 6000);
        }
    }

    /**
     * Removes any pending poll before posting, so at most one poll chain runs. It also zeroes the
     * idle count, so a new stall is counted from 0.
     */
    private void restartProgressTimer() {
        idleTicks = 0;
        lastSavedPosition = -1;

        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
            progressHandler.postDelayed(progressRunnable, 6000);
        }
    }

    // =============================================================================================
    // Handlers and runnables
    //==============================================================================================

    ResponseCallback<String> bitrateCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(final String data) {
            if (isActive()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A successful bitrate change sets the flag, moves focus to play, closes
                        // the panels and hides the control view 1 s later.
                        isBitrateSwitching = true;
                        cv_vod_player_view.focusPlayButton();
                        cv_vod_player_view.hidePanels();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                cv_vod_player_view.setVisibility(View.GONE);
                            }
                        }, 1000);
                    }
                });
            }


        }

        @Override
        public void onError(int message) {
            if (isActive()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed bitrate change clears the flag and leaves the loading state.
                        isBitrateSwitching = false;
                        hideLoading();
                    }
                });
            }
        }
    };

    /**
     * The view hands this a new stream URL for the chosen stream. The current session is closed
     * with sendEndEvent before the player is cleared and the new URL started, so the end report
     * belongs to the old stream and onPrepared later sends the play event for the new one.
     */
    ResponseCallback<String> chooseStreamCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(final String data) {
            if (isActive()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        sendEndEvent();

                        hideLoading();

                        cv_vod_player_view.updateEpisodeButtonText();
                        // clear() drops the old media before setVideoUrl and startPlayback load
                        // the new one.
                        mediaPlayer.clear();

                        setVideoUrl(data);
                        startPlayback();
                    }
                });
            }

        }

        @Override
        public void onError(final int message) {
            if (isActive()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        sendEndEvent();
                        hideLoading();

                        // The message comes from the string resource id passed in. The negative
                        // button puts the view back on the previous episode.
                        DialogHelper.show(
                                VODPlayerActivity.this,
                                null,
                                getString(message),
                                getString(R.string.text_exists),
                                new DialogCallback() {
                                    @Override
                                    public void onNegative() {
                                        super.onNegative();
                                        cv_vod_player_view.restoreLastEpisode();
                                    }
                                });
                    }
                });
            }
        }
    };

    /**
     * Registered as the view's episode callback. It follows the same flow as chooseStreamCallback:
     * close the old report, clear the player and start the new URL, or restore the previous
     * episode on failure.
     */
    ResponseCallback<String> episodeCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(final String data) {
            if (isActive()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        sendEndEvent();

                        hideLoading();

                        cv_vod_player_view.updateEpisodeButtonText();
                        mediaPlayer.clear();
                        setVideoUrl(data);
                        startPlayback();
                    }
                });
            }

        }

        @Override
        public void onError(final int message) {
            if (isActive()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        sendEndEvent();
                        hideLoading();

                        DialogHelper.show(
                                VODPlayerActivity.this,
                                null,
                                getString(message),
                                getString(R.string.text_exists),
                                new DialogCallback() {
                                    @Override
                                    public void onNegative() {
                                        super.onNegative();
                                        cv_vod_player_view.restoreLastEpisode();
                                    }
                                });
                    }
                });
            }
        }
    };

    /**
     * Success follows the same path as the other stream callbacks. Failure opens a confirm dialog
     * answered by nextControlCallback instead of restoring the episode.
     */
    ResponseCallback<String> nextStreamCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(final String data) {
            if (isActive()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        sendEndEvent();

                        hideLoading();

                        cv_vod_player_view.updateEpisodeButtonText();
                        mediaPlayer.clear();
                        setVideoUrl(data);
                        startPlayback();
                    }
                });
            }

        }

        @Override
        public void onError(final int message) {
            if (isActive()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        sendEndEvent();
                        hideLoading();

                        DialogHelper.showConfirm(
                                VODPlayerActivity.this,
                                null,
                                getString(message),
                                null,
                                null,
                                nextControlCallback);
                    }
                });
            }
        }
    };

    /**
     * Mirrors nextStreamCallback for the previous-episode control. Its failure dialog is answered
     * by previousControlCallback.
     */
    ResponseCallback<String> previousStreamCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(final String data) {
            if (isActive()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        sendEndEvent();

                        hideLoading();

                        cv_vod_player_view.updateEpisodeButtonText();
                        mediaPlayer.clear();

                        setVideoUrl(data);
                        startPlayback();
                    }
                });
            }

        }

        @Override
        public void onError(final int message) {
            if (isActive()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        sendEndEvent();
                        hideLoading();

                        DialogHelper.showConfirm(
                                VODPlayerActivity.this,
                                null,
                                getString(message),
                                null,
                                null,
                                previousControlCallback);
                    }
                });
            }
        }
    };

    /**
     * Answers a failed next-episode load. Positive calls resetTotalDuration on the view; negative
     * calls nextEpisode again.
     */
    DialogCallback nextControlCallback = new DialogCallback() {
        @Override
        public void onPositive() {
            super.onPositive();
            cv_vod_player_view.resetTotalDuration();
        }

        @Override
        public void onNegative() {
            super.onNegative();
            cv_vod_player_view.nextEpisode();
        }
    };

    /**
     * Answers a failed previous-episode load. Positive calls incrementEpisodeIndex; negative calls
     * previousEpisode again.
     */
    DialogCallback previousControlCallback = new DialogCallback() {
        @Override
        public void onPositive() {
            super.onPositive();
            cv_vod_player_view.incrementEpisodeIndex();
        }

        @Override
        public void onNegative() {
            super.onNegative();
            cv_vod_player_view.previousEpisode();
        }
    };

    /**
     * Runs commitEpisodeRunnable 4 s after the last digit. onDestroy removes the pending run and
     * nulls this handler.
     */
    Handler inputHandler = new Handler();
    Runnable commitEpisodeRunnable = new Runnable() {
        @Override
        public void run() {
            // Only numbers from 1 to the episode count are accepted, and they become a 0-based
            // index: with 12 episodes, "12" selects index 11 and "13" is ignored. The range check
            // uses Double, so a digit string too long for an int is rejected before
            // Integer.valueOf sees it.
            if (!episodeInput.trim().equals("")) {
                if (Double.valueOf(episodeInput) > 0
                        && Double.valueOf(episodeInput) <= vodInfor.getEpisodes().size()) {
                    cv_vod_player_view.selectEpisode(Integer.valueOf(episodeInput) - 1);
                }
            }

            // The overlay and the input are cleared whether or not a choice was made.
            rl_choose_episode.setVisibility(View.GONE);
            episodeInput = "";
            tv_episodevod.setText("");
            tv_episodevod.setVisibility(View.GONE);
        }
    };

    /**
     * Online: hides the spinner and, if the player is not playing, marks the view as playing and
     * restarts both the view's timer and the progress poll. Offline: shows the spinner, stops the
     * view's timer if playing and stops the poll, so idle ticks cannot trigger a reconnect while
     * offline.
     */
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TimeFormatter.isOnline(context)) {
                pb_loading.setVisibility(View.GONE);
                if (!mediaPlayer.isPlaying()) {
                    cv_vod_player_view.setPlaying(true);
                    cv_vod_player_view.startProgressTimer();
                    restartProgressTimer();
                }
            } else {
                pb_loading.setVisibility(View.VISIBLE);

                if (mediaPlayer.isPlaying()) {
                    cv_vod_player_view.setPlaying(false);
                    cv_vod_player_view.stopProgressTimer();
                }

                resetProgress();
            }
        }
    };

    BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignored until setupPlayer has run. Screen off marks the view as not playing,
            // suspends and releases the player and stops polling. Screen on replays the current
            // episode through playEpisode on the same player object.
            if (!isInitializing) {
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    if (mediaPlayer != null) {
                        cv_vod_player_view.setPlaying(false);
                        mediaPlayer.suspend();
                        mediaPlayer.release();
                    }
                    resetProgress();

                } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    if (mediaPlayer != null) {
                        playEpisode(cv_vod_player_view.getCurrentEpisode());
                    }
                }
            }
        }
    };

    /**
     * Drives the progress poll; progressRunnable reposts itself through it every 6 s.
     */
    Handler progressHandler = new Handler();
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {

                // Each run reports any quarter mark reached and counts an idle tick when the
                // player is not playing; any playing tick resets the count. Ten idle ticks in a
                // row, about 60 s, start the reconnect countdown and stop polling; otherwise the
                // next poll is scheduled.
                currentPosition = mediaPlayer.getCurrentPositionVideo();

                logDropoff(currentPosition);

                if (mediaPlayer.isPlaying()) {
                    idleTicks = 0;
                } else {
                    idleTicks++;
                }

                // Testing for exactly 10 works because resetProgress zeroes the count each time it
                // gets there.
                if (idleTicks == 10) {

                    startAutoConnect();
                    resetProgress();

                } else {

                    scheduleProgressUpdate();
                }

                TimeFormatter.log(idleTicks + "");
            }
        }
    };

    MediaFunction.PlaybackListener playerListener = new MediaFunction.PlaybackListener() {
        @Override
        public void onPrepared() {
            // Ads are set up only for items whose source type is 1, and only once the content is
            // prepared.
            if (vodInfor.getSourceType() == 1) {
                initAds();
            }

            pb_loading.setVisibility(View.GONE);
            hideLoading();

            if (isFirstPlay) {
                isFirstPlay = false;
            }

            // Clearing isLoading turns on buffering timing and lets keys bring up the controls.
            isLoading = false;

            // startPlayback checks isReady() later to choose between play() and prepareAndPlay().
            mediaPlayer.markReady();
            // Syncs the bitrate list selection with the index the player reports.
            cv_vod_player_view.getVGVBitrate().setSelectedPosition(mediaPlayer.getBitrateIndex());
            cv_vod_player_view.showPlayingState();
            cv_vod_player_view.setPlaying(true);
            cv_vod_player_view.initProgress();

            // Reports the 0 percent dropoff point when a stream starts.
            Analytics.trackDropoff(VODPlayerActivity.this,
                    "vod_player",
                    "dropoff",
                    "play",
                    vodInfor.getSlug(),
                    vodInfor.getId(),
                    0,
                    0);

            sendPlayEvent();

            // The marks are computed only now, once the duration is known.
            computeProgressMarks();

            // Cancels any pending reconnect, since the stream is playing again.
            hideError();

            restartProgressTimer();
        }

        @Override
        public void onStopped() {
            // Closes any open buffering span before the loading state is hidden.
            recordWatchTime();

            pb_loading.setVisibility(View.GONE);
            hideLoading();
        }

        @Override
        public void onBuffering() {
            pb_loading.setVisibility(View.VISIBLE);
            // Starts timing the stall; recordWatchTime closes the span on stop.
            startBuffering();
        }

        @Override
        public void onCompleted() {

            // The ads loader is told first. Then the end event and a 100 percent dropoff are
            // reported, and polling stops.
            notifyContentComplete();

            pb_loading.setVisibility(View.GONE);

            sendEndEvent();

            Analytics.trackDropoff(VODPlayerActivity.this,
                    "vod_player",
                    "dropoff",
                    "play",
                    vodInfor.getSlug(),
                    vodInfor.getId(),
                    100,
                    1);

            resetProgress();

            // When nextEpisode returns false the screen closes; otherwise the view moves on to the
            // next episode.
            if (!cv_vod_player_view.nextEpisode()) {
                finish();
            }
        }

        @Override
        public void onFailed() {
            // A failure ends the session report, returns to the loading state with the controls
            // hidden, stops polling and starts the 10 s countdown that replays the episode.
            sendEndEvent();

            pb_loading.setVisibility(View.GONE);
            hideLoading();

            cv_vod_player_view.setPlaying(false);
            prepareForLoad();

            resetProgress();
            startAutoConnect();
        }
    };

    //================================================================
    // ADS MANAGER
    //================================================================

    void loadAds(String adTagUrl) {
        // Builds an ad request that draws into flAdsContainer and reads content progress through
        // the provider below. initAdsManager must have run first, because it sets adsFactory and
        // adsLoader.
        akc container = adsFactory.c();
        container.setAdContainer(flAdsContainer);
        akm request = adsFactory.d();
        request.setAdTagUrl(adTagUrl);
        request.setAdDisplayContainer(container);
        request.setContentProgressProvider(new aky() {
            @Override
            public ala a() {
                // While an ad plays, ala.a is reported instead of the content position.
                return isAdPlaying ? ala.a : getContentProgress();
            }
        });

        adsLoader.requestAds(request);
    }

    /**
     * Passes the stream lookup to the application's API helper. Callers wrap their UI work in
     * runOnUiThread and check isActive() before touching views.
     */
    public void requestStream(String id, String code, String prefix, ResponseCallback<String> fetchStreamCb) {
        RenreTiaApplication.getApiHelper().fetchStream(id, code, prefix, fetchStreamCb);
    }

    /**
     * A loaded manager is started. A pause request hides the controls, flags the ad and pauses the
     * content; a resume request clears the flag, shows the controls and resumes the content.
     * Completion destroys the manager.
     */
    @Override
    public void a(akf adEvent) {

        Log.i("Ads", "Event: " + adEvent.getType());

        switch (adEvent.getType()) {
            case LOADED:
                adsManager.start();
                break;
            case CONTENT_PAUSE_REQUESTED:
                pb_loading.setVisibility(View.GONE);
                hideControlsImmediately();
                isAdPlaying = true;
                if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
                    mediaPlayer.pause();
                }
                break;
            case CONTENT_RESUME_REQUESTED:
                isAdPlaying = false;
                showControls();
                if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
                    mediaPlayer.resume();
                }
                break;
            case ALL_ADS_COMPLETED:
                if (adsManager != null) {
                    adsManager.destroy();
                    adsManager = null;
                }
                break;
            case STARTED:
                // A started ad hides the spinner.
                pb_loading.setVisibility(View.GONE);
            default:
                break;
        }
    }

    /**
     * Formats milliseconds as mm:ss, or as h:mm:ss from one hour on. Examples: 125000 gives 02:05
     * and 3725000 gives 1:02:05. Hours are not wrapped, so 90000000 gives 25:00:00.
     */
    public String formatTime(int timeMs) {


        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Hides the controls at once. The timer object is kept, so the next showControls restarts it.
     */
    void hideControlsImmediately() {
        if (hideControlsTimer != null)
            hideControlsTimer.cancel();

        cv_vod_player_view.hidePanels();
        cv_vod_player_view.setVisibility(View.GONE);
    }

    /**
     * Maps the item to a stream type for the ad tag. Type "1" gives 1; otherwise format 1 gives 2
     * and any other format gives 3.
     */
    int getStreamType() {
        if ("1".equals(vodInfor.getType())) {
            return 1;
        } else {
            if (vodInfor.getFormat() == 1) {
                return 2;
            } else {
                return 3;
            }
        }
    }

    String buildAdTagUrl() {
        // The ad tag is built from the device id, 308, the stream type, the category and the item
        // id, which is passed twice.
        return UrlBuilder.build(ScreenUtils.deviceId,
                308,
                getStreamType(),
                vodInfor.getCategory(),
                vodInfor.getId(),
                vodInfor.getId());
    }

    void initAds() {
        // Order matters: initAdsManager creates the factory and loader that loadAds uses.
        initAdsManager();
        loadAds(buildAdTagUrl());
    }

    /**
     * Sends play metrics under keys 1 to 8, leaving out key 5: episode name, cover URL, user id,
     * device id, a client label, and the device maker and model. A failure while filling them is
     * printed, and the metrics gathered so far are still sent.
     */
    void sendPlayMetrics() {
        SparseArray<String> metrics = null;

        try {
            metrics = new SparseArray<>();
            SparseArray<Float> floatMetrics = new SparseArray<>();

            AppSession session = ((RenreTiaApplication) getApplication()).getAppSession();

            metrics.put(1, vodInfor != null && vodInfor.getEpisodes().size() > 0 ? vodInfor.getEpisodes().get(cv_vod_player_view.getCurrentEpisode()).getName() : null);
            metrics.put(2, vodInfor != null ? vodInfor.getCoverUrl() : null);
            metrics.put(3, session.getUserId());
            metrics.put(4, session.getDeviceId());
            metrics.put(6, "fplay-smarttv-android");
            metrics.put(7, Build.MANUFACTURER);
            metrics.put(8, Build.MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Analytics.trackMetrics("play",
                "vod",
                vodInfor != null ? vodInfor.getSlug() : "",
                metrics,
                null);

    }

    /**
     * Sends the same string metrics as sendPlayMetrics plus key 5, the report bucket that
     * getProgressBucket gives for the session's watched time. It also sends float metrics 1 and 2
     * with the buffer and play counts.
     */
    void sendEndMetrics() {
        SparseArray<String> metrics = null;
        SparseArray<Float> floatMetrics = null;

        try {
            metrics = new SparseArray<>();
            floatMetrics = new SparseArray<>();


            AppSession session = ((RenreTiaApplication) getApplication()).getAppSession();

            metrics.put(1, vodInfor != null && vodInfor.getEpisodes().size() > 0 ? vodInfor.getEpisodes().get(cv_vod_player_view.getCurrentEpisode()).getName() : null);
            metrics.put(2, vodInfor != null ? vodInfor.getCoverUrl() : null);
            metrics.put(3, session.getUserId());
            metrics.put(4, session.getDeviceId());
            metrics.put(5, getProgressBucket(session.getWatchedTime()));
            metrics.put(6, "fplay-smarttv-android");
            metrics.put(7, Build.MANUFACTURER);
            metrics.put(8, Build.MODEL);

            floatMetrics.put(1, (float) session.getBufferCount());
            floatMetrics.put(2, (float) session.getPlayCount());

        } catch (Exception e) {
            e.printStackTrace();
        }

        Analytics.trackMetrics("end",
                "vod",
                vodInfor != null ? vodInfor.getSlug() : "",
                metrics,
                floatMetrics);

    }

    /**
     * Creates the ad factory and loader and registers this screen for loader errors. When the
     * loader delivers a manager, the manager is stored, this screen is added as its error and
     * event listener, and it is initialised. Its LOADED event then starts it in a(akf).
     */
    void initAdsManager() {
        adsFactory = akr.a();
        adsLoader = adsFactory.a(this);
        adsLoader.addAdErrorListener(this);
        adsLoader.addAdsLoadedListener(new aki.a() {
            @Override
            public void a(akk adsManagerLoadedEvent) {
                adsManager = adsManagerLoadedEvent.getAdsManager();
                adsManager.addAdErrorListener(VODPlayerActivity.this);
                adsManager.addAdEventListener(VODPlayerActivity.this);
                adsManager.init();
            }
        });
    }

    @Override
    public void onAdError(ake error) {
        Log.i("Ads", "Event: " + error.getError().getMessage());

        // An ad error clears the ad flag and resumes the content, so the video does not stay
        // paused.
        isAdPlaying = false;
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null) {
            mediaPlayer.resume();
        }
    }

    //=========================================
    // LIFE CYCLE OF ACTIVITY
    //==========================================


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_player);

        // Views are bound and storage is created before loadIntentData, which uses both.
        ButterKnife.bind(this);

        playerStorage = PlayerStorage.from(this);

        loadIntentData();
    }


    @Override
    protected void onDestroy() {
        // The record is saved and the end event sent while mediaPlayer and the session still hold
        // data. The player is released only afterwards.
        releaseAds();
        savePlaybackRecord();
        sendEndEvent();

        // unregisterReceiver throws when a receiver was never registered, as happens when
        // setupPlayer never ran, so these calls are wrapped.
        try {
            unregisterReceiver(networkReceiver);
            unregisterReceiver(screenReceiver);

            resetProgress();
        } catch (Exception e) {
        }

        if (autoConnectTimer != null) {
            autoConnectTimer.cancel();
            autoConnectTimer = null;
        }

        if (hideControlsTimer != null) {
            hideControlsTimer.cancel();
            hideControlsTimer = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onDestroy();

        // Removes a pending episode commit, which would otherwise touch views after the screen is
        // gone.
        if (inputHandler != null) {
            inputHandler.removeCallbacks(commitEpisodeRunnable);
            inputHandler = null;
        }
    }

    //=========================================
    // KEY EVENT
    //==========================================


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (getWindow().getCurrentFocus() != null) {
            TimeFormatter.log(keyCode + "_" + getWindow().getCurrentFocus().toString());
        }

        // Fast forward and rewind show the controls on every repeat but start seeking only on the
        // first press; onKeyUp stops the seek.
        if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD && cv_vod_player_view != null) {
            showControls();
            if (event.getRepeatCount() == 0) cv_vod_player_view.startSeekForward();
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND && cv_vod_player_view != null) {
            showControls();
            if (event.getRepeatCount() == 0) cv_vod_player_view.startSeekRewind();
        } else if (((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9))
                && cv_vod_player_view.getStatusOfEpisodeContainer() == View.VISIBLE) {

            // Digits count only while the episode list is open; otherwise they fall through to the
            // generic branch below.
            handleNumberKey(keyCode, event);

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                && cv_vod_player_view != null
                && cv_vod_player_view.hideBitrateListIfFocused()) {

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                && cv_vod_player_view != null
                && cv_vod_player_view.hideBitrateListAtEnd()) {

        } else {
            // Left and down were already consumed above when they closed the bitrate list. Back
            // first closes the episode list, then hides the controls. Only when both are closed
            // does it reach super.onKeyDown.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (cv_vod_player_view != null
                        && cv_vod_player_view.getStatusOfEpisodeContainer() != View.GONE) {
                    cv_vod_player_view.hideEpisodeList();
                    showControls();
                    return true;
                } else {
                    if (cv_vod_player_view != null
                            && cv_vod_player_view.getVisibility() != View.GONE) {
                        if (hideControlsTimer != null) {
                            hideControlsTimer.cancel();
                        }

                        cv_vod_player_view.hidePanels();
                        cv_vod_player_view.setVisibility(View.GONE);
                        return true;
                    }
                }
            } else {
                // Other keys show the controls once loading is over. Menu, TV, F8 and the volume
                // keys are excluded.
                if (!isLoading
                        && keyCode != KeyEvent.KEYCODE_MENU
                        && keyCode != KeyEvent.KEYCODE_TV
                        && keyCode != KeyEvent.KEYCODE_F8
                        && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
                        && keyCode != KeyEvent.KEYCODE_VOLUME_UP
                        && keyCode != KeyEvent.KEYCODE_VOLUME_MUTE) {
                    showControls();
                }
            }

            // DEL closes the screen. Up is consumed when the view moves focus to its navigation.
            // Every other key goes to the base class.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                finish();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP
                    && cv_vod_player_view != null
                    && cv_vod_player_view.moveFocusToNavigation()) {

            } else {

                return super.onKeyDown(keyCode, event);
            }
        }

        // Handled keys return true, so the base class does not act on them.
        return true;
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (getWindow().getCurrentFocus() != null) {
            TimeFormatter.log(getWindow().getCurrentFocus().toString());
        }

        // Releasing fast forward or rewind stops the seek begun in onKeyDown. Other keys go to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD && cv_vod_player_view != null) {
            cv_vod_player_view.stopSeekForward();
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND && cv_vod_player_view != null) {
            cv_vod_player_view.stopSeekRewind();
        } else {
            return super.onKeyUp(keyCode, event);
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mediaPlayer != null) {
            // Playback is suspended when the screen leaves the foreground; onResume resumes it.
            mediaPlayer.suspend();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs only after the first prepare: the player seeks to its own current position and
        // resumes, and polling restarts.
        if (mediaPlayer != null && !isFirstPlay) {
            mediaPlayer.seekTo(mediaPlayer.getCurrentPositionVideo());
            mediaPlayer.resume();
        }

        if (!isFirstPlay)
            restartProgressTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // While the screen is not visible, the hide timer is dropped, the player is paused and
        // polling stops.
        if (hideControlsTimer != null) {
            hideControlsTimer.cancel();
            hideControlsTimer = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        resetProgress();
    }

    // Tells the ads loader that the content has finished.
    void notifyContentComplete() {
        // adsLoader stays null until initAdsManager runs, which happens from onPrepared for items
        // with source type 1.
        if (adsLoader != null) {
            adsLoader.contentComplete();
        }
    }

    // Current content playback progress for the ads request.
    ala getContentProgress() {
        // Real progress is reported only when a player exists and the duration is positive;
        // otherwise ala.a is returned.
        if (mediaPlayer != null && mediaPlayer.getPlayer() != null && mediaPlayer.getDurationVideo() > 0) {
            return new ala(mediaPlayer.getCurrentPositionVideo(), mediaPlayer.getDurationVideo());
        }
        return ala.a;
    }

    void releaseAds() {
        // Clears the ad flag and destroys the manager. The loader is left as it is.
        isAdPlaying = false;
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
    }

    /**
     * The ad set-up the screen no longer does when it opens: the ads are set up once the stream is
     * prepared (initAds).
     */
    void initAdsManagerUnused(Context context) {
    }
}
