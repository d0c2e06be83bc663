/*
 * Plays one video-on-demand title, episode by episode, through a DRM-capable OSMP player that is
 * shared as a singleton and drawn on a secure surface. A stream URL either comes with the title's
 * episode data or is fetched per episode through the API helper. It then flows through
 * setStreamUrl, startStream, startPlayback and openStream, and playback really begins only when
 * the player reports APP_UI_EVENT_OPEN_FINISHED. Fields such as playerOpened, playbackReset,
 * playBlocked, surfaceReady and resumeOnSurface are shared by the surface callback, the player
 * listeners and the lifecycle methods, and together decide when a stream may be opened. A 6-second
 * progress task watches for stalls and drop-off points, and a 10-second countdown reopens the
 * current episode after errors. Analytics calls bracket each stream: sendPlayStats when one
 * starts, sendEndStats before it is replaced or the screen closes.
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
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvinex.OSMPPlayer.VOCommonPlayerAssetSelection;
import com.telvinex.OSMPPlayer.VOOSMPOpenParam;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.telvinex.OSMPUtils.voLog;
import com.telvinex.OSMPUtils.voSurfaceView;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;

import common.AppSession;
import common.Analytics;
import common.BaseActivity;
import common.BehaviorListener;
import common.DataLoadListener;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.PlaybackBehavior;
import common.PlaybackController;
import common.PlayerStorage;
import common.PlaybackRecord;
import common.ResponseCallback;
import common.ScreenUtils;
import common.TimeFormatter;
import common.TrackTypes;
import common.VmxPlayerManager;
import common.VodDetail;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.VODPlayerView;

public class VODVMXPlayerActivity extends BaseActivity implements VmxPlayerManager.PlayerEventListener {

    @BindView(R.id.cv_vod_player_view)
    VODPlayerView cv_vod_player_view;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.rl_choose_episode)
    RelativeLayout rl_choose_episode;
    @BindView(R.id.tv_episodevod)
    TextView tv_episodevod;

    /**
     * True while no stream is playing; it is cleared only in onPlaybackStarted and set again by
     * hidePlayerView. Buffer timing is skipped while idle, and so are the key presses that would
     * otherwise show the controls.
     */
    private boolean playerIdle = true;
    private VodDetail vodInfo;
    private Uri streamUri;
    private VmxPlayerManager vmxPlayer;
    private int selectedVideoIndex;
    private int[] dropoffThresholds;
    private CountDownTimer errorTimer, controlsTimer;
    private boolean bitrateSelecting = false;
    /**
     * Starts true and is switched off by the first successful start. From then on onResume knows
     * there is a player position worth seeking back to.
     */
    private boolean screenReceiverEnabled = true;
    /**
     * Position in milliseconds to seek to on the next successful start; onPlaybackStarted consumes
     * it and resets it to 0, and 0 means start from the beginning. It is saved by onPause, by
     * screen-off and by the error countdown.
     */
    long resumePosition = 0;
    /**
     * Digits typed on the remote while the episode list is open; hideEpisodeInputTask reads it and
     * clears it 4 seconds after the last key.
     */
    String episodeInput = "";
    /**
     * Screen on/off broadcasts are ignored until initializePlayback clears this flag, so an event
     * that arrives before any player exists does nothing.
     */
    boolean screenEventsSuspended = true;

    private PlaybackRecord playbackRecord;
    PlayerStorage history;

    private long lastPosition = -1;
    private long playbackPosition = -1;
    /**
     * Number of consecutive 6-second progress ticks on which the player was not playing; at 10
     * ticks (about a minute) the reconnect countdown starts.
     */
    private int idleTickCount = 0;
    private ArrayList<String> videoQualities;

    private voSurfaceView surfaceView = null;
    private SurfaceHolder surfaceHolder = null;
    private SurfaceHolder.Callback surfaceCallback = null;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; openStream is only called from
     * startPlayback when this is true, otherwise the open waits for surfaceCreated.
     */
    private boolean surfaceReady = false;

    /**
     * Set by stopPlayback and cleared by a successful start or a release. While set,
     * surfaceCreated does not auto-open, so a stopped stream is reopened only through
     * startPlayback.
     */
    private boolean playbackReset = false;

    /**
     * True between a successful start on APP_UI_EVENT_OPEN_FINISHED and the next stop or release;
     * openStream refuses to open while it is set.
     */
    private boolean playerOpened = false;
    private boolean resumeOnSurface = false;

    /**
     * Set when the DRM layer asks to stop playing; openStream and surfaceCreated refuse to open
     * while it is set, until a continue or pause behavior clears it.
     */
    private boolean playBlocked = false;

    /**
     * Video and audio buffering are tracked separately, so the spinner is hidden only when both
     * have ended.
     */
    private boolean videoBuffering = false;
    private boolean audioBuffering = false;

    /**
     * Last message passed to showError; a repeat of the same text does not restart the countdown.
     * onPlaybackStarted clears it, so the same error can show again after a good start.
     */
    private String lastErrorMessage = "";

    private HashMap<String, String> trackingParams = new HashMap<>();
    private IntentFilter networkFilter;
    private IntentFilter screenFilter;

    /**
     * Constructor
     */
    public VODVMXPlayerActivity() {
        this.screenName = "vod_player";
    }

    /**
     * Handles the player view's bitrate menu. On success the value is a position in
     * videoQualities, as text, and it is applied to the player's video asset selection.
     */
    ResponseCallback<String> bitrateCallback = new ResponseCallback<String>() {
        @Override
        public void onError(final int messageId) {
            if (isActivityAlive()) {
                // Results may arrive off the UI thread, so all view work is posted with
                // runOnUiThread; isActivityAlive guards against touching a closing screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bitrateSelecting = false;
                        hideLoading();
                        DialogHelper.showDialog(VODVMXPlayerActivity.this, null, getString(messageId), null, null, new DialogCallback() {
                            @Override
                            public void onNegative() {
                                super.onNegative();
                                // hide choose bitrate menu
                                cv_vod_player_view.hidePanels();
                            }
                        });
                    }
                });
            }
        }

        @Override
        public void onSuccess(final String value) {
            if (isActivityAlive()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bitrateSelecting = true;

                        // the last item is "Auto", which the player selects with -1
                        int index = Integer.valueOf(value);
                        // "Auto" is appended last by onPlayerEvent, so the last position maps to
                        // -1. For example, with ["480p", "720p", "Auto"] the value "2" becomes -1,
                        // while "1" selects asset 1. A value that is not an integer makes
                        // Integer.valueOf throw NumberFormatException.
                        if (index == videoQualities.size() - 1) {
                            index = -1;
                        }

                        vmxPlayer.getAssetSelection().selectAsset(TrackTypes.TrackType.Asset_Video, index);
                        // getLastResult reports how the selectAsset call just made turned out;
                        // only a VO_OSMP_ERR_NONE result updates selectedVideoIndex.
                        if (vmxPlayer.getAssetSelection().getLastResult() == VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE) {
                            Log.v("PlayerActivity", "commitSelection Finish");
                            selectedVideoIndex = index;
                        } else {
                            Log.v("PlayerActivity", "commitSelection Failed");

                            // hide choose bitrate menu
                            cv_vod_player_view.hidePanels();
                        }

                        // Waits one second so the new quality can take effect before the controls
                        // are hidden, whether or not the selection succeeded.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // hide the controls
                                cv_vod_player_view.focusPlayButton();
                                cv_vod_player_view.hidePanels();
                                cv_vod_player_view.setVisibility(View.GONE);
                            }
                        }, 1000);
                    }
                });
            }
        }
    };

    /**
     * Handles a stream URL fetched after the user picks an episode from the list. The old
     * session's end stats are sent before the new URL replaces streamUri, because the end event
     * reads the current episode and session.
     */
    ResponseCallback<String> chooseCallback = new ResponseCallback<String>() {
        @Override
        public void onError(final int messageId) {
            if (isActivityAlive()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendEndStats();
                        hideLoading();
                        // On failure the end stats are still sent, and closing the dialog with the
                        // negative action puts the player view back on the episode it showed
                        // before.
                        DialogHelper.showDialog(VODVMXPlayerActivity.this, null, getString(messageId), getString(R.string.text_exists), new DialogCallback() {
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

        @Override
        public void onSuccess(final String value) {
            if (isActivityAlive()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        sendEndStats();
                        hideLoading();

                        // hide choose episode menu
                        cv_vod_player_view.hideEpisodeList();
                        cv_vod_player_view.updateEpisodeButtonText();

                        setStreamUrl(value);
                        startStream();
                    }
                });
            }
        }
    };
    /**
     * Same flow as chooseCallback, for the episode callback of the player view: end the old
     * session, hide the list, then switch streamUri and restart.
     */
    ResponseCallback<String> episodeCallback = new ResponseCallback<String>() {
        @Override
        public void onError(final int messageId) {
            if (isActivityAlive()){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendEndStats();
                        hideLoading();
                        DialogHelper.showDialog(VODVMXPlayerActivity.this, null, getString(messageId), getString(R.string.text_exists), new DialogCallback() {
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

        @Override
        public void onSuccess(final String value) {
            if (isActivityAlive()){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendEndStats();
                        hideLoading();
                        // hide choose episode menu
                        cv_vod_player_view.hideEpisodeList();
                        cv_vod_player_view.updateEpisodeButtonText();

                        setStreamUrl(value);
                        startStream();
                    }
                });
            }

        }
    };
    /**
     * Result of moving to the next episode. On failure, nextDialogListener either steps the index
     * back or tries the next episode again.
     */
    ResponseCallback<String> nextCallback = new ResponseCallback<String>() {
        @Override
        public void onError(final int messageId) {
            if (isActivityAlive()){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendEndStats();
                        hideLoading();
                        DialogHelper.showDialog(VODVMXPlayerActivity.this, null, getString(messageId), null, null, nextDialogListener);
                    }
                });
            }

        }

        @Override
        public void onSuccess(final String value) {
            if (isActivityAlive()){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendEndStats();
                        hideLoading();

                        // hide choose episode menu
                        cv_vod_player_view.hideEpisodeList();
                        cv_vod_player_view.updateEpisodeButtonText();

                        setStreamUrl(value);
                        startStream();
                    }
                });
            }

        }
    };
    /**
     * Result of moving to the previous episode. On failure, previousDialogListener either steps
     * the index forward again or retries previousEpisode.
     */
    ResponseCallback<String> previousCallback = new ResponseCallback<String>() {
        @Override
        public void onError(final int messageId) {
            if (isActivityAlive()){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendEndStats();
                        hideLoading();
                        DialogHelper.showDialog(VODVMXPlayerActivity.this, null, getString(messageId), null, null, previousDialogListener);
                    }
                });
            }
        }

        @Override
        public void onSuccess(final String value) {
            if (isActivityAlive()){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendEndStats();
                        hideLoading();

                        // hide choose episode menu
                        cv_vod_player_view.hideEpisodeList();
                        cv_vod_player_view.updateEpisodeButtonText();

                        setStreamUrl(value);
                        startStream();
                    }
                });
            }
        }
    };

    /**
     * Positive undoes the index change made for the failed next episode; negative calls
     * nextEpisode again.
     */
    DialogCallback nextDialogListener = new DialogCallback() {
        @Override
        public void onPositive() {
            super.onPositive();
            cv_vod_player_view.decrementEpisodeIndex();
        }

        @Override
        public void onNegative() {
            super.onNegative();
            cv_vod_player_view.nextEpisode();
        }
    };

    /**
     * Mirror of nextDialogListener: positive restores the index after a failed previous episode,
     * negative tries previousEpisode again.
     */
    DialogCallback previousDialogListener = new DialogCallback() {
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

    Handler handler = new Handler();
    /**
     * Runs 4 seconds after the last digit key. For example, input "3" on a title with 10 episodes
     * selects index 2. Input "12" with 10 episodes is out of range: nothing is selected, but the
     * input box is still cleared and hidden.
     */
    Runnable hideEpisodeInputTask = new Runnable() {
        @Override
        public void run() {
            // choose episode
            if (!episodeInput.trim().equals("")) {
                // Double.valueOf checks the range and Integer.valueOf converts to the zero-based
                // index; a leading zero never gets into the input, because handleDigitKey drops
                // it.
                if (Double.valueOf(episodeInput) > 0 && Double.valueOf(episodeInput) <= vodInfo.getEpisodes().size()) {
                    cv_vod_player_view.selectEpisode(Integer.valueOf(episodeInput) - 1);
                }
            }
            rl_choose_episode.setVisibility(View.GONE);
            episodeInput = "";
            tv_episodevod.setText("");
            tv_episodevod.setVisibility(View.GONE);
        }
    };

    /**
     * Handles connectivity and Wi-Fi state broadcasts. Going online hides the spinner and, if the
     * player exists but is not playing, marks the view as playing and restarts the stall counter.
     * Going offline shows the spinner and stops the progress timer, so the lost network does not
     * count as idle ticks.
     */
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TimeFormatter.isOnline(context)) {
                pb_loading.setVisibility(View.GONE);
                if (vmxPlayer != null && vmxPlayer.getPlayer() != null && !vmxPlayer.isPlaying()) {
                    cv_vod_player_view.setPlaying(true);
                    cv_vod_player_view.startProgressTimer();
                    // restartProgressTimer also resets idleTickCount to 0, so the time spent
                    // offline is never counted toward the 10-tick stall limit.
                    restartProgressTimer();
                }
            } else {
                pb_loading.setVisibility(View.VISIBLE);
                if (vmxPlayer != null && vmxPlayer.getPlayer() != null && vmxPlayer.isPlaying()) {
                    cv_vod_player_view.setPlaying(false);
                    cv_vod_player_view.stopProgressTimer();
                }
                stopProgressTimer();
            }
        }
    };

    /**
     * Screen off saves the position and closes the stream; screen on reopens the current episode,
     * and the saved position is sought once APP_UI_EVENT_OPEN_FINISHED arrives.
     */
    BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!screenEventsSuspended) {
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    if (vmxPlayer != null && vmxPlayer.getPlayer() != null) {
                        cv_vod_player_view.setPlaying(false);
                        // Must be read before stopPlayback closes the stream, or the position
                        // would be lost.
                        resumePosition = vmxPlayer.getCurrentPositionVideo();

                        stopPlayback();
                    }
                    stopProgressTimer();
                } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    if (vmxPlayer != null && vmxPlayer.getPlayer() != null) {
                        selectEpisode(cv_vod_player_view.getCurrentEpisode());
                    }
                }
            }
        }
    };

    /**
     * Any stream already open is stopped first, because openStream refuses to open while
     * playerOpened is true. The controls are then reset before the new stream begins. A null
     * streamUri shows the empty-URL dialog instead.
     */
    private void startStream() {
        if (streamUri != null) {
            if (playerOpened) {
                stopPlayback();
            }
            hidePlayerView();
            startPlayback();
        } else {
            DialogHelper.showDialog(this, null, getString(R.string.error_empty_url_vod), getString(R.string.text_exists), null);
        }
    }

    /**
     * Puts the screen back in its idle state: playerIdle becomes true, and the controls lose
     * focus, are reset and are hidden until the next start.
     */
    private void hidePlayerView() {
        playerIdle = true;
        cv_vod_player_view.setFocusable(false);
        cv_vod_player_view.hidePanels();
        cv_vod_player_view.resetControls();
        cv_vod_player_view.setVisibility(View.GONE);
    }

    /**
     * Shows the controls for 10 seconds. The timer is created once and reused, so each call
     * cancels and restarts the countdown and every key press extends it. Focus moves to the play
     * button only when the view was hidden.
     */
    private void showControls() {
        if (controlsTimer != null) {
            controlsTimer.cancel();
        } else {
            controlsTimer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    cv_vod_player_view.setVisibility(View.GONE);
                }
            };
        }
        if (cv_vod_player_view.getVisibility() != View.VISIBLE) {
            cv_vod_player_view.setVisibility(View.VISIBLE);
            cv_vod_player_view.focusPlayButton();
        }
        controlsTimer.start();
    }

    /**
     * Queues the next progress tick 6 seconds ahead without removing any pending one; progressTask
     * calls it after each tick.
     */
    private void scheduleProgressTick() {
        if (progressHandler != null) {
            progressHandler.postDelayed(progressTask, 6000);
        }
    }

    /**
     * Clears pending ticks before queuing one, so repeated calls never run parallel tick chains.
     * It also zeroes the stall count.
     */
    private void restartProgressTimer() {
        idleTickCount = 0;
        lastPosition = -1;
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressTask);
            progressHandler.postDelayed(progressTask, 6000);
        }
    }

    private void stopProgressTimer() {
        idleTickCount = 0;
        lastPosition = -1;
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressTask);
        }
    }

    /**
     * Called on a successful start to clear the countdown text and cancel any pending reconnect.
     */
    private void cancelErrorTimer() {
        tv_error.setText("");
        tv_error.setVisibility(View.GONE);

        if (errorTimer != null) {
            errorTimer.cancel();
            errorTimer = null;
        }
    }

    /**
     * Starts a 10-second countdown that writes the message plus the seconds left into tv_error
     * once a second. When it finishes, it saves the position and reopens the current episode
     * through selectEpisode. Any earlier countdown is cancelled first, so only one reconnect is
     * ever pending.
     */
    private void startErrorCountdown(final String message) {
        tv_error.setText("");

        tv_error.setVisibility(View.GONE);
        if (errorTimer != null) {
            errorTimer.cancel();
            errorTimer = null;
        }

        errorTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, with 7,400 ms left this appends 7 to the text; a null message shows
                // only the countdown line.
                String tmp = "\n" +getString(R.string.error_no_play_video_auto_connect_vod_2) + " " + millisUntilFinished / 1000;
                if (message != null) {
                    tv_error.setText(message + tmp);
                } else {
                    tv_error.setText(tmp);
                }
                if (tv_error.getVisibility() == View.GONE) {
                    tv_error.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                tv_error.setText("");
                tv_error.setVisibility(View.GONE);

                if (vmxPlayer != null && vmxPlayer.getPlayer() != null) {
                    // Saved so the reopened stream seeks back to where it stopped instead of
                    // starting over.
                    resumePosition = vmxPlayer.getCurrentPositionVideo();
                }

                selectEpisode(cv_vod_player_view.getCurrentEpisode());
            }
        }.start();
    }

    /////////////////////////////////////////// ANALYTICS ///////////////////////////////////////////////////

    private long pauseStart = 0;
    /**
     * Epoch milliseconds when the current pause or buffering began; 0 means none is in progress,
     * so each end is counted once.
     */
    private long bufferStart = 0;
    private long sessionStart = 0;

    /**
     * Progress monitoring and drop-off reporting
     */
    Handler progressHandler = new Handler();
    /**
     * Runs every 6 seconds while a player exists. It records the position and checks drop-off
     * points. It counts ticks on which the player is not playing, and the tenth one in a row
     * starts the reconnect countdown and ends the chain. Any playing tick resets the count.
     */
    Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (vmxPlayer != null && vmxPlayer.getPlayer() != null) {
                playbackPosition = vmxPlayer.getCurrentPositionVideo();
                reportDropoff(playbackPosition);

                if (!vmxPlayer.isPlaying()) {
                    idleTickCount++;
                    // Exactly 10 non-playing ticks, about 60 seconds, trigger the countdown;
                    // stopProgressTimer then zeroes the count, so it cannot fire twice.
                    if (idleTickCount == 10) {
                        // playback stalled for ten ticks: start the reconnect countdown
                        startErrorCountdown(null);
                        stopProgressTimer();
                    } else {
                        scheduleProgressTick();
                    }
                } else {
                    idleTickCount = 0;
                    scheduleProgressTick();
                }
                TimeFormatter.log(idleTickCount + "");
            }
        }
    };

    /**
     * Adds the length of the finished pause to the session duration; pauseStart is set by
     * onPlaybackPaused in initializePlayback and reset here, so each pause is added once.
     */
    private void reportPauseEnd() {
        if (pauseStart != 0) {
            AppSession session = ((RenreTiaApplication) getApplication()).getAppSession();
            session.addDuration(System.currentTimeMillis() - pauseStart);
            pauseStart = 0;
        }
    }

    /**
     * Adds a finished buffering period to both the session duration and its watch time. It only
     * runs when a start was recorded while not idle.
     */
    private void reportBufferEnd() {
        if (!playerIdle && bufferStart != 0) {
            AppSession session = ((RenreTiaApplication) getApplication()).getAppSession();
            long buffer = System.currentTimeMillis() - bufferStart;
            session.addDuration(buffer);
            session.addWatchTime(buffer);
            bufferStart = 0;
        }
    }

    private void reportBufferStart() {
        if (!playerIdle) {
            bufferStart = System.currentTimeMillis();
            ((RenreTiaApplication) getApplication()).getAppSession().markStart(1);
        }
    }

    /**
     * Drop-off calculation
     */
    private void reportDropoff(long pos) {
        // Thresholds are in seconds, so the position is first divided by 1000. Each threshold
        // fires once, then becomes -1. Because of the else-if chain at most one fires per tick.
        // For example, a seek straight past 75% reports 25% on that tick, 50% six seconds later
        // and 75% after another six.
        if (dropoffThresholds != null) {
            double dropoff = -1;
            long temp = -1;
            // ask for report
            pos = pos / 1000;
            if (pos >= dropoffThresholds[0] && dropoffThresholds[0] != -1) {
                dropoff = 0.25;
                temp = 25;
                dropoffThresholds[0] = -1;
            } else if (pos >= dropoffThresholds[1] && dropoffThresholds[1] != -1) {
                dropoff = 0.5;
                temp = 50;
                dropoffThresholds[1] = -1;
            } else if (pos >= dropoffThresholds[2] && dropoffThresholds[2] != -1) {
                dropoff = 0.75;
                temp = 75;
                dropoffThresholds[2] = -1;
            }

            if (dropoff != -1) {
                Analytics.trackDropoff(this, "vod_player", "dropoff", "play", vodInfo.getSlug(), vodInfo.getId(), temp, dropoff);
                Log.d("DROPOFF", "POS " + dropoff);
            }
        }
    }

    // compute drop-off thresholds
    private void computeDropoffThresholds() {
        // Uses whole seconds. For example, a duration of 7,200,000 ms gives 7200 s and thresholds
        // 1800, 3600 and 5400. Without a player the array stays all zeros.
        dropoffThresholds = new int[3];
        if (vmxPlayer != null && vmxPlayer.getPlayer() != null) {
            long duration = vmxPlayer.getDurationVideo() / 1000;
            dropoffThresholds[0] = ((int) (duration * 0.25));
            dropoffThresholds[1] = ((int) (duration * 0.50));
            dropoffThresholds[2] = ((int) (duration * 0.75));
        }
    }

    //////////////////////////// send overall & tracking parameters //////////////////

    // send the vod play tracking parameters
    private void sendPlayStats() {
        // Opens a fresh analytics session for the stream that just started: a new trackingParams
        // map is filled by trackSessionStart, and the current position and duration are read from
        // the player. The try keeps a failure here from blocking the play event below.
        try {
            //track session
            trackingParams = new HashMap<>();
            AppSession session = ((RenreTiaApplication) getApplication()).getAppSession();
            session.reset();
            session.setStartTime(System.currentTimeMillis());
            session.setPosition(vmxPlayer.getCurrentPositionVideo());
            session.setDuration(vmxPlayer.getDurationVideo());
            session.setStreamUrl(streamUri != null ? streamUri.toString() : "");
            session.setLoadTime(System.currentTimeMillis() - sessionStart);
            session.setDrm("verimatrix");
            Analytics.trackSessionStart(session, trackingParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // track event
        Analytics.track(this, "vod", "play", vodInfo != null && vodInfo.getEpisodes().size() > 0 ?
                        vodInfo.getEpisodes().get(cv_vod_player_view.getCurrentEpisode()).getEpisodeId() : null,
                vodInfo != null ? vodInfo.getId() : null, trackingParams);

        // overall
        sendPlayEvent();
    }

    /**
     * Closes the analytics session: it computes watch time from the session's start and
     * last-update times and calls trackSessionEnd. The vod end event and sendEndEvent are sent
     * only when the session has a non-zero start time, which sendPlayStats sets. The session is
     * then reset.
     */
    private void sendEndStats() {
        AppSession session = null;
        try {
            //track session
            trackingParams = new HashMap<>();
            session = ((RenreTiaApplication) getApplication()).getAppSession();
            session.setWatchTime(TimeFormatter.computeElapsed(session.getStartTime(), System.currentTimeMillis(), session.getLastUpdate()));
            Analytics.trackSessionEnd(session, trackingParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //end session
        if (session != null && session.getStartTime() != 0) {
            // track event
            Analytics.track(this, "vod", "end", vodInfo != null && vodInfo.getEpisodes().size() > 0 ?
                            vodInfo.getEpisodes().get(cv_vod_player_view.getCurrentEpisode()).getEpisodeId() : null,
                    vodInfo != null ? vodInfo.getId() : null, trackingParams);

            // overall
            sendEndEvent();
        }

        // release session
        if (session != null) {
            session.reset();
        }
    }

    /**
     * Sends the play metrics as a SparseArray keyed by slot number: 1 episode name, 2 title, 3
     * content type, 4 category, 6 client tag, 7 and 8 device maker and model. Slot 5 is filled
     * only for the end event. If the session lookup fails, the slots filled so far are still sent.
     */
    void sendPlayEvent() {
        SparseArray<String> params = null;
        try {
            params = new SparseArray<>();
            SparseArray<Float> values = new SparseArray<>();
            AppSession session = ((RenreTiaApplication) getApplication()).getAppSession();
            params.put(1, vodInfo != null && vodInfo.getEpisodes().size() > 0 ? vodInfo.getEpisodes().get(cv_vod_player_view.getCurrentEpisode()).getName() : null);
            params.put(2, vodInfo != null ? vodInfo.getTitle() : null);
            params.put(3, session.getContentType());
            params.put(4, session.getCategory());
            params.put(6, "fplay-smarttv-android");
            params.put(7, Build.MANUFACTURER);
            params.put(8, Build.MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Analytics.trackMetrics("play", "vod", vodInfo != null ? vodInfo.getSlug() : "", params, null);
    }

    /**
     * Maps a number into fixed report buckets. For example, 45 gives "04_40%", 92 gives "09_90%",
     * 97 gives "10_completed". Anything below 10 or above 100 falls back to "00_trueview".
     */
    String progressBucket(long pos) {
        String window = "00_trueview";
        if (pos >= 10 && pos < 20) {
            window = "01_10%";
        } else if (pos >= 20 && pos < 30) {
            window = "02_20%";
        } else if (pos >= 30 && pos < 40) {
            window = "03_30%";
        } else if (pos >= 40 && pos < 50) {
            window = "04_40%";
        } else if (pos >= 50 && pos < 60) {
            window = "05_50%";
        } else if (pos >= 60 && pos < 70) {
            window = "06_60%";
        } else if (pos >= 70 && pos < 80) {
            window = "07_70%";
        } else if (pos >= 80 && pos < 90) {
            window = "08_80%";
        } else if (pos >= 90 && pos < 95) {
            window = "09_90%";
        } else if (pos >= 95 && pos <= 100) {
            window = "10_completed";
        } else {
            window = "00_trueview";
        }
        return window;
    }

    /**
     * Same slot layout as sendPlayEvent, plus slot 5 holding the progressBucket of the session's
     * watched time. It also sends values for the buffer count (1) and load time (2).
     */
    void sendEndEvent() {
        SparseArray<String> params = null;
        SparseArray<Float> values = null;
        try {
            params = new SparseArray<>();
            values = new SparseArray<>();
            AppSession session = ((RenreTiaApplication) getApplication()).getAppSession();
            params.put(1, vodInfo != null && vodInfo.getEpisodes().size() > 0 ? vodInfo.getEpisodes().get(cv_vod_player_view.getCurrentEpisode()).getName() : null);
            params.put(2, vodInfo != null ? vodInfo.getTitle() : null);
            params.put(3, session.getContentType());
            params.put(4, session.getCategory());
            params.put(5, progressBucket(session.getWatchedTime()));
            params.put(6, "fplay-smarttv-android");
            params.put(7, Build.MANUFACTURER);
            params.put(8, Build.MODEL);
            values.put(1, (float) session.getBufferCount());
            values.put(2, (float) session.getLoadTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Analytics.trackMetrics("end", "vod", vodInfo != null ? vodInfo.getSlug() : "", params, values);
    }

    /////////////////////////////////////////// VERIMATRIX PART ///////////////////////////////////////////////////

    private void configureSurface() {
        // On API level 17 and later the surface is marked secure, so its content is kept out of
        // screenshots and non-secure displays.
        getWindow().setFormat(0);

        surfaceView = (voSurfaceView) findViewById(R.id.svMain);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            surfaceView.setSecure(true);
            voLog.i("VMXPlayer", "setSecure(true) , add screenshots secure. sdk level is %d", android.os.Build.VERSION.SDK_INT);
        } else {
            voLog.i("VMXPlayer", "Do not support setSecure function,  screenshots secure. sdk level is %d", android.os.Build.VERSION.SDK_INT);
        }
    }

    /**
     * Registers the surface callback only once; releasePlayer removes it and sets it to null, so
     * the next playback registers a fresh one.
     */
    private void addSurfaceCallback() {
        if (surfaceCallback == null) {
            surfaceCallback = new SurfaceCallback();
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(surfaceCallback);
            surfaceHolder.setFormat(1);
        }
    }

    private void removeSurfaceCallback() {
        if (surfaceCallback != null) {
            voLog.i("VMXPlayer", "remove callback");
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(surfaceCallback);
            surfaceCallback = null;
        }
    }

    /**
     * Handles message 9, which startPlayback sends when a stream was already open. If the surface
     * exists and a resume was asked for, the player is pointed back at surfaceView and started.
     * Without a surface it only logs.
     */
    private Handler surfaceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9:
                    if (surfaceReady) {
                        voLog.v("VMXPlayer", "MSG_CHECK_SURFACE_CREATED 1");
                        if (resumeOnSurface) {
                            voLog.v("VMXPlayer", "MSG_CHECK_SURFACE_CREATED 2");
                            if (vmxPlayer != null) {
                                vmxPlayer.getPlayer().resume(surfaceView);
                                vmxPlayer.getPlayer().start();
                            }
                        }
                    } else {
                        voLog.v("VMXPlayer", "MSG_CHECK_SURFACE_CREATED 3");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Connects the surface life cycle to the player. Creation may trigger the first open, a size
     * change is passed on to the player, and destruction detaches the player's view.
     */
    class SurfaceCallback implements SurfaceHolder.Callback {

        private SurfaceCallback() {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            voLog.i("VMXPlayer", "Surface Changed");
            if (vmxPlayer != null) {
                vmxPlayer.getPlayer().setSurfaceChangeFinished();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            voLog.i("VMXPlayer", "Surface Created: " + playbackReset + "," + playBlocked + "," + resumeOnSurface);

            surfaceReady = true;
            // Auto-opens only for a first open: not after a stopPlayback (playbackReset), a DRM
            // stop (playBlocked) or while a resume is pending.
            if (!playbackReset && !playBlocked && !resumeOnSurface) {
                openStream();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
            voLog.i("VMXPlayer", "Surface Destroyed");
            if (vmxPlayer != null) {
                vmxPlayer.getPlayer().setView(null);
            }
        }
    }


    /**
     * Passes the callback to the API helper, which reports either a URL string or a message
     * resource id.
     */
    public void requestStream(String imdbId, String episodeId, String streamId, ResponseCallback<String> callback) {
        RenreTiaApplication.getApiHelper().fetchStream(imdbId, episodeId, streamId, callback);
    }

    /**
     * Reacts to playback behaviors reported by the DRM layer. Every handled case shows the same
     * error with the reason appended, which also sends end stats and starts the reconnect
     * countdown. Only the stop case sets playBlocked, which keeps openStream from reopening until
     * a later continue or pause behavior clears it.
     */
    private BehaviorListener playerErrorListener = new BehaviorListener() {
        @Override
        public VOOSMPType.VO_OSMP_RETURN_CODE onBehavior(PlaybackBehavior.BehaviorType type, String reason) {
            switch (type) {
                case APP_BEHAVIOR_STOP_PLAY:
                    playBlocked = true;
                    stopPlayback();
                    showError(getString(R.string.msg_error_init_view_right) + " (" + reason + ")");
                    break;
                case APP_BEHAVIOR_CONTINUE_PLAY:
                    playBlocked = false;
                    showError(getString(R.string.msg_error_init_view_right) + " (" + reason + ")");
                    break;
                case APP_BEHAVIOR_PAUSE_PLAY:
                    playBlocked = false;
                    vmxPlayer.getPlayer().pause();
                    showError(getString(R.string.msg_error_init_view_right) + " (" + reason + ")");
                    break;
                case APP_BEHAVIOR_SWITCH_ENGINE:
                    stopPlayback();
                    showError(getString(R.string.msg_error_init_view_right) + " (" + reason + ")");
                    break;
                default:
                    break;
            }
            return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
        }
    };

    /**
     * Handles the player's UI events. Buffer events drive the spinner and buffer analytics,
     * download-progress events drive the secondary progress bar, and the open-finished event
     * starts playback. Most events are also passed to the manager's own event handler.
     */
    @Override
    public VOOSMPType.VO_OSMP_RETURN_CODE onPlayerEvent(VmxPlayerManager.PlayerUiEvent errorType, int arg1, int arg2, Object obj) {
        switch (errorType) {

            case APP_UI_EVENT_PLAY_COMPLETE: {
                onPlayComplete();
                break;
            }

            case APP_UI_EVENT_VIDEO_START_BUFFER:
            case APP_UI_EVENT_AUDIO_START_BUFFER: {
                reportBufferStart();
                if (errorType == VmxPlayerManager.PlayerUiEvent.APP_UI_EVENT_VIDEO_START_BUFFER) {
                    videoBuffering = true;
                } else {
                    audioBuffering = true;
                }
                // Marked as buffering before the spinner is shown; the matching stop event clears
                // the flag.
                vmxPlayer.getEventHandler().handleEvent(errorType.getValue(), arg1, arg2, null);
                pb_loading.setVisibility(View.VISIBLE);
                break;
            }
            case APP_UI_EVENT_VIDEO_STOP_BUFFER:
            case APP_UI_EVENT_AUDIO_STOP_BUFFER: {
                reportBufferEnd();
                if (errorType == VmxPlayerManager.PlayerUiEvent.APP_UI_EVENT_VIDEO_STOP_BUFFER) {
                    videoBuffering = false;
                } else {
                    audioBuffering = false;
                }

                vmxPlayer.getEventHandler().handleEvent(errorType.getValue(), arg1, arg2, null);

                // For example, if video stops buffering while audio still buffers, the spinner
                // stays until the audio stop event also arrives.
                if (!videoBuffering && !audioBuffering) {
                    pb_loading.setVisibility(View.INVISIBLE);
                }

                break;
            }
            case APP_UI_EVENT_PROGRAM_CHANGED:
            case APP_UI_EVENT_PROGRAM_RESET:
                vmxPlayer.getEventHandler().handleEvent(errorType.getValue(), arg1, arg2, null);
                break;

            case APP_UI_EVENT_PD_DOWNLOAD_POSITION: {
                vmxPlayer.getEventHandler().handleEvent(errorType.getValue(), arg1, arg2, null);

                // Values of 99 or more are shown as a full 100 so the bar reaches its end.
                if (arg1 >= 99) {
                    cv_vod_player_view.setPercentForSecondaryProgress(100);
                } else {
                    cv_vod_player_view.setPercentForSecondaryProgress(arg1);
                }
                break;
            }
            case APP_UI_EVENT_PD_BUFFERING_PERCENT: {
                vmxPlayer.getEventHandler().handleEvent(errorType.getValue(), arg1, arg2, null);
                if (arg1 >= 99) {
                    pb_loading.setVisibility(View.GONE);
                } else {
                    pb_loading.setVisibility(View.VISIBLE);
                }
                break;
            }
            case APP_UI_EVENT_OPEN_FINISHED: {
                // Because the open is asynchronous, start is called only here. A failed start goes
                // to showError and leaves playerOpened false.
                if (vmxPlayer.getPlayer().start() == VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE) {
                    playbackReset = false;
                    playerOpened = true;
                    onPlaybackStarted();

                    videoQualities = new ArrayList<>();
                    loadVideoQualities(videoQualities);
                    if (videoQualities.size() > 0) {
                        // "Auto" is added last only when there is at least one real quality;
                        // bitrateCallback relies on this position to map "Auto" to -1.
                        videoQualities.add(videoQualities.size(), "Auto");
                    }
                    if (cv_vod_player_view != null) {
                        cv_vod_player_view.setBitrates(videoQualities);
                    }
                } else {
                    showError(getString(R.string.error_osmp_play_video));
                }
                break;
            }
            default:
                break;
        }
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    @Override
    public VOOSMPType.VO_OSMP_RETURN_CODE onPlayerQuery(VmxPlayerManager.PlayerUiEvent arg0, int arg1, int arg2, Object obj) {
        return null;
    }

    // collect the resolution labels of the video tracks
    private void loadVideoQualities(ArrayList<String> list) {
        // Builds the quality labels for the bitrate menu and records the playing video asset in
        // selectedVideoIndex. A track without properties gets a "V" label, such as "V0". Labels of
        // four characters or fewer are skipped, so a label like "V0" is never added. Longer labels
        // lose their last four characters, and the rest is parsed as an integer and turned into a
        // resolution label; a rest of "0" is added as is.
        voLog.d("VMXPlayer", "+++ getVideoDescription +++");
        if (list != null && vmxPlayer.getAssetSelection() != null) {
            int count = vmxPlayer.getAssetSelection().getAssetCount(TrackTypes.TrackType.Asset_Video);
            if (count != 0) {
                int unnamedCount = 0;
                for (int index = 0; index < count; index++) {
                    VOCommonPlayerAssetSelection.VOOSMPAssetProperty property = vmxPlayer.getAssetSelection().getAssetProperty(TrackTypes.TrackType.Asset_Video, index);
                    String description;
                    if (property.getPropertyCount() == 0) {
                        description = "V" + Integer.toString(unnamedCount);
                        unnamedCount++;
                    } else {
                        description = (String) property.getValue(2);
                    }
                    if (description.length() > 4) {
                        String bitrate = description.substring(0, description.length() - 4);
                        voLog.d("VMXPlayer", "getVideoDescription:str = " + bitrate);
                        if (bitrate.equals("0")) {
                            list.add("0");
                        } else {
                            list.add(TimeFormatter.toResolutionLabel(Integer.valueOf(bitrate)));
                        }
                    }
                }
                selectedVideoIndex = vmxPlayer.getAssetSelection().getAssetIndex(TrackTypes.TrackType.Asset_Video, TrackTypes.AssetState.Asset_Playing);
                Log.d("VMXPlayer", "--- getVideoDescription --- default: " + selectedVideoIndex);
                // A negative playing index is clamped to 0 so the menu always has a selection.
                if (selectedVideoIndex < 0) {
                    selectedVideoIndex = 0;
                }
                Log.d("VMXPlayer", "--- getVideoDescription --- default: " + selectedVideoIndex);
            }
        }
    }

    /**
     * Formats milliseconds as m:ss with an hour field only when needed. For example, 3,725,000 ms
     * is 3725 s and gives "1:02:05", while 125,000 ms gives "02:05".
     */
    public String formatTime(int timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        final int totalSeconds = timeMs / 1000;

        final int seconds = totalSeconds % 60;
        final int minutes = (totalSeconds / 60) % 60;
        final int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Tears down the shared player: stop, close, destroy the engine, detach both listeners, clear
     * the manager's player, then reset the open flags and the surface callback. Nothing happens
     * when there is no player.
     */
    public void releasePlayer() {
        if (vmxPlayer != null && vmxPlayer.getPlayer() != null) {
            vmxPlayer.getPlayer().stop();
            vmxPlayer.getPlayer().close();
            vmxPlayer.getEngine().destroy();
            vmxPlayer.getEventHandler().setBehaviorListener(null);
            vmxPlayer.setPlayerEventListener(null);
            vmxPlayer.setPlayer(null);
            vmxPlayer = null;
            playbackReset = false;
            playBlocked = false;

            playerOpened = false;
            playbackReset = false;

            removeSurfaceCallback();
        }
    }

    /**
     * Initializes the shared manager and attaches this screen's listeners only once, while
     * vmxPlayer is still null. If the manager is not initialized or is releasing, an error dialog
     * whose positive action finishes the screen is shown instead.
     */
    private void initPlayer() {
        VmxPlayerManager.getInstance().init(this);
        // check whether the verimatrix player is available
        if ((VmxPlayerManager.initialized && !VmxPlayerManager.releasing)) {
            if (vmxPlayer == null) {
                // Init verimatrix player
                vmxPlayer = VmxPlayerManager.getInstance();
                // Set listeners on player
                vmxPlayer.getEventHandler().setBehaviorListener(playerErrorListener);
                // this is where you set listeners for player events
                vmxPlayer.setPlayerEventListener(this);
            }
        } else {
            // Show an alert, cannot play DRM protected content
            // Activity will finish if user hits ok
            DialogHelper.showDialog(this, null, getString(R.string.msg_error_init_view_right), getString(R.string.text_exists), finishCallback);
            releasePlayer();
        }
    }

    DialogCallback finishCallback = new DialogCallback() {
        @Override
        public void onPositive() {
            super.onPositive();
            finish();
        }
    };

    /**
     * Repeats the availability check, then picks one of three paths. An open stream is resumed on
     * the surface through message 9. If the surface is ready, the stream is opened now. Otherwise
     * nothing happens here, and surfaceCreated performs the open.
     */
    private void startPlayback() {
        if ((VmxPlayerManager.initialized && !VmxPlayerManager.releasing)) {
            addSurfaceCallback();
            if (playerOpened) {
                resumeOnSurface = true;
                surfaceHandler.sendEmptyMessage(9);
            } else if (surfaceReady) {
                openStream();
            }
        } else {
            DialogHelper.showDialog(this, null, getString(R.string.msg_error_init_view_right), getString(R.string.text_exists), finishCallback);
            releasePlayer();
        }
    }

    /**
     * Opens streamUri asynchronously with automatic format detection, attaching the surface first
     * if one exists. It does nothing while blocked by the DRM layer or while a stream is already
     * open.
     */
    private void openStream() {
        if (!playBlocked && !playerOpened) {
            if (surfaceView != null) {
                vmxPlayer.getPlayer().setView(surfaceView);
            }

            VOOSMPType.VO_OSMP_SRC_FORMAT format = VOOSMPType.VO_OSMP_SRC_FORMAT.VO_OSMP_SRC_AUTO_DETECT;

            // open the source asynchronously
            VOOSMPType.VO_OSMP_SRC_FLAG flag = VOOSMPType.VO_OSMP_SRC_FLAG.VO_OSMP_FLAG_SRC_OPEN_ASYNC;

            VOOSMPOpenParam openParam = new VOOSMPOpenParam();
            // Both flags are combined with a bitwise OR into one decoder-type value, asking for
            // software video and software audio decoding together.
            int vAudioSWCodec = VOOSMPType.VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_SW.getValue();//VO_OSMP_DEC_VIDEO_SW
            vAudioSWCodec |= VOOSMPType.VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_SW.getValue();//VO_OSMP_DEC_AUDIO_SW
            openParam.setDecoderType(vAudioSWCodec);
            Log.d("net.android", streamUri.toString());
            // The open is asynchronous, so ERR_NONE here only means the open began. Playback is
            // started later, on APP_UI_EVENT_OPEN_FINISHED in onPlayerEvent.
            VOOSMPType.VO_OSMP_RETURN_CODE retCode = vmxPlayer.getPlayer().open(streamUri.toString(),
                    flag,
                    format,
                    openParam);
            if (retCode == VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE) {
                Log.v("VMXPlayer", "MediaPlayer is Opened (Async Open).");
            } else {
                // The return code is shown in hexadecimal; for example, a code value of 255 would
                // appear as "ff".
                showError(getString(R.string.msg_error_osmp_1) + "\n"+"Mã lỗi: " + Integer.toHexString(retCode.getValue()));
            }
        }
    }

    /**
     * The flags are updated even when there is no player, so later open attempts and
     * surfaceCreated behave as after a stop.
     */
    private void stopPlayback() {
        playbackReset = true;
        playerOpened = false;
        if (vmxPlayer != null && vmxPlayer.getPlayer() != null) {
            vmxPlayer.getPlayer().stop();
            vmxPlayer.getPlayer().close();
        }
    }

    /**
     * Order matters: the end stats are sent before the UI is reset, and the countdown starts only
     * when the message differs from the last one. This keeps repeated reports of the same error
     * from restarting the reconnect timer.
     */
    private void showError(String errorMessage) {
        Log.d("TESTING", errorMessage);

        // send the end-of-session tracking
        sendEndStats();

        // hide the playback UI
        resetPlaybackUi();

        // this is to prevent multiple error call
        if (!lastErrorMessage.equals(errorMessage)) {
            lastErrorMessage = errorMessage;
            startErrorCountdown(lastErrorMessage);
        }
    }

    /**
     * Hides the spinner and the controls and stops stall monitoring, so no stall countdown can
     * start while an error countdown is running.
     */
    private void resetPlaybackUi() {
        hideLoading();
        cv_vod_player_view.setPlaying(false);
        hidePlayerView();
        stopProgressTimer();
    }

    /**
     * Sends end stats and a 100% drop-off, clears the resume point and stops monitoring. If
     * nextEpisode returns false, the screen finishes.
     */
    private void onPlayComplete() {
        // send the end-of-session tracking
        sendEndStats();

        // drop 100% complete
        Analytics.trackDropoff(this, "vod_player", "dropoff", "play", vodInfo.getSlug(), vodInfo.getId(), 100, 1.0);

        // reset playback point if complete
        resumePosition = 0;

        // stop the progress timer
        stopProgressTimer();

        // finish when there is no next episode to play
        if (!cv_vod_player_view.nextEpisode()) {
            finish();
        }
    }

    /**
     * Runs after a successful start. The seek comes before sendPlayStats so the session records
     * the resumed position, and the thresholds are computed here because the duration is known
     * only once the stream is open. The error state is cleared, and stall monitoring restarts from
     * zero.
     */
    private void onPlaybackStarted() {

        // stop loading
        hideLoading();

        // Cleared on the first successful start; onResume and onResume's timer restart act only
        // after this.
        if (screenReceiverEnabled) {
            screenReceiverEnabled = false;
        }

        playerIdle = false;
        // start video
        cv_vod_player_view.initProgress();

        // update playback UI
        cv_vod_player_view.setPlaying(true);

        // load exist config menu items
        cv_vod_player_view.commitBitrateSelection();

        // seek to saved file time if there is
        if (resumePosition != 0) {
            vmxPlayer.seekTo(resumePosition);
            resumePosition = 0;
        }

        // report the start of playback for drop-off
        Analytics.trackDropoff(this, "vod_player", "dropoff", "play", vodInfo.getSlug(), vodInfo.getId(), 0, 0);

        // notify to ott box server the play begin
        sendPlayStats();

        // reset drop off
        computeDropoffThresholds();

        // stop error timer (immediately)
        lastErrorMessage = "";
        cancelErrorTimer();

        // progress timer
        restartProgressTimer();
    }

    /**
     * Initializes the playback view.
     */
    private void initializePlayback(int index) {

        // Sets up one playback: it enables screen events, registers the network and screen
        // receivers, prepares the surface and player, and wires the player view's callbacks and
        // listeners. It then fills in the titles and episode list, and finally plays the episode
        // at the given index.
        screenEventsSuspended = false;
        // register for network changes
        networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        // register for screen on/off
        screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);

        registerReceiver(networkReceiver, networkFilter);
        registerReceiver(screenReceiver, screenFilter);

        // show loading
        showLoading();

        configureSurface();
        initPlayer();

        // show playback UI
        cv_vod_player_view.setMediaFunction(vmxPlayer);
        cv_vod_player_view.setVodInforItem(vodInfo);

        // set callback url vod
        cv_vod_player_view.setChooseVodStreamCallback(chooseCallback);
        cv_vod_player_view.setNextVodStreamCallback(nextCallback);
        cv_vod_player_view.setPreviousVodStreamCallback(previousCallback);
        cv_vod_player_view.setEpisodeVodStreamCallback(episodeCallback);

        // set callback nếu url có nhiều định dạng chất lượng hình ảnh
        cv_vod_player_view.setBitrateVodStreamCallback(bitrateCallback);

        cv_vod_player_view.setOnVideoEvents(new VODPlayerView.VideoEventListener() {
            @Override
            public void onPlaybackPaused() {
                // The pause start is recorded and stall monitoring stops, so a user pause never
                // counts toward the 10-tick limit.
                pauseStart = System.currentTimeMillis();
                stopProgressTimer();
            }

            @Override
            public void onPlaybackStarted() {
                reportPauseEnd();
                restartProgressTimer();
            }

            @Override
            public void onForwardKeyReleased() {
                // show preview time
                showControls();
            }

            @Override
            public void onRewindKeyReleased() {
                // show preview time
                showControls();
            }
        });

        cv_vod_player_view.setOnKeyEventListener(new PlaybackController() {
            @Override
            public void onKeyAction() {
                super.onKeyAction();
                showControls();
            }
        });

        cv_vod_player_view.setOnBeforeAndAfterGetDataListener(new DataLoadListener() {
            @Override
            public void onBeforeLoad() {
                super.onBeforeLoad();
                showLoading();
            }
        });

        // set button allows show all episdoe
        cv_vod_player_view.setOnClickButtonEpisode(new View.OnClickListener() {
            // Opening the episode list cancels the controls timer and drops it, so the controls
            // are not hidden while the list is in use; showControls creates a new timer the next
            // time.
            @Override
            public void onClick(View v) {
                if (controlsTimer != null) {
                    controlsTimer.cancel();
                    controlsTimer = null;
                }
            }
        });

        // set english name
        if (vodInfo.getEnglishTitle() != null && !vodInfo.getEnglishTitle().equals("")) {
            cv_vod_player_view.setEnglishTitle(vodInfo.getEnglishTitle());
        } else {
            cv_vod_player_view.hideEnglishTitle();
        }
        // set vietnam title
        if (vodInfo.getVietnameseTitle() != null && !vodInfo.getVietnameseTitle().equals("") && vodInfo.getEnglishTitle() != null && !vodInfo.getEnglishTitle().equals(vodInfo.getVietnameseTitle())) {
            cv_vod_player_view.setVietNameTitle(vodInfo.getVietnameseTitle());
        } else {
            cv_vod_player_view.hideVietnameseTitle();
        }
        // phim bo
        if (!vodInfo.getCategory().equals("phim-le")) {
            cv_vod_player_view.showEpisodes(index);
        }
        cv_vod_player_view.updateEpisodeButtonText();
        selectEpisode(index);
    }

    /**
     * Plays the last stream of the given episode.
     */
    private void selectEpisode(int episodeIndex) {

        // Makes the episode current and plays the URL of its last bitrate entry. The episode must
        // have at least one bitrate entry, since index size minus one is read directly. An empty
        // or null URL shows the empty-URL dialog instead.
        if (cv_vod_player_view != null){
            cv_vod_player_view.setCurrentEpisode(episodeIndex);
        }

        int bitrateIndex = vodInfo.getEpisodes().get(episodeIndex).getBitrates().size() - 1;

        String url = vodInfo.getEpisodes().get(episodeIndex).getBitrates().get(bitrateIndex).getUrl();

        if (url != null && !url.equals("")) {
            setStreamUrl(url);
            startStream();
        } else {
            DialogHelper.showDialog(this, null, getString(R.string.error_empty_url_vod), getString(R.string.text_exists), null);
        }
    }

    /**
     * Only URLs containing ".m3u8?" get the device id and network type appended, joined with "&"
     * because a query string already exists. For example, "a.m3u8?t=1" becomes
     * "a.m3u8?t=1&did=…&nettype=…", while "a.m3u8" without a query stays unchanged.
     */
    private void setStreamUrl(String url){
        if (url.contains(".m3u8?")){
            streamUri = Uri.parse(url + "&did=" + ScreenUtils.deviceId + "&nettype=" + DataStore.getInstance().getNetworkType());
        } else {
            streamUri = Uri.parse(url);
        }

        Log.e("URL", url);
    }

    /**
     * Requests the stream for the episode's last bitrate entry, the same entry selectEpisode
     * plays, and passes the resulting URL to the callback.
     */
    private void requestEpisodeStream(ResponseCallback<String> callback, int episodeIndex) {
        String imdb = vodInfo.getId();
        String episodeId = vodInfo.getEpisodes().get(episodeIndex).getEpisodeId();
        int bitrateIndex = vodInfo.getEpisodes().get(episodeIndex).getBitrates().size() - 1;
        String bitrateId = vodInfo.getEpisodes().get(episodeIndex).getBitrates().get(bitrateIndex).getId();
        requestStream(imdb, episodeId, bitrateId, callback);
    }

    /**
     * Saves the title id, current episode and resumePosition to history. It runs in onDestroy
     * before releasePlayer, which clears vmxPlayer; resumePosition was already updated by onPause.
     */
    private void savePlaybackRecord() {
        if (vmxPlayer != null && vmxPlayer.getPlayer() != null) {
            playbackRecord = new PlaybackRecord();
            playbackRecord.setVodId(vodInfo.getId());
            playbackRecord.setEpisodeIndex(String.valueOf(cv_vod_player_view.getCurrentEpisode()));
            playbackRecord.setPosition(String.valueOf(resumePosition));
            history.saveRecord(playbackRecord);
        }
    }

    /**
     * Fetches a fresh URL for the episode, stores it in that episode's last bitrate entry and
     * starts playback. resumePosition is set after initializePlayback, which is still in time
     * because the asynchronous open consumes it only on APP_UI_EVENT_OPEN_FINISHED.
     */
    private void openEpisodeAt(final int index, final int pos) {
        requestEpisodeStream(new ResponseCallback<String>() {
            @Override
            public void onError(int messageId) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogHelper.showDialog(VODVMXPlayerActivity.this, null, getString(R.string.error_empty_url_vod), getString(R.string.text_exists), null);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final String value) {
                if (isActivityAlive()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int bitrateIndex = vodInfo.getEpisodes().get(index).getBitrates().size() - 1;

                            vodInfo.getEpisodes().get(index).getBitrates().get(bitrateIndex).setUrl(value);
                            initializePlayback(index);
                            resumePosition = pos;
                        }
                    });
                }
            }
        }, index);
    }

    /**
     * Builds the episode number from digit keys and restarts the 4-second timer on each key, so
     * the number is applied only after the user stops typing. A zero typed first is ignored: for
     * example, keys 0, 1, 2 give "12".
     */
    private void handleDigitKey(int keyCode, KeyEvent event) {
        // manage digit number input, ignoring a leading zero
        if (episodeInput.trim().equals("") || episodeInput.length() == 0) {
            if (keyCode != KeyEvent.KEYCODE_0 && keyCode != KeyEvent.KEYCODE_NUMPAD_0) {
                episodeInput += String.valueOf(event.getNumber());
            }
        } else {
            episodeInput += String.valueOf(event.getNumber());
        }

        if (!episodeInput.trim().equals("")) {
            rl_choose_episode.setVisibility(View.VISIBLE);
            tv_episodevod.setVisibility(View.VISIBLE);
            // show input
            tv_episodevod.setText(episodeInput);
        }

        // hide input
        handler.removeCallbacks(hideEpisodeInputTask);
        handler.postDelayed(hideEpisodeInputTask, 4000);
    }

    /**
     * Reads the title and the starting episode from the intent. When history already holds a
     * record for this title, the user is asked whether to resume; otherwise playback starts at the
     * given episode. A missing title leaves the screen without a player.
     */
    private void loadIntentData() {
        if (getIntent() != null) {
            vodInfo = getIntent().getParcelableExtra("VOD_INFOR_ITEM");
            cv_vod_player_view.setCurrentEpisode(getIntent().getIntExtra("EPISODE_POSITION", 0));
            if (vodInfo != null) {
                registerActivity(this);
                if (history.hasRecord(vodInfo.getId())){
                    askResume();
                } else {
                    initializePlayback(cv_vod_player_view.getCurrentEpisode());
                }
            }
        }
    }

    private void askResume(){
        final PlaybackRecord record = history.getRecord(vodInfo.getId());
        // For titles with more than one episode the prompt shows the stored zero-based index plus
        // one, so index 2 is shown as episode 3. The stored position, in milliseconds, is
        // formatted with formatTime. The dialog cannot be cancelled, so the user must pick one of
        // the two actions.
        DialogHelper.showDialog(this, null, vodInfo.getEpisodes() != null && vodInfo.getEpisodes().size() > 1 ? "Bạn đã xem: "+ vodInfo.getVietnameseTitle() + " tập " + (Integer.valueOf(record.getEpisodeIndex())+1) +" đến " + formatTime(Integer.valueOf(record.getPosition())) + " phút. Bạn có muốn tiếp tục?" : "Bạn đã xem: "+ vodInfo.getVietnameseTitle() + " đến " + formatTime(Integer.valueOf(record.getPosition())) + " phút. Bạn có muốn tiếp tục?", getString(R.string.text_ok), getString(R.string.text_not_ok), new DialogCallback() {
            @Override
            public void onPositive() {
                super.onPositive();
                cv_vod_player_view.setCurrentEpisode(Integer.valueOf(record.getEpisodeIndex()));
                // Resumes the saved episode at the saved position, fetching a fresh URL first.
                openEpisodeAt(cv_vod_player_view.getCurrentEpisode(), Integer.valueOf(record.getPosition()));
            }

            @Override
            public void onNegative() {
                super.onNegative();
                // Declining starts the episode from the intent at its beginning.
                initializePlayback(cv_vod_player_view.getCurrentEpisode());
            }
        }).setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_vmx_player);
        ButterKnife.bind(this);

        // history must exist before loadIntentData, which checks it for a saved record.
        history = PlayerStorage.from(this);
        // passing data through intent
        loadIntentData();
    }

    @Override
    protected void onDestroy() {
        // End stats and the history record are written first, while the player and the episode
        // state are still available.
        sendEndStats();
        savePlaybackRecord();
        // the receivers may not have been registered
        try {
            unregisterReceiver(networkReceiver);
            unregisterReceiver(screenReceiver);
        } catch (Exception ignored) {
        }

        if (cv_vod_player_view != null)
            cv_vod_player_view.stopProgressTimer();

        if (errorTimer != null) {
            errorTimer.cancel();
            errorTimer = null;
        }

        if (controlsTimer != null) {
            controlsTimer.cancel();
            controlsTimer = null;
        }

        stopProgressTimer();
        // Released after all timers are stopped so no tick or countdown touches the player while
        // it is being destroyed.
        releasePlayer();
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacks(hideEpisodeInputTask);
            handler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled keys return true; only unhandled keys reach the superclass.
        boolean retValue = true;

        if (getWindow().getCurrentFocus() != null) {
            TimeFormatter.log(keyCode + "_" + getWindow().getCurrentFocus().toString());
        }

        if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD && cv_vod_player_view != null) {
            showControls();
            // Seeking starts only on the first key-down; auto-repeats just keep the controls
            // visible.
            if (event.getRepeatCount() == 0) cv_vod_player_view.startSeekForward();
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND && cv_vod_player_view != null) {
            showControls();
            if (event.getRepeatCount() == 0) cv_vod_player_view.startSeekRewind();
        } else if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9
                || keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9)
                && cv_vod_player_view.getStatusOfEpisodeContainer() == View.VISIBLE) {
            handleDigitKey(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && cv_vod_player_view != null && cv_vod_player_view.hideBitrateListIfFocused()) {
            // handled by the player view
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && cv_vod_player_view != null && cv_vod_player_view.hideBitrateListAtEnd()) {
            // handled by the player view
        } else {
            // Back first closes the episode list, then hides visible controls. Only when both are
            // hidden does it reach super.onKeyDown, which by default closes the screen.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (cv_vod_player_view != null && cv_vod_player_view.getStatusOfEpisodeContainer() != View.GONE) {
                    cv_vod_player_view.hideEpisodeList();
                    showControls();
                    return retValue;
                }
                if (cv_vod_player_view != null && cv_vod_player_view.getVisibility() != View.GONE) {
                    if (controlsTimer != null) {
                        controlsTimer.cancel();
                    }
                    cv_vod_player_view.hidePanels();
                    cv_vod_player_view.setVisibility(View.GONE);
                    return retValue;
                }
            } else if (!playerIdle) {
                // During playback, any key except menu, TV, F8 and the three volume keys brings up
                // the controls.
                if (keyCode != KeyEvent.KEYCODE_MENU) {
                    if (keyCode != KeyEvent.KEYCODE_TV) {
                        if (keyCode != KeyEvent.KEYCODE_F8) {
                            if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                                if (keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
                                    if (keyCode != KeyEvent.KEYCODE_VOLUME_MUTE) {
                                        showControls();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Up is consumed when the player view moves focus to its navigation; every other key
            // here goes to the superclass.
            if (keyCode != KeyEvent.KEYCODE_DPAD_UP || cv_vod_player_view == null || !cv_vod_player_view.moveFocusToNavigation()) {
                retValue = super.onKeyDown(keyCode, event);
            }
        }

        return retValue;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean retValue = true;
        if (getWindow().getCurrentFocus() != null) {
            TimeFormatter.log(getWindow().getCurrentFocus().toString());
        }

        // Stops the seek started in onKeyDown for the same key.
        if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD && cv_vod_player_view != null) {
            cv_vod_player_view.stopSeekForward();
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND && cv_vod_player_view != null) {
            cv_vod_player_view.stopSeekRewind();
        } else {
            retValue = super.onKeyUp(keyCode, event);
        }

        return retValue;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (vmxPlayer != null && vmxPlayer.getPlayer() != null) {
            // Saved here so both onResume and savePlaybackRecord have the latest position.
            resumePosition = vmxPlayer.getCurrentPositionVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (vmxPlayer != null && vmxPlayer.getPlayer() != null) {
            // Only after a first successful start is the saved position sought and the player
            // resumed.
            if (!screenReceiverEnabled) {
                vmxPlayer.seekTo(resumePosition);
                vmxPlayer.resume();
            }
        }

        // restart the progress timer
        if (!screenReceiverEnabled) {
            restartProgressTimer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (controlsTimer != null) {
            controlsTimer.cancel();
            controlsTimer = null;
        }

        if (vmxPlayer != null && vmxPlayer.getPlayer() != null) {
            // Suspends playback in the background and stops stall monitoring so the stopped player
            // is not counted as a stall.
            vmxPlayer.suspend();
        }
        stopProgressTimer();
    }

    /**
     * The set-up the screen no longer does when it opens: the player is set up in initPlayer.
     */
    protected void registerActivity(android.app.Activity activity) {
    }
}
