/*
 * Plays one video-on-demand title and its episodes on a remote-controlled screen, with an
 * on-screen control bar, an episode list, a quality (bitrate) list and a row of related titles.
 * onCreate reads the title, stream URL and episode index from the launching Intent, then either
 * offers to resume from watch history or starts playback at once; startPlayback rebuilds the
 * VideoPlayer from the current URL and seeks to resumePosition. Episode and quality changes ask
 * the API helper for a new stream URL, and the callback calls startPlayback again. Key events,
 * three delayed Handler runnables and the animation listeners all read and write the same
 * visibility flags (controlsVisible, bitrateListShown, episodeListShown, errorShown), which decide
 * what each key press does.
 */
package net.renretia.ottbox.ui.activity;

import common.BaseActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import common.ConnectionMonitor;
import common.PlayerEventListener;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.text.Cue;
import android.widget.MediaController.MediaPlayerControl;
import com.google.android.exoplayer2.util.Util;
import common.PlayerListener;
import common.VideoPlayer;
import common.VideoSizeListener;
import common.MetadataListener;
import common.ProgressListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import common.PlayerStateListener;
import common.MediaSource;
import common.ExtractorMediaSource;
import common.HlsMediaSource;
import common.ScreenUtils;
import common.Constants;
import common.DataStore;
import common.ResponseCallback;
import common.Analytics;
import common.DialogButton;
import common.EpisodeFragment;
import common.RelatedFragment;
import common.WatchHistoryStore;
import common.DeviceUtils;
import com.bumptech.glide.Glide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentFrameLayout;
import android.support.percent.PercentRelativeLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.util.ArrayList;
import java.util.List;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.Item_Bitrate;
import net.renretia.ottbox.models.ScreenStateEvent;
import net.renretia.ottbox.models.VODItem_DetailInfo;
import net.renretia.ottbox.models.VODItem_Episode;
import net.renretia.ottbox.models.VODItem_RelatedVOD;
import net.renretia.ottbox.models.WatchHistoryItem;
import net.renretia.ottbox.ui.customui.MediaControlManager;
import net.renretia.ottbox.ui.customui.MediaControlView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ExoPlayerActivity extends BaseActivity implements
        PlayerEventListener, VideoSizeListener, MetadataListener,
        PlayerStateListener, SurfaceHolder.Callback {

    /**
     * Spinner shown only in the preparing and buffering states; onPlayerStateChanged hides it in
     * every other state.
     */
    private CircularProgressView progressView;

    /**
     * Parcelable "info" from the launching Intent; titles, episodes, quality URLs and related
     * titles are all read from it, so readIntent must run before anything else in onCreate.
     */
    VODItem_DetailInfo detailInfo;

    private FrameLayout backgroundLayout;

    /**
     * Null between releasePlayer and the next preparePlayer, which is why most callers test it
     * first.
     */
    VideoPlayer player;
    /**
     * Built and started with each new player and stopped in releasePlayer; it gets the player's
     * state, progress and analytics callbacks.
     */
    private PlayerListener playerListener;
    /**
     * True after a new player is built or after an error; preparePlayer calls prepare() only while
     * it is set and then clears it, so a player is prepared once.
     */
    private boolean needsPrepare;
    /**
     * Set by every releasePlayer so that the first STATE_READY of the next player runs
     * onPlaybackReady once; later READY states after buffering or seeking skip it.
     */
    private boolean pendingStart;

    /**
     * Taken from each new player in preparePlayer; the receivers, control buttons and lifecycle
     * methods pause, start and seek through it.
     */
    MediaPlayerControl mediaPlayerControl;

    MediaControlView mediaControlView;
    MediaControlManager mediaControlManager;

    private SurfaceView surfaceView;

    /**
     * Filled from detailInfo by loadEpisodes; onPlaybackEnded uses its size to choose the next
     * episode.
     */
    ArrayList<VODItem_Episode> episodes;
    /**
     * Quality URLs of the current episode; the last entry is the default and is highlighted.
     */
    ArrayList<Item_Bitrate> bitrates;
    /**
     * Kept in the same index order as bitrates, so an index from BitrateClickListener or a stream
     * callback finds its button.
     */
    ArrayList<Button> bitrateButtons = new ArrayList<>();

    /**
     * Shows the digits typed while the episode list is open.
     */
    TextView episodeText;
    private ImageView overlayIcon;

    private FrameLayout relatedContainer;
    FrameLayout mainEpisodeContainer;
    FrameLayout episodeContainer;
    private FrameLayout mediaContainer;
    private PercentFrameLayout bitrateAroundContainer;
    private LinearLayout mainBitrateContainer;
    private LinearLayout bitrateContainer;
    private PercentRelativeLayout mediaBottomContainer;

    private RelatedFragment relatedFragment;
    private EpisodeFragment episodeFragment;

    /**
     * Set on every key down and cleared by AutoHideRunnable or when Back hides the controls;
     * HideRunnable leaves the controls up while it is set.
     */
    boolean keyPressed = false;
    /**
     * Set while digits are being typed in the episode list and cleared when DigitRunnable runs.
     */
    boolean numberKeyPressed = false;

    boolean controlsVisible = false;
    boolean controlsEnabled = true;
    boolean bitrateListShown = false;
    boolean episodeListShown = false;
    /**
     * Set when the reload or network dialog is shown; while set, a key release does not bring up
     * the controls and NetworkReceiver shows no second dialog. ReloadCallback clears it.
     */
    boolean errorShown = false;
    /**
     * False only while DigitRunnable calls applyNumberInput, so that only a typed number moves the
     * episode list's selection.
     */
    boolean episodeFocusReset = true;

    /**
     * Set when Back closes the episode list on key down, so that the matching key up is swallowed
     * once instead of closing the screen.
     */
    private boolean backKeyConsumed = false;

    /**
     * Zero-based; shown to the user as episodeIndex + 1.
     */
    int episodeIndex = 0;
    /**
     * Index of the last quality in bitrates; -1 if the episode has no URLs.
     */
    int defaultBitrateIndex = 0;
    /**
     * Milliseconds; startPlayback seeks here when it is not zero, and onDestroy saves it to watch
     * history.
     */
    long resumePosition = 0L;
    /**
     * Seconds at 25%, 50% and 75% of the duration; each entry becomes -1 once reported, so every
     * mark is sent at most once per player.
     */
    private int[] progressMarks;

    /**
     * With canHideBottomBar, remembers which way the bar last moved; after the first toggle
     * exactly one of the two is true, so repeating the same toggle does nothing.
     */
    private boolean canShowBottomBar = true;
    private boolean canHideBottomBar = true;

    WatchHistoryItem resumeInfo;
    private boolean hasResumeInfo = false;
    private boolean resumeMissing = false;

    private ConnectionMonitor connectionMonitor;

    private String streamUrl;
    private Uri streamUri;

    String numberInput = "";

    Handler hideHandler = new Handler();
    Runnable hideRunnable = new HideRunnable(this);

    Handler autoHideHandler = new Handler();
    Runnable autoHideRunnable = new AutoHideRunnable(this);

    Handler digitHandler = new Handler();
    Runnable digitRunnable = new DigitRunnable(this);

    BroadcastReceiver networkReceiver = new NetworkReceiver(this);
    BroadcastReceiver screenReceiver = new ScreenReceiver(this);

    IntentFilter networkFilter;
    IntentFilter screenFilter;

    boolean autoHideLocked = false;
    /**
     * Reset to -1, with hideCountdown reset to 0, each time auto-hide is disabled.
     */
    long autoHideStart = -1L;
    long lastSeekTime = -1L;
    int hideCountdown = 0;

    /**
     * Starts true so a key release does not lower the bottom bar before any related card has had
     * focus; set false the first time one does.
     */
    private boolean relatedFocusLost = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        backgroundLayout = (FrameLayout) findViewById(R.id.background_fl);

        // Custom broadcast action for network changes, handled by NetworkReceiver.
        networkFilter = new IntentFilter("com.renretia.box.NETWORK_CHANGE");
        // Screen on and off broadcasts; ScreenReceiver acts only on screen off.
        screenFilter = new IntentFilter("android.intent.action.SCREEN_ON");
        screenFilter.addAction("android.intent.action.SCREEN_OFF");

        // Both receivers are unregistered in onDestroy.
        registerReceiver(this.networkReceiver, networkFilter);
        registerReceiver(this.screenReceiver, screenFilter);

        // readIntent fills detailInfo, streamUrl and episodeIndex that every later step reads;
        // loadResumeInfo sets resumeMissing before initViews decides whether to start playback at
        // once; createFragments needs detailInfo and episodeIndex, and the two show calls need the
        // fragments it creates.
        readIntent();
        loadResumeInfo();
        initViews();
        createFragments();
        showRelatedFragment();
        showEpisodeFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps the rest of the teardown running.
        try {
            if (networkReceiver != null) {
                unregisterReceiver(networkReceiver);
            }
            if (screenReceiver != null) {
                unregisterReceiver(screenReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tells EventBus subscribers that the player screen is gone.
        EventBus.getDefault().post(new ScreenStateEvent(false));
        Log.d("CHECK_ALICE", "ONDESTROY");
        // On TV devices the watch position is saved; resumePosition was taken in onPause, which
        // runs before onDestroy.
        if (DeviceUtils.isTv(this)) {
            saveResumePosition();
        }
        // Removes all pending runnables, stops the connection monitor and releases the player.
        releaseResources();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press marks the keys as active and restarts the 10 s timer that clears the mark
        // and hides the controls.
        keyPressed = true;
        autoHideHandler.removeCallbacks(autoHideRunnable);
        autoHideHandler.postDelayed(autoHideRunnable, 10000);

        // While the episode list is open, Left and Back close it and digits type an episode
        // number; every other key goes on to the default handling.
        if (episodeListShown) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_BACK) {
                // Only Back is remembered, so onKeyUp swallows its release instead of finishing
                // the screen.
                backKeyConsumed = keyCode == KeyEvent.KEYCODE_BACK;
                setEpisodeListVisible(false);

                // With the controls up, focus returns to play/pause; otherwise focus is parked on
                // the title and the control buttons are made unfocusable so the D-pad cannot reach
                // hidden buttons.
                if (controlsVisible) {
                    mediaControlView.requestPlayPauseFocus();
                    enableControlFocus();
                } else {
                    disableControlFocus();
                    mediaControlView.requestTitleFocus();
                }

                if (controlsVisible) {
                    scheduleAutoHide();
                }

                return true;
            } else if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
                    || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9)) {
                // Digit keys type an episode number; a leading zero is ignored
                numberKeyPressed = true;

                // When the text is empty a zero is not appended; for example keys 0, 1, 0 give
                // "10", not "010".
                if (!episodeText.getText().equals("") && episodeText.getText().length() != 0) {
                    numberInput = numberInput + String.valueOf(event.getNumber());
                    episodeText.setText(numberInput);
                } else if (keyCode != KeyEvent.KEYCODE_0 && keyCode != KeyEvent.KEYCODE_NUMPAD_0) {
                    numberInput = numberInput + String.valueOf(event.getNumber());
                    episodeText.setText(numberInput);
                }

                // Each digit restarts the 5 s timer, so DigitRunnable runs only once the user
                // stops typing.
                digitHandler.removeCallbacks(digitRunnable);
                digitHandler.postDelayed(digitRunnable, 5000);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Volume key releases are consumed here so they never bring up the control bar in the
        // branch below.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return true;
        }

        if (getWindow().getCurrentFocus() != null) {
            Log.d("CURRENTVIEW", getWindow().getCurrentFocus().toString());
            // The focused view's toString is checked for the related card presenter's class name;
            // with a list open this bar movement is skipped.
            if (!bitrateListShown && !episodeListShown && getWindow().getCurrentFocus() != null) {
                // Raise the bottom bar while a related card has focus
                if (getWindow().getCurrentFocus().toString().contains("HorizontalRelatedCardPresenter")) {
                    toggleBottomBar(true);
                    relatedFocusLost = false;
                } else {
                    if (!relatedFocusLost) {
                        toggleBottomBar(false);
                    }
                }
            }
        }

        // With the quality list open, Left and Back close it; other keys go to the default
        // handling.
        if (bitrateListShown) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                    || keyCode == KeyEvent.KEYCODE_BACK) {
                setBitrateListVisible(false);

                if (this.controlsVisible) {
                    mediaControlView.requestPlayPauseFocus();
                    enableControlFocus();
                } else {
                    disableControlFocus();
                    mediaControlView.requestTitleFocus();
                }

                if (controlsVisible) {
                    scheduleAutoHide();
                }
                return true;
            }
        } else {
            // Back release: swallowed once after it closed the episode list, otherwise it finishes
            // the screen when nothing is shown, or hides the controls when they are up.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (backKeyConsumed) {
                    backKeyConsumed = false;
                    return true;
                } else if (!controlsVisible && !bitrateListShown && !episodeListShown) {
                    finish();
                }

                if (controlsVisible) {
                    // Cancels the pending auto-hide and clears keyPressed because the controls are
                    // hidden by hand here.
                    autoHideHandler.removeCallbacks(autoHideRunnable);
                    keyPressed = false;
                    setControlsVisible(false);
                    return true;
                }
            }

            // Any other key released while nothing is shown brings the controls up.
            if (!controlsVisible && !episodeListShown && !bitrateListShown && !errorShown
                    && player != null && player.getPlaybackState() == VideoPlayer.STATE_READY) {
                setControlsVisible(true);
                return true;
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("CHECK_ALICE", "ONPAUSE");
        if (player != null) {
            // Saved so onResume can seek back and onDestroy can write it to watch history.
            resumePosition = getCurrentPosition();
        }
        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }
        // Pauses only a playing player and takes the position again after pausing.
        if (player != null && mediaPlayerControl != null && mediaPlayerControl.isPlaying()) {
            mediaPlayerControl.pause();
            resumePosition = getCurrentPosition();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Disabling first removes any queued hide, so enabling leaves exactly one 6 s hide
        // pending.
        setAutoHideEnabled(false);
        setAutoHideEnabled(true);

        // A paused player is moved back to the saved position but not started; the user resumes
        // with play.
        if (player != null && mediaPlayerControl != null && !mediaPlayerControl.isPlaying()) {
            mediaPlayerControl.seekTo((int) resumePosition);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("CHECK_ALICE", "ONSTOP");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A recreated surface (for example after returning to the screen) is handed to the current
        // player.
        if (player != null) {
            player.setSurface(holder.getSurface());
        }
    }

    @Override
    public void onPlayerEvent(AudioCapabilities event) {
        // An audio capability change rebuilds the player, keeping its play-when-ready setting and
        // pending flag; releasePlayer sets pendingStart, so onPlaybackReady runs again for the new
        // player.
        if (player != null) {
            boolean wasPlaying = player.isPlaybackPending();
            boolean playWhenReady = player.getPlayWhenReady();
            releasePlayer();
            preparePlayer(playWhenReady);
            player.setPlaybackPending(wasPlaying);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height,
                                   int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the surface so the player no longer renders into a destroyed one.
        if (player != null) {
            player.clearSurface();
        }
    }


    private void loadResumeInfo() {
        // A watch history record for this title shows the resume dialog, whose buttons start
        // playback; without one, resumeMissing lets initViews start playback itself.
        resumeInfo = WatchHistoryStore.find(this, detailInfo.getId());

        if (resumeInfo == null) {
            hasResumeInfo = false;
        } else {
            hasResumeInfo = true;
        }

        if (hasResumeInfo) {
            showResumeDialog(resumeInfo);
            resumeMissing = false;
        } else {
            resumeMissing = true;
        }
    }

    private void saveResumePosition() {
        // Stores the title, the position in milliseconds cut to int and the current episode index.
        WatchHistoryStore.save(this, this.detailInfo, (int) this.resumePosition, this.episodeIndex);
    }

    private void initViews() {
        progressView = (CircularProgressView) findViewById(R.id.progress_view);

        // Registers the surface callbacks and starts the connection monitor before the control bar
        // is set up.
        initPlayerView();

        mediaControlView = (MediaControlView) findViewById(R.id.mediacontrol_view);
        mediaControlView.setButtonClickListener(new ButtonClickListener(this));

        mediaControlManager = new MediaControlManager();
        // The manager drives the control bar; preparePlayer later gives it each player's control,
        // and its listener reports progress for the drop-off marks.
        mediaControlManager.setMediaControlView(mediaControlView);
        mediaControlManager.init();
        mediaControlManager.setListener(new MediaControlListener(this));

        // The title and episode counter need mediaControlView, found above.
        updateTitles();
        updateEpisodeTitle();

        episodeText = (TextView) findViewById(R.id.episode_tv);

        relatedContainer = (FrameLayout) findViewById(R.id.main_related_container);
        mainEpisodeContainer = (FrameLayout) findViewById(R.id.main_episode_container);
        episodeContainer = (FrameLayout) findViewById(R.id.episode_container_fl);
        mediaBottomContainer = (PercentRelativeLayout) findViewById(R.id.media_bottom_container);
        mediaContainer = (FrameLayout) findViewById(R.id.media_container);
        bitrateAroundContainer = (PercentFrameLayout) findViewById(R.id.around_bitrate_container);
        mainBitrateContainer = (LinearLayout) findViewById(R.id.main_bitrate_container);
        bitrateContainer = (LinearLayout) findViewById(R.id.bitrate_container);
        overlayIcon = (ImageView) findViewById(R.id.iv_overlay_icon);

        Log.d("TESTING", ((int) getResources().getDimension(R.dimen._120sdp)) + " - " + ((int) getResources().getDimension(R.dimen._15sdp)));
        loadPosterImage();

        // Sizes the related row and pushes the bottom bar below the screen edge, so it starts
        // hidden and canShowBottomBar lets the first toggle show it.
        resizeRelatedContainer();
        hideBottomBar();
        // Needs bitrateContainer, found above, and builds buttons for the starting episode.
        populateBitrateButtons();
        loadEpisodes();

        // With a resume record, playback waits for the dialog's choice instead.
        if (resumeMissing) {
            startPlayback();
        }

        showErrorText(R.string.error_vieo);
    }

    final void startPlayback() {
        // A missing "INIT_URL" extra leaves streamUrl null and goes straight to the reload dialog.
        if (streamUrl != null) {
            // streamUri is rebuilt from the unchanged streamUrl on each start, so the device
            // parameters are added once, never stacked.
            appendDeviceParams();
            // The old player is released first so preparePlayer builds a new one from the new URI.
            releasePlayer();
            preparePlayer(true);
            // The stream callbacks and resume listeners set resumePosition before calling here;
            // zero plays from the start.
            if (resumePosition != 0) {
                player.seekTo(resumePosition);
            }
        } else {
            showPlaybackError();
        }
    }

    private void appendDeviceParams() {
        // Progressive MP4 URLs are used as they are
        String url = streamUrl;
        if (!streamUrl.contains(".mp4")) {
            // Added with "&", so for example a URL ending in "?t=1" becomes "?t=1&did=<device
            // id>&nettype=<network type>".
            url = streamUrl + "&did=" + ScreenUtils.deviceId + "&nettype=" + DataStore.getInstance().getNetworkType();
        }
        streamUri = Uri.parse(url);
    }

    private void updateEpisodeTitle() {
        // The episode counter is only shown for content of series type 1
        if (detailInfo.getSeriesFlag() != 1) {
            mediaControlView.clearEpisode();
        } else {
            String current = "(" + getString(R.string.content3_tv) + " " +
                    (episodeIndex + 1) + "/" + detailInfo.getEpisodes().size() + ")";
            mediaControlView.setEpisode(current);
        }
    }

    private void createFragments() {
        // The fragment gets the episodes, the current index and the series flag; its selections go
        // to EpisodeSelectListener.
        episodeFragment = EpisodeFragment.newInstance(
                this, detailInfo.getEpisodes(), episodeIndex, detailInfo.getSeriesFlag());
        episodeFragment.setListener(new EpisodeSelectListener(this));

        // The related titles are copied into a new list for the fragment.
        ArrayList<VODItem_RelatedVOD> relatedVideos = new ArrayList<>();
        relatedVideos.addAll(detailInfo.getRelatedVideos());
        relatedFragment = RelatedFragment.newInstance(relatedVideos, this);
    }

    private void showRelatedFragment() {
        getFragmentManager().beginTransaction()
                .replace(R.id.related_container_fl, relatedFragment)
                .commit();
    }

    private void showEpisodeFragment() {
        getFragmentManager().beginTransaction()
                .replace(R.id.episode_container_fl, episodeFragment)
                .commit();
    }

    private void populateBitrateButtons() {
        // Reads the episode at episodeIndex, so it must be called after episodeIndex changes, as
        // applyNumberInput does via clearBitrateButtons.
        bitrates = detailInfo.getEpisodes().get(episodeIndex).getUrls();
        // The last quality is the default; the same rule picks the quality in selectEpisode and
        // playEpisode.
        defaultBitrateIndex = bitrates.size() - 1;

        for (int i = 0; i < bitrates.size(); ++i) {
            LayoutInflater inflater = getLayoutInflater();
            Button button = (Button) inflater.inflate(R.layout.cardview_vod_bitrate, bitrateContainer, false);

            button.setText(bitrates.get(i).getName());
            button.setFocusable(true);
            button.requestFocus();
            // Each listener carries its own index, matching the button's position in bitrates and
            // bitrateButtons.
            button.setOnClickListener(new BitrateClickListener(this, i));

            if (i == defaultBitrateIndex) {
                button.setTextColor(getResources().getColor(R.color.text_color_highlight));
            }

            bitrateButtons.add(i, button);
            bitrateContainer.addView(button);
        }
    }

    private void clearBitrateButtons() {
        // Views and list are cleared together so indexes stay aligned, and the rebuild highlights
        // the default again.
        bitrateContainer.removeAllViews();
        bitrateButtons.clear();
        populateBitrateButtons();
    }

    final void focusDefaultBitrate() {
        // Guards an episode without URLs, where defaultBitrateIndex would be -1.
        if (bitrateButtons.size() > 0) {
            bitrateButtons.get(defaultBitrateIndex).requestFocus();
        }
    }

    private void resizeRelatedContainer() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // For example, a 1920x1080 screen with a 40 px padding dimension gives 1920 wide and 270 +
        // 40 + 30 = 340 px tall.
        int height = metrics.heightPixels / 4;
        ViewGroup.LayoutParams params;

        params = relatedContainer.getLayoutParams();
        params.width = metrics.widthPixels;
        params.height = (int) (getResources().getDimension(R.dimen.padding_horizontal_relate_container) + 30.0F) + height;
        relatedContainer.setLayoutParams(params);
    }

    private void hideBottomBar() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // A negative bottom margin of a quarter of the height plus 250 px moves the bar off
        // screen; 1080 px tall gives -520.
        int height = metrics.heightPixels / 4;

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mediaBottomContainer.getLayoutParams();
        params.setMargins(0, 0, 0, -height - 250);
        mediaBottomContainer.setLayoutParams(params);
    }

    private void showBottomBar() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int height = metrics.heightPixels / 4;

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mediaBottomContainer.getLayoutParams();
        // Zero margin puts the bar back at the bottom edge.
        params.setMargins(0, 0, 0, 0);
        mediaBottomContainer.setLayoutParams(params);
    }

    final void disableControlFocus() {
        // Makes the quality buttons, all control bar buttons and the related list unfocusable, so
        // D-pad moves stay inside an open list or on the parked title.
        setBitrateButtonsFocusable(false);
        mediaControlView.setFocusAllButton(false);
        if (relatedFragment != null) {
            relatedFragment.getListView().setFocusable(false);
        }
    }

    private void enableControlFocus() {
        if (relatedFragment != null) {
            relatedFragment.getListView().setFocusable(true);
        }
        setBitrateButtonsFocusable(true);
        mediaControlView.setFocusAllButton(true);
    }


    private void scheduleAutoHide() {
        // Adds a 3 s posting of the same runnable that onKeyDown reposts at 10 s; whichever runs
        // first clears keyPressed and hides the controls unless a list is open.
        autoHideHandler.postDelayed(autoHideRunnable, 3000);
    }

    private void computeProgressMarks() {
        // Quarter points of the duration, in seconds, for drop-off analytics
        progressMarks = new int[3];
        // Needs a known duration, which is why it runs from onPlaybackReady; a 3,600,000 ms title
        // gives marks at 900, 1800 and 2700 s.
        long durationSeconds = this.player.getDuration() / 1000;
        progressMarks[0] = (int) (durationSeconds * 0.25);
        progressMarks[1] = (int) (durationSeconds * 0.50);
        progressMarks[2] = (int) (durationSeconds * 0.75);
    }

    private void onPlaybackEnded() {

        try {
            // Reports 100% watched; any exception from the analytics call is dropped so the next
            // episode still loads.
            Analytics.sendEvent(this, "media_player", "drop_off", "play",
                    detailInfo.getId(), 1D);
            Log.d("DROPOFF", "POS " + 100);
        } catch (Exception e) {
        }

        // The last (or only) episode wraps to the first; otherwise the next one plays, so with 5
        // episodes index 4 goes to 0 and index 1 to 2.
        if (this.episodes.size() == 1) {
            playEpisode(0);
        } else if (this.episodeIndex == (this.episodes.size() - 1)) {
            playEpisode(0);
        } else {
            playEpisode(this.episodeIndex + 1);
        }
    }

    private void onPlaybackReady() {
        // Runs once per player: resets the control bar, hides loading, reports 0%, computes the
        // marks and restarts the 6 s hide timer.
        if (pendingStart) {
            mediaControlManager.reset();
            hideLoading();

            try {
                Analytics.sendEvent(this, "media_player", "drop_off", "play",
                        detailInfo.getId(), 0D);
                Log.d("DROPOFF", "POS " + 0);
            } catch (Exception e) {
            }

            computeProgressMarks();

            Log.d("TESTING", "POST HANDLER");
            setAutoHideEnabled(false);
            setAutoHideEnabled(true);
            pendingStart = false;
        }
    }

    private void initPlayerView() {
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        // The activity receives surfaceCreated and surfaceDestroyed to attach and detach the
        // player's surface.
        surfaceView.getHolder().addCallback(this);

        // The activity is both context and listener; releaseResources unregisters the monitor.
        connectionMonitor = new ConnectionMonitor(this, this);
        connectionMonitor.start();
    }

    private MediaSource buildMediaSource() {
        String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");

        // The type is chosen from streamUrl, but the source is built from streamUri, which carries
        // the device parameters.
        if (streamUrl.contains(".m3u8")) {
            return new HlsMediaSource(this, userAgent, streamUri.toString());
        } else {
            return new ExtractorMediaSource(this, userAgent, streamUri);
        }
    }

    private void releasePlayer() {
        // Set even when there is no player, so the next player's first READY still runs
        // onPlaybackReady.
        pendingStart = true;
        if (player != null) {
            player.release();
            player = null;

            // The listener is stopped and dropped with its player; preparePlayer makes a fresh
            // one.
            playerListener.stop();
            playerListener = null;
        }
    }

    private void showPlaybackError() {
        // needsPrepare makes the next preparePlayer prepare the new player; errorShown blocks the
        // controls and the network dialog until ReloadCallback clears it.
        needsPrepare = true;
        errorShown = true;

        setAutoHideEnabled(false);
        hideLoading();
        releasePlayer();

        showReloadDialog();
    }

    public void showReloadDialog() {
        DialogButton exitButton = DialogButton.create(getString(R.string.lbl_exit), new ExitCallback(this));
        DialogButton reloadButton = DialogButton.create(getString(R.string.msg_reload), new ReloadCallback(this));

        // Reload restarts from resumePosition; exit closes the screen.
        showConfirmDialog(getString(R.string.msg_error_vod_player), reloadButton, exitButton);
    }

    public void loadImage(String url, ImageView imageView) {
        // No URL hides the image view instead of showing a placeholder.
        if (url == null || url.equals("")) {
            imageView.setVisibility(View.GONE);
            return;
        }

        // Glide loads the image centre-cropped, with the placeholder while loading and on error.
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder)
                .centerCrop()
                .into(imageView);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMetadata(List<Id3Frame> id3Frames) {
        // Each frame is logged with the fields of its ID3 subtype; frames of other types log only
        // their id.
        for (Id3Frame id3Frame : id3Frames) {
            if (id3Frame instanceof TextInformationFrame) {
                TextInformationFrame textFrame = (TextInformationFrame) id3Frame;
                Log.i("VODPLAYER", String.format("ID3 TimedMetadata %s: description=%s, value=%s", textFrame.id,
                        textFrame.description, textFrame.value));
            } else if (id3Frame instanceof PrivFrame) {
                PrivFrame geobFrame = (PrivFrame) id3Frame;
                Log.i("VODPLAYER", String.format("ID3 TimedMetadata %s: owner=%s", geobFrame.id,
                        geobFrame.owner));
            } else if (id3Frame instanceof GeobFrame) {
                GeobFrame geobFrame = (GeobFrame) id3Frame;
                Log.i("VODPLAYER", String.format("ID3 TimedMetadata %s: mimeType=%s, filename=%s, description=%s",
                        geobFrame.id, geobFrame.mimeType, geobFrame.filename, geobFrame.description));
            } else if (id3Frame instanceof ApicFrame) {
                ApicFrame objectFrame = (ApicFrame) id3Frame;
                Log.i("VODPLAYER", String.format("ID3 TimedMetadata %s: mimeType=%s, description=%s",
                        objectFrame.id, objectFrame.mimeType, objectFrame.description));
            } else if (id3Frame instanceof CommentFrame) {
                CommentFrame commentFrame = (CommentFrame) id3Frame;
                Log.i("VODPLAYER", String.format("ID3 TimedMetadata %s: description=%s", commentFrame.id,
                        commentFrame.description));
            } else {
                Log.i("VODPLAYER", String.format("ID3 TimedMetadata %s", id3Frame.id));
            }
        }
    }

    private void showResumeDialog(WatchHistoryItem info) {
        DialogButton cancelButton = DialogButton.create(getString(R.string.lbl_cancel), new CancelResumeListener(this));
        DialogButton continueButton = DialogButton.create(getString(R.string.countinue), new ResumeContinueListener(this, info));

        // One-based episode and a formatted time; for example episode index 1 at 125,000 ms shows
        // "2" and "02:05".
        showConfirmDialog(getResources().getString(R.string.content_tv) + " \"" + detailInfo.getTitleVietnamese() + "\" \n" +
                getResources().getString(R.string.content3_tv) + " " + (info.getEpisodeIndex() + 1) + " " + getResources().getString(R.string.content2_tv) + " " + formatTime(info.getPosition()) + " ?", cancelButton, continueButton);
    }

    private void showWithFadeUp(View view) {
        // FadeInUpEnd makes the view visible as the 100 ms animation starts, so a view left
        // INVISIBLE can slide back in.
        YoYo.with(Techniques.FadeInUp)
                .duration(100)
                .withListener(new FadeInUpEnd(this, view))
                .playOn(view);
    }

    private void hideWithFadeDown(View view) {
        // FadeOutDownEnd makes the view INVISIBLE at the end unless the controls came back during
        // the 100 ms.
        YoYo.with(Techniques.FadeOutDown)
                .duration(100)
                .withListener(new FadeOutDownEnd(this, view))
                .playOn(view);
    }

    private void showWithFade(View view) {
        // No listener: callers set the view visible before fading it in.
        YoYo.with(Techniques.FadeIn)
                .duration(300)
                .playOn(view);
    }

    private void hideWithFade(View view) {
        // FadeOutEnd removes the view from the layout after 300 ms unless the controls came back.
        YoYo.with(Techniques.FadeOut)
                .duration(300)
                .withListener(new FadeOutEnd(this, view))
                .playOn(view);
    }

    private void showQuick(View view) {
        YoYo.with(Techniques.FadeIn)
                .duration(150)
                .playOn(view);
    }

    private void hideQuick(View view) {
        // QuickFadeOutEnd removes the list after 150 ms unless a list was opened again.
        YoYo.with(Techniques.FadeOut)
                .duration(150)
                .withListener(new QuickFadeOutEnd(this, view))
                .playOn(view);
    }

    final void setAutoHideEnabled(boolean enabled) {
        if (enabled) {
            // Only posts; callers disable first so a second 6 s hide is never queued beside the
            // first.
            hideHandler.postDelayed(hideRunnable, 6000);
        } else {
            hideHandler.removeCallbacks(hideRunnable);
            hideCountdown = 0;
            autoHideStart = -1;
        }
    }

    private void setBitrateButtonsFocusable(boolean flag) {
        int childCount = bitrateContainer.getChildCount();

        // Only Button children change; other children keep their focusability.
        for (int i = 0; i < childCount; ++i) {
            View v = bitrateContainer.getChildAt(i);

            if (flag) {
                if (v instanceof Button) {
                    v.setFocusable(true);
                }
            } else {
                if (v instanceof Button) {
                    v.setFocusable(false);
                }
            }
        }
    }


    final void setControlsVisible(boolean visible) {
        controlsVisible = visible;

        if (visible) {
            // Made visible before the fade-in so the animation can be seen.
            backgroundLayout.setVisibility(View.VISIBLE);

            showWithFade(backgroundLayout);

            relatedContainer.setVisibility(View.VISIBLE);
            showWithFadeUp(mediaBottomContainer);

            // Focus goes to play/pause, and a 3 s auto-hide is queued on top of HideRunnable.
            enableControlFocus();
            mediaControlView.requestPlayPauseFocus();
            scheduleAutoHide();
        } else {
            backgroundLayout.setVisibility(View.GONE);

            // With the controls hidden, focus is parked on the title and the buttons and related
            // list cannot take it.
            disableControlFocus();

            mediaControlView.requestTitleFocus();


            hideWithFade(backgroundLayout);
            hideWithFadeDown(mediaBottomContainer);

            relatedContainer.setVisibility(View.GONE);
            // The related bar is lowered too, so it does not stay up from a related card's focus.
            toggleBottomBar(false);
        }
    }

    private void toggleBottomBar(boolean isShow) {
        // For example, two toggleBottomBar(true) calls in a row move the bar once; the second does
        // nothing until a hide runs.
        if (isShow) {
            if (canShowBottomBar) {
                showBottomBar();
                canShowBottomBar = false;
                canHideBottomBar = true;
            }
        } else {
            if (canHideBottomBar) {
                hideBottomBar();
                canHideBottomBar = false;
                canShowBottomBar = true;
            }
        }
    }

    private void preparePlayer(boolean autoStart) {
        // A player is built only when none exists; the activity listens for state, size and
        // metadata, and the new PlayerListener for state, progress and analytics.
        if (player == null) {
            player = new VideoPlayer(buildMediaSource());
            player.addListener((PlayerStateListener) this);
            player.addListener((VideoSizeListener) this);
            player.addListener((MetadataListener) this);
            needsPrepare = true;

            // The control manager gets each new player's control so the bar acts on the current
            // player.
            mediaPlayerControl = player.getPlayerControl();

            mediaControlManager.setPlayerControl(mediaPlayerControl);

            playerListener = new PlayerListener();
            playerListener.start();

            player.addListener((PlayerStateListener) this.playerListener);
            player.addListener((ProgressListener) this.playerListener);
            player.addListener((AnalyticsListener) this.playerListener);
        }

        surfaceView.setVisibility(View.VISIBLE);

        // Prepared once per new player or after an error, not on every call.
        if (needsPrepare) {
            player.prepare();
            needsPrepare = false;
        }

        // The surface is set on every call, including when the player is kept, as in
        // onPlayerEvent.
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(autoStart);
    }

    final void checkProgressMarks(long currentTime) {
        // Before the first READY no marks exist, so progress ticks are ignored.
        if (this.progressMarks == null) {
            return;
        }

        double value = -1;
        // The position is taken as milliseconds and compared in seconds.
        currentTime = currentTime / 1000;

        // At most one mark is reported per call, earliest first: with marks 900/1800/2700 s and a
        // jump to 2000 s, this call reports 0.25 and the next reports 0.50.
        if (currentTime >= this.progressMarks[0] && this.progressMarks[0] != -1) {
            this.progressMarks[0] = -1;
            value = 0.25;
        } else if (currentTime >= this.progressMarks[1] && this.progressMarks[1] != -1) {
            this.progressMarks[1] = -1;
            value = 0.50;
        } else if (currentTime >= this.progressMarks[2] && this.progressMarks[2] != -1) {
            this.progressMarks[2] = -1;
            value = 0.75;
        }

        if (value != -1) {
            // Analytics failures are dropped so progress handling goes on.
            try {
                Analytics.sendEvent(this, "media_player", "drop_off", "play",
                        detailInfo.getId(), value);
                Log.d("DROPOFF", "POS " + value);
            } catch (Exception e) {
            }
        }
    }

    final void setStreamUrl(String url) {
        streamUrl = url;
    }

    private void showErrorText(int resId) {

    }

    final void showErrorDialog(int resId) {
        // Cancel has no callback and only closes the dialog; continue reloads through
        // ErrorContinueListener.
        DialogButton cancelButton = DialogButton.create(getString(R.string.lbl_cancel), null);
        DialogButton continueButton = DialogButton.create(getString(R.string.countinue), new ErrorContinueListener(this));
        showConfirmDialog(getString(resId), cancelButton, continueButton);
    }

    final void selectBitrate(int bitrateIndex) {
        int childCount = bitrateContainer.getChildCount();

        // Every child is reset to the normal colour; the stream callback highlights the chosen
        // button once the new URL arrives.
        for (int i = 0; i < childCount; ++i) {
            Button btn = (Button) bitrateContainer.getChildAt(i);
            btn.setTextColor(getResources().getColor(R.color.text_color_main));
        }

        // The current position, cut to int milliseconds, is passed on so the new quality continues
        // from the same point.
        switchBitrate(bitrates.get(bitrateIndex).getId(), (int) getCurrentPosition(), bitrateIndex);

        mediaControlView.requestPlayPauseFocus();
        enableControlFocus();

        // Both the controls and the quality list close while the new stream loads.
        setControlsVisible(false);
        setBitrateListVisible(false);
    }

    private String formatTime(int timeInMillis) {
        // For example 3,725,000 ms gives "1:02:05" and 125,000 ms gives "02:05"; hours are shown
        // only when not zero.
        int totalSecs = timeInMillis / 1000;
        int seconds = totalSecs % 60;
        int minutes = (totalSecs / 60) % 60;
        int hours = totalSecs / 3600;
        return hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public void onCues(List<Cue> list) {

    }

    public void readIntent() {
        if (getIntent() != null) {
            // Keys "info", "INIT_URL" and "INIT_EPISODE"; the episode defaults to 0 when absent.
            detailInfo = getIntent().getExtras().getParcelable("info");
            setStreamUrl(getIntent().getStringExtra("INIT_URL"));
            episodeIndex = getIntent().getIntExtra("INIT_EPISODE", 0);
        }
    }

    public long getCurrentPosition() {
        // Returns 0 while no player exists, for example between a release and the next prepare.
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    public void updateTitles() {
        // Titles equal after trimming show one line from getTitle; otherwise both the Vietnamese
        // and the original title are set.
        if (detailInfo.getTitleVietnamese().trim().equals(detailInfo.getTitleOrigin().trim())) {
            mediaControlView.setVNTitle(detailInfo.getTitle() + numberInput);
        } else {
            mediaControlView.setVNTitle(detailInfo.getTitleVietnamese() + numberInput);
            mediaControlView.setENGTitle(detailInfo.getTitleOrigin() + numberInput);
        }
        mediaControlView.setFavoriteStautus(detailInfo.isUserAddedFavourite());
    }

    public void loadEpisodes() {
        episodes = detailInfo.getEpisodes();
    }

    public void applyNumberInput() {
        // Called after selectEpisode has changed episodeIndex, so clearBitrateButtons rebuilds the
        // quality buttons for the new episode.
        if (this.episodeListShown == true) {
            clearBitrateButtons();

            // Only a typed number moves the list: typing "3" selects and focuses index 2.
            if (this.episodeListShown == true && this.episodeFocusReset == false) {
                this.episodeFragment.setSelectedIndex(Integer.valueOf(this.numberInput).intValue() - 1);
                this.episodeFragment.setFocusedIndex(Integer.valueOf(this.numberInput).intValue() - 1);
            }

            mediaControlView.requestPlayPauseFocus();

            enableControlFocus();

            // The typed digits are cleared before the list closes.
            numberInput = "";
            episodeText.setText("");

            // The controls are flipped: hidden if they were up, shown if they were hidden.
            if (controlsVisible) {
                setControlsVisible(false);
            } else {
                setControlsVisible(true);
            }

            setEpisodeListVisible(false);

        } else {
            clearBitrateButtons();

            mediaControlView.requestPlayPauseFocus();

            enableControlFocus();

            // A pick from the list keeps the list's selection on the episode now playing.
            this.episodeFragment.setSelectedIndex(this.episodeIndex);
            this.episodeFragment.setFocusedIndex(this.episodeIndex);

            if (this.controlsVisible) {
                setControlsVisible(false);
            } else {
                // The controls are shown only for a player that is READY.
                if (player != null && player.getPlaybackState() == VideoPlayer.STATE_READY) {
                    setControlsVisible(true);
                }
            }
        }
    }

    public void releaseResources() {
        // Each handler's callbacks are removed and the handler dropped; onPause checks hideHandler
        // for null because of this.
        if (autoHideHandler != null) {
            autoHideHandler.removeCallbacks(autoHideRunnable);
            autoHideHandler = null;
        }

        if (digitHandler != null) {
            digitHandler.removeCallbacks(digitRunnable);
            digitHandler = null;
        }

        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
            hideHandler = null;
        }

        try {
            // Unregistering may throw; the catch keeps releasePlayer reachable.
            if (connectionMonitor != null) {
                connectionMonitor.unregister();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        releasePlayer();
    }

    public void sendVodEvent() {
        // Records a "vod" event with the title id through the application's database helper;
        // SendEventCallback logs the answer.
        RenreTiaApplication.getDatabaseHelper().recordEvent(new SendEventCallback(this), "vod", detailInfo.getId());
    }

    public void loadPosterImage() {
        if (detailInfo != null) {
            loadImage(detailInfo.getOverlayLogo(), overlayIcon);
        }
    }

    public void toggleFavorite() {
        // Without a favourite id nothing is sent and the user sees the error toast.
        if (!TextUtils.isEmpty(detailInfo.getUserFavouriteId())) {
            RenreTiaApplication.getApiHelper().addFavorite(Constants.TYPE_VOD, detailInfo.getUserFavouriteId(),
                    new FavoriteCallback(this));
        } else {
            Toast.makeText(this, getString(R.string.favorite_error), Toast.LENGTH_SHORT).show();
        }
    }

    public void selectEpisode(int episodeIndex, int position) {
        // The last quality is chosen; episodeIndex is set before the request because
        // loadStreamForEpisode reads it for the episode id.
        int bitrateIndex = detailInfo.getEpisodes().get(episodeIndex).getUrls().size() - 1;
        this.episodeIndex = episodeIndex;
        loadStreamForEpisode(detailInfo.getEpisodes().get(episodeIndex).getUrls().get(bitrateIndex).getId(),
                position, bitrateIndex);
    }

    public void setBitrateListVisible(boolean isVisible) {
        // Opening moves focus into the list and blocks the control bar and related row; closing
        // makes the quality buttons unfocusable again.
        this.bitrateListShown = isVisible;

        if (isVisible) {
            bitrateAroundContainer.setVisibility(View.VISIBLE);
            mainBitrateContainer.setVisibility(View.VISIBLE);
            bitrateContainer.setVisibility(View.VISIBLE);

            disableControlFocus();

            setBitrateButtonsFocusable(true);

            // Focuses the default quality button, if any exist.
            focusDefaultBitrate();

            showQuick(bitrateAroundContainer);
        } else {
            bitrateAroundContainer.setVisibility(View.GONE);
            mainBitrateContainer.setVisibility(View.GONE);
            bitrateContainer.setVisibility(View.GONE);

            setBitrateButtonsFocusable(false);

            hideQuick(bitrateAroundContainer);
        }
    }

    public void setEpisodeListVisible(boolean isVisible) {
        // Opening hands focus to the episode fragment; closing hides the typed-number text.
        this.episodeListShown = isVisible;

        if (isVisible) {
            episodeText.setVisibility(View.VISIBLE);
            episodeContainer.setVisibility(View.VISIBLE);
            mainEpisodeContainer.setVisibility(View.VISIBLE);

            disableControlFocus();

            episodeFragment.requestFocus();

            showQuick(mainEpisodeContainer);
        } else {
            // Cancels a pending number so digits typed before closing do not switch episodes
            // later.
            digitHandler.removeCallbacks(digitRunnable);

            hideQuick(mainEpisodeContainer);
            episodeText.setVisibility(View.GONE);
            episodeContainer.setVisibility(View.GONE);
            mainEpisodeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The spinner is visible only while preparing or buffering.
        switch (playbackState) {
            case VideoPlayer.STATE_IDLE: {
                Log.d("VODPLAYER", "STATE_IDLE");
                progressView.setVisibility(View.GONE);
                break;
            }
            case VideoPlayer.STATE_PREPARING: {
                Log.d("VODPLAYER", "STATE_PREPARING");
                progressView.setVisibility(View.VISIBLE);
                break;
            }
            case VideoPlayer.STATE_BUFFERING: {
                Log.d("VODPLAYER", "STATE_BUFFERING");
                progressView.setVisibility(View.VISIBLE);
                break;
            }
            case VideoPlayer.STATE_READY: {
                Log.d("VODPLAYER", "STATE_READY");
                // onPlaybackReady runs before the spinner is hidden; on STATE_ENDED the next
                // episode is requested.
                onPlaybackReady();
                progressView.setVisibility(View.GONE);
                break;
            }
            case VideoPlayer.STATE_ENDED: {
                Log.d("VODPLAYER", "STATE_ENDED");
                onPlaybackEnded();
                progressView.setVisibility(View.GONE);
                break;
            }
            default: {
                break;
            }
        }
    }

    public void switchBitrate(String bitrateUrl, int position, int bitrateIndex) {
        // Requests the stream URL of the current title and episode at the chosen quality id;
        // BitrateSwitchCallback plays it from position.
        updateEpisodeTitle();
        showLoading();
        RenreTiaApplication.getApiHelper().getVodStreamUrl(
                detailInfo.getId(),
                detailInfo.getEpisodes().get(episodeIndex).getId(),
                bitrateUrl,
                new BitrateSwitchCallback(this, position, bitrateIndex));
    }

    @Override
    public void onPlayerError(Exception e) {
        // Any player error releases the player and offers reload or exit.
        showPlaybackError();
    }

    public void loadStreamForEpisode(String bitRateId, int position, int bitrateIndex) {
        // Same request as switchBitrate; EpisodeStreamCallback sets resumePosition to position
        // before starting.
        updateEpisodeTitle();
        showLoading();
        RenreTiaApplication.getApiHelper().getVodStreamUrl(
                detailInfo.getId(),
                detailInfo.getEpisodes().get(episodeIndex).getId(),
                bitRateId,
                new EpisodeStreamCallback(this, position, bitrateIndex));
    }

    public void playEpisode(int episodeIndex) {
        // Always from the start (position 0) at the last quality; used when an episode ends and by
        // the previous and next buttons.
        int bitrateIndex = detailInfo.getEpisodes().get(episodeIndex).getUrls().size() - 1;
        this.episodeIndex = episodeIndex;
        loadStreamForEpisode(detailInfo.getEpisodes().get(episodeIndex).getUrls().get(bitrateIndex).getId(),
                0, bitrateIndex);
    }

    // What the screen's handlers, receivers, buttons, dialogs and requests do (written from the
    // screen's calls; each holds the screen).

    /**
     * Six seconds after playback starts or resumes: hides the controls unless a key was pressed or
     * a list is open.
     */
    static class HideRunnable implements Runnable {
        final ExoPlayerActivity activity;

        HideRunnable(ExoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Leaves the controls up while keys were pressed recently or a list is open.
            if (activity.controlsVisible && !activity.keyPressed && !activity.bitrateListShown
                    && !activity.episodeListShown) {
                activity.setControlsVisible(false);
            }
        }
    }

    /**
     * A while after the last key: the keys are idle again, and the controls hide unless a list is open.
     */
    static class AutoHideRunnable implements Runnable {
        final ExoPlayerActivity activity;

        AutoHideRunnable(ExoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The keys count as idle again, so HideRunnable may hide the controls next time.
            activity.keyPressed = false;
            if (activity.controlsVisible && !activity.bitrateListShown && !activity.episodeListShown) {
                activity.setControlsVisible(false);
            }
        }
    }

    /**
     * Five seconds after the last digit typed in the episode list: plays the episode of that number
     * (1 to the episode count; any other number is dropped) and closes the list.
     */
    static class DigitRunnable implements Runnable {
        final ExoPlayerActivity activity;

        DigitRunnable(ExoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.numberKeyPressed = false;
            String number = activity.numberInput.trim();
            // The number must lie from 1 to the episode count: with 10 episodes "3" plays index 2,
            // while "12" only clears the text.
            if (!number.equals("") && Double.valueOf(number) > 0
                    && Double.valueOf(number) <= activity.detailInfo.getEpisodes().size()) {
                // Lets applyNumberInput move the list to the typed episode, then restores the
                // default.
                activity.episodeFocusReset = false;
                activity.selectEpisode(Integer.valueOf(number) - 1, 0);
                activity.applyNumberInput();
                activity.episodeFocusReset = true;
            } else {
                activity.numberInput = "";
                activity.episodeText.setText("");
            }
        }
    }

    /**
     * The box's network change: without a network the player stops and offers to go on.
     */
    static class NetworkReceiver extends BroadcastReceiver {
        final ExoPlayerActivity activity;

        NetworkReceiver(ExoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Network state is refreshed before networkAvailable is read.
            common.NetworkUtils.refreshNetworkState(context);
            if (!common.NetworkUtils.networkAvailable && activity.player != null && !activity.errorShown) {
                // The position is kept so the dialog's continue button, via startPlayback, resumes
                // from it.
                activity.resumePosition = activity.getCurrentPosition();
                activity.mediaPlayerControl.pause();
                activity.errorShown = true;
                activity.showErrorDialog(R.string.error_connection);
            }
        }
    }

    /**
     * The screen turned off: playback pauses where it is.
     */
    static class ScreenReceiver extends BroadcastReceiver {
        final ExoPlayerActivity activity;

        ScreenReceiver(ExoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen-on broadcasts are ignored, and a player already paused is left alone.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && activity.mediaPlayerControl != null
                    && activity.mediaPlayerControl.isPlaying()) {
                activity.mediaPlayerControl.pause();
                activity.resumePosition = activity.getCurrentPosition();
            }
        }
    }

    /**
     * The control bar's buttons.
     */
    static class ButtonClickListener implements net.renretia.ottbox.ui.customui.ButtonClickListener {
        final ExoPlayerActivity activity;

        ButtonClickListener(ExoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPlayPauseClick(View view) {
            if (activity.mediaPlayerControl == null) {
                return;
            }
            // The icon shows the action the next press will take.
            if (activity.mediaPlayerControl.isPlaying()) {
                activity.mediaPlayerControl.pause();
                activity.mediaControlView.showPlayIcon();
            } else {
                activity.mediaPlayerControl.start();
                activity.mediaControlView.showPauseIcon();
            }
        }

        @Override
        public void onPreviousClick(View view) {
            // Bounded at the first and last episode; unlike the end of playback, these buttons do
            // not wrap.
            if (activity.episodeIndex > 0) {
                activity.playEpisode(activity.episodeIndex - 1);
            }
        }

        @Override
        public void onNextClick(View view) {
            if (activity.episodeIndex < activity.detailInfo.getEpisodes().size() - 1) {
                activity.playEpisode(activity.episodeIndex + 1);
            }
        }

        @Override
        public void onEpisodeClick(View view) {
            activity.setEpisodeListVisible(true);
        }

        @Override
        public void onBitrateClick(View view) {
            activity.setBitrateListVisible(true);
        }

        @Override
        public void onFavoriteClick(View view) {
            activity.toggleFavorite();
        }
    }

    /**
     * Each second's position of the control bar: the drop-off marks passed.
     */
    static class MediaControlListener implements MediaControlManager.Listener {
        final ExoPlayerActivity activity;

        MediaControlListener(ExoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgress(long position) {
            // checkProgressMarks treats the position as milliseconds.
            activity.checkProgressMarks(position);
        }
    }

    /**
     * An episode picked in the list: it plays from its start, and the list closes.
     */
    static class EpisodeSelectListener implements EpisodeFragment.Listener {
        final ExoPlayerActivity activity;

        EpisodeSelectListener(ExoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onEpisodeSelected(int index) {
            activity.selectEpisode(index, 0);
            // applyNumberInput rebuilds the quality buttons for the new episode and closes the
            // list.
            activity.applyNumberInput();
        }
    }

    /**
     * A quality button: the stream of that quality, from where the player is.
     */
    static class BitrateClickListener implements View.OnClickListener {
        final ExoPlayerActivity activity;
        final int index;

        BitrateClickListener(ExoPlayerActivity activity, int index) {
            this.activity = activity;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // The index was fixed when the button was built and matches its place in bitrates.
            activity.selectBitrate(index);
        }
    }

    /**
     * The reload dialog's exit button: closes the screen.
     */
    static class ExitCallback implements View.OnClickListener {
        final ExoPlayerActivity activity;

        ExitCallback(ExoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * Plays the stream again after an error, from where it stopped.
     */
    static class ReloadCallback implements View.OnClickListener {
        final ExoPlayerActivity activity;

        ReloadCallback(ExoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Cleared first so the controls and the network dialog work again; startPlayback
            // re-prepares, since the error path set needsPrepare, and seeks to resumePosition.
            activity.errorShown = false;
            activity.startPlayback();
        }
    }

    /**
     * The same as ReloadCallback, for the error dialog's "go on".
     */
    static class ErrorContinueListener extends ReloadCallback {
        ErrorContinueListener(ExoPlayerActivity activity) {
            super(activity);
        }
    }

    /**
     * Declining to resume: the episode opened plays from its start.
     */
    static class CancelResumeListener implements View.OnClickListener {
        final ExoPlayerActivity activity;

        CancelResumeListener(ExoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Zero makes startPlayback skip the seek.
            activity.resumePosition = 0;
            activity.startPlayback();
        }
    }

    /**
     * Resuming: the saved episode from the saved position (another episode's stream is asked first).
     */
    static class ResumeContinueListener implements View.OnClickListener {
        final ExoPlayerActivity activity;
        final WatchHistoryItem info;

        ResumeContinueListener(ExoPlayerActivity activity, WatchHistoryItem info) {
            this.activity = activity;
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            // The same episode plays the Intent's URL from the saved position; another episode
            // first requests its stream, and the callback sets the position.
            if (info.getEpisodeIndex() == activity.episodeIndex) {
                activity.resumePosition = info.getPosition();
                activity.startPlayback();
            } else {
                activity.selectEpisode(info.getEpisodeIndex(), info.getPosition());
            }
        }
    }

    /**
     * Shows the view as it starts to come up.
     */
    static class FadeInUpEnd extends AnimatorListenerAdapter {
        final View view;

        FadeInUpEnd(ExoPlayerActivity activity, View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the view once it has gone down, keeping its place.
     */
    static class FadeOutDownEnd extends AnimatorListenerAdapter {
        final ExoPlayerActivity activity;
        final View view;

        FadeOutDownEnd(ExoPlayerActivity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // INVISIBLE keeps the bar's space in the layout for the next slide-up.
            if (!activity.controlsVisible) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Takes the faded view out of the layout, unless the controls came back meanwhile.
     */
    static class FadeOutEnd extends AnimatorListenerAdapter {
        final ExoPlayerActivity activity;
        final View view;

        FadeOutEnd(ExoPlayerActivity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!activity.controlsVisible) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes the faded list out of the layout, unless a list was opened again meanwhile.
     */
    static class QuickFadeOutEnd extends AnimatorListenerAdapter {
        final ExoPlayerActivity activity;
        final View view;

        QuickFadeOutEnd(ExoPlayerActivity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!activity.bitrateListShown && !activity.episodeListShown) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Logs the id returned for a recorded view event.
     */
    static class SendEventCallback extends ResponseCallback<String> {
        SendEventCallback(ExoPlayerActivity activity) {
        }

        @Override
        public void onSuccess(String id) {
            Log.d("VODPLAYER", "event sent " + id);
        }
    }

    /**
     * The favourite's answer: the star is set when the server added it, else the user is told.
     */
    static class FavoriteCallback extends ResponseCallback<JSONObject> {
        final ExoPlayerActivity activity;

        FavoriteCallback(ExoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(final JSONObject response) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A status of "1" means the title was added; any other answer shows the error
                    // toast. Views and toasts are touched on the UI thread.
                    if ("1".equals(response.optString("status"))) {
                        activity.mediaControlView.setFavoriteStautus(true);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.favorite_error), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onFailure(int errorCode) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, activity.getString(R.string.favorite_error), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * A stream asked for an episode or a quality: it plays from the position, the quality's button
     * marked; a refusal is shown with its message, offering to go on with the stream playing.
     */
    static class EpisodeStreamCallback extends ResponseCallback<String> {
        final ExoPlayerActivity activity;
        final int position;
        final int bitrateIndex;

        EpisodeStreamCallback(ExoPlayerActivity activity, int position, int bitrateIndex) {
            this.activity = activity;
            this.position = position;
            this.bitrateIndex = bitrateIndex;
        }

        @Override
        public void onSuccess(final String url) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // an answer that comes once the screen is closed plays nothing
                    if (activity.isDestroyed()) {
                        return;
                    }
                    activity.hideLoading();
                    // Set before startPlayback so the new player seeks to it.
                    activity.resumePosition = position;
                    activity.setStreamUrl(url);
                    activity.startPlayback();
                    // The index is checked against the buttons built so far before the chosen
                    // quality is highlighted.
                    if (bitrateIndex < activity.bitrateButtons.size()) {
                        activity.bitrateButtons.get(bitrateIndex).setTextColor(
                                activity.getResources().getColor(R.color.text_color_highlight));
                    }
                }
            });
        }

        @Override
        public void onFailure(final int errorCode) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity.isDestroyed()) {
                        return;
                    }
                    activity.hideLoading();
                    // The error code is passed as the dialog's string resource id; continue
                    // restarts the current stream from resumePosition.
                    activity.showErrorDialog(errorCode);
                }
            });
        }
    }

    /**
     * Behaves the same as EpisodeStreamCallback; used for quality switches.
     */
    static class BitrateSwitchCallback extends EpisodeStreamCallback {
        BitrateSwitchCallback(ExoPlayerActivity activity, int position, int bitrateIndex) {
            super(activity, position, bitrateIndex);
        }
    }
}
