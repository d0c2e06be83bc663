/*
 * Runs a full-screen live TV player: it takes a channel id from the launching intent, shows a
 * channel slideshow, loads the channel's streams through ChannelRepository, picks a quality,
 * requests that stream through StreamRepository and plays it with an ExoMediaPlayer on a
 * VideoSurfaceView. Remote keys drive it: D-pad keys reveal the controls or move focus into the
 * quality grid, digit keys build a channel number of up to three digits that selects a slideshow
 * position, and play/pause pauses playback or rebuilds the player. AppSession holds the current
 * channel id, name and quality, and many package-visible fields carry state between callbacks,
 * timers and the static helpers at the end, which take the activity and change its fields. A
 * stream that lists packages opens the VIP upgrade dialog instead of playing, and a player error
 * while online shows the connection layout and sets up a buffering timer.
 */
package fpt.rad.fbox.activities.ott;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.GoogleAnalytics;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import controllers.SlideshowChannelController;
import fpt.rad.fbox.api.ChannelRepository;
import fpt.rad.fbox.api.StreamRepository;
import fpt.rad.fbox.data.session.ActivityTracker;
import common.AppSession;
import fpt.rad.fbox.exo.player.ExoMediaPlayer;
import fpt.rad.fbox.exo.player.ExoPlayerSource;
import fpt.rad.fbox.exo.player.PlayerEventListener;
import fpt.rad.fbox.exo.player.PlayerSource;
import fpt.rad.fbox.exo.player.VideoSurfaceView;
import fpt.rad.fbox.fragments.slideshow.SlideshowFragment;
import fpt.rad.fbox.fragments.slideshow.SlideshowListener;
import fpt.rad.fbox.models.livetv.ChannelGroup;
import fpt.rad.fbox.models.livetv.ChannelSelector;
import fpt.rad.fbox.models.livetv.ChannelStream;
import fpt.rad.fbox.models.livetv.StreamItem;
import fpt.rad.fbox.views.ott.TextViewBorder;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.util.Util;
import net.adsplay.vast.VastAdLoader;
import fpt.rad.ui.adapters.StreamAdapter;
import fpt.sonyTV.dialog.ConfirmDialog;
import net.renretia.ottbox.R;

import java.util.ArrayList;
import java.util.List;

public class LiveTVPlayerActivity
        extends FragmentActivity
        implements AudioCapabilitiesReceiver.Listener, SlideshowListener,
        PlayerEventListener {

    RelativeLayout videoBox;

    // Playback UI
    View pauseOverlay;
    ImageButton playPauseButton;
    VideoSurfaceView surfaceView;
    GridView qualityGrid;
    /**
     * Shows the digits typed so far, drawn with the gradient shader from initDigitBuffer;
     * hideControls also moves focus here.
     */
    TextViewBorder numberInput;
    /**
     * Shows the number that was actually submitted; it is hidden again as soon as another digit
     * key arrives.
     */
    public TextView numberAfter;
    public TextView channelNameView;
    ProgressBar loadingBar;

    // Numeric channel entry state
    String[] digitBuffer;
    /**
     * Replaced by a new ChannelInputTimer on each digit key, and cancelled when ENTER or center
     * submits the number directly.
     */
    CountDownTimer channelInputTimer;
    /**
     * Started after a successful numeric channel change; any earlier one is cancelled first, so at
     * most one runs.
     */
    public CountDownTimer numberInputTimer;

    // Audio capabilities / connectivity
    private AudioCapabilitiesReceiver networkManager;
    /**
     * Last AudioCapabilities reported; createPlayer hands it to the ExoPlayerSource, and a
     * different value makes onAudioCapabilitiesChanged release the player.
     */
    private AudioCapabilities audioTrack;
    private IntentFilter connectivityFilter;
    /**
     * Registered with connectivityFilter in onResume and unregistered in onPause, so those two
     * calls must stay paired or the unregister throws.
     */
    private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(LiveTVPlayerActivity.this);
    /**
     * Returns true only when a ConnectivityManager exists and it reports an active network that is
     * connected; a missing manager or no active network gives false. The boxed Boolean is unboxed
     * wherever it is used in a condition.
     */
    public static Boolean isNetworkAvailable(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null && conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A new dialog is built on every showVipDialog call; showDisconnected dismisses it when the
     * connection drops.
     */
    ConfirmDialog vipDialog;

    TextView connectText1;
    TextView connectText;
    TextView notPlayText;
    ProgressBar progressBar1;
    LinearLayout connectLayout;
    LoadingTimer loadingTimer;
    /**
     * While non-null, a connection error is in progress: the play/pause key is ignored, onPause
     * records resumeState 1, and channel or quality changes cancel it and null it.
     */
    BufferingTimer bufferingTimer;
    public final String mediaUrlKey = "media_url";
    public int bannerWidth = 0;
    public int bannerHeight = 0;
    public int slidePadding = 0;
    public final String customPlayerTag = "CUSTOM_VIDEO_PLAYER";
    Context context;

    /**
     * Holds the last non-zero mouse button state, so the ACTION_UP check still sees which button
     * was pressed even when the up event itself reports none.
     */
    int buttonState;

    /**
     * Reset to 7 on navigation keys, in resetIdleCounter and when the controls are shown;
     * exitPlayer sets it to 0.
     */
    public int idleCounter = 7;

    /**
     * Starts true, but onCreate calls hideControls, which sets it false before any key arrives.
     */
    public Boolean controlsVisible = true;

    int previousIndex = -1;

    VastAdLoader adsLoader;

    /**
     * Applies a vertical gradient, clamped between y 0 and 150 px, to both number views, fixes the
     * entry width at three digits and fills each slot with the placeholder "- ". Slot 0 always
     * holds the newest digit and slot 2 the oldest.
     */
    private void initDigitBuffer() {
        int[] colors = new int[]{
                Color.parseColor("#3333FF"),
                Color.parseColor("#000044")};

        Shader textShader = new LinearGradient(0, 0, 0, 150, colors, null, Shader.TileMode.CLAMP);
        ((TextView) numberInput).getPaint().setShader(textShader);
        numberAfter.getPaint().setShader(textShader);
        digitCount = 3;
        digitBuffer = new String[digitCount];
        for (int i = 0; i < digitCount; i++) {
            digitBuffer[i] = "- ";
        }
    }

    /**
     * Sets vipShowing (cleared again through clearVipShowing), builds a dialog with the upgrade
     * message, a cancel button and a help button, and attaches key and dismiss listeners before it
     * is shown.
     */
    private void showVipDialog() {
        vipShowing = true;
        vipDialog = new ConfirmDialog(context);
        vipDialog.setMessage(context.getResources().getString(R.string.updateaccountvip));
        VipCancelClickListener cancelListener = new VipCancelClickListener(this);
        VipHelpClickListener helpListener = new VipHelpClickListener(this);
        vipDialog.setNegativeButton(context.getResources().getString(R.string.lbl_cancel), cancelListener);
        vipDialog.setPositiveButton(context.getResources().getString(R.string.helpupvip), helpListener);

        vipDialog.setOnKeyListener(new VipDialogKeyListener(this));
        vipDialog.setOnDismissListener(new VipDialogDismissListener(this));
        if (!vipDialog.isShowing())
            vipDialog.show();
    }

    /**
     * onCreate binds the views, resets the session quality, stores the intent's channel id in
     * AppSession, hides the controls, prepares digit entry and places the slideshow fragment. The
     * order matters: context and numberInput must be set before hideControls, and numberInput and
     * numberAfter before initDigitBuffer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livetv_media_player);
        // Dimension resources are already in pixels for this screen; the cast truncates them to
        // whole pixels.
        slidePadding = (int) getResources().getDimension(R.dimen.slide_item_padding);
        bannerWidth = (int) getResources().getDimension(R.dimen.media_slider_image_width);
        bannerHeight = (int) getResources().getDimension(R.dimen.media_slider_image_heigt);
        connectText = (TextView) findViewById(R.id.textconnect);
        connectText1 = (TextView) findViewById(R.id.textconnect1);
        // hideControls and showControls look up the control row through context cast to Activity,
        // so it must be assigned before hideControls below.
        context = this;
        notPlayText = (TextView) findViewById(R.id.notplaychannel);
        progressBar1 = (ProgressBar) findViewById(R.id.pro1);
        loadingBar = (ProgressBar) findViewById(R.id.probar);
        loadingBar.setVisibility(ProgressBar.VISIBLE);
        videoBox = (RelativeLayout) findViewById(R.id.videoBox);
        connectLayout = (LinearLayout) findViewById(R.id.linearconnect);
        pauseOverlay = findViewById(R.id.imagepauseplay);
        numberLayout = (LinearLayout) findViewById(R.id.layout_number);
        numberInput = (TextViewBorder) findViewById(R.id.number);
        numberAfter = (TextView) findViewById(R.id.number_after);
        qualityGrid = (GridView) findViewById(R.id.gvquanlity);
        channelNameView = (TextView) findViewById(R.id.textnamechannel);
        // With an empty quality and an empty lastStreamName, setupQualityList picks the "adaptive"
        // stream, or failing that the last one, for the first channel.
        AppSession.getInstance().currentQuality = "";
        lastStreamName = "";
        networkManager = new AudioCapabilitiesReceiver(getApplicationContext(), this);
        Intent mediaIntent = getIntent();
        if (mediaIntent != null) {
            // The "idchannel" extra becomes AppSession.channelId; without an intent the session
            // keeps whatever channel id it already held.
            String intentUrl = mediaIntent.getStringExtra("idchannel");
            mediaIntent.getStringExtra("object_id");
            AppSession.channelId = intentUrl;
        }
        hideControls();
        // Only CONNECTIVITY_ACTION broadcasts reach connectivityReceiver once onResume registers
        // it.
        connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        initDigitBuffer();
        FragmentTransaction fragTransaction = getFragmentManager().beginTransaction();
        slideshowFragment = new SlideshowFragment(this);
        slideshowFragment.setListener(this);
        // The fragment is created with this activity as its listener, so channel picks arrive in
        // onChannelSelected and control checks in areControlsVisible and showControls.
        fragTransaction.replace(R.id.fragment_slideshow, slideshowFragment);
        fragTransaction.commit();
        // commit is asynchronous, so the fragment view may not exist yet; the null check covers
        // that.
        if (slideshowFragment.getView() != null)
            slideshowFragment.getView().requestFocus();
        new AutoHideTimer(this).start();
    }

    /**
     * The key checks below are separate if blocks, so one key can take more than one path: ENTER
     * or center both resets the idle counter and submits an open channel number. The event is
     * always passed on to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When backGuard is set, one BACK release is swallowed and the flag is cleared;
            // otherwise BACK leaves the player.
            if (backGuard) backGuard = false;
            else exitPlayer();
        } else if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // With the controls hidden and no number being typed, a navigation key only reveals
            // the controls; otherwise UP moves focus into the quality grid and every navigation
            // key restarts the idle count at 7.
            if (!controlsVisible && !isNumberPanelVisible()) {
                showControls();
            } else {
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    qualityGrid.setFocusable(true);
                    qualityGrid.requestFocus();
                }
                idleCounter = 7;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                && isNumberPanelVisible()) {
            // Submitting here means the pending input timer must not fire later for the same
            // digits.
            if (channelInputTimer != null)
                channelInputTimer.cancel();
            submitChannelNumber();
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            numberAfter.setVisibility(View.GONE);
            // The first digit opens the panel, resets the count and hides the controls; later
            // digits reuse the open panel.
            if (!isNumberPanelVisible()) {
                typedDigits = 0;
                hideControls();
                numberLayout.setVisibility(View.VISIBLE);
                numberInput.setFocusable(true);
                numberInput.requestFocus();
            }
            if (channelInputTimer != null)
                channelInputTimer.cancel();
            channelInputTimer = new ChannelInputTimer(this).start();
            // typedDigits stops at digitCount, so it never exceeds 3.
            if (typedDigits < digitCount) {
                typedDigits++;
            }
            // Shifts older digits up one slot and drops the oldest. Typing 1 then 2 gives
            // ["2","1","- "], shown as "- 12"; typing 1, 2, 3, 4 gives ["4","3","2"], shown as
            // "234".
            for (int i = digitCount - 1; i > 0; i--) {
                digitBuffer[i] = digitBuffer[i - 1];
            }
            // KEYCODE_0 to KEYCODE_9 are consecutive, so the difference is the digit itself.
            digitBuffer[0] = Integer.toString(keyCode - KeyEvent.KEYCODE_0);
            String inputDigits = "";
            for (int i = digitCount - 1; i >= 0; i--) {
                inputDigits += digitBuffer[i];
            }
            numberInput.setText(inputDigits);
        }
        // DEL clears every slot and the count but leaves the panel open.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            for (int i = 0; i < digitCount; i++) {
                digitBuffer[i] = "- ";
            }
            typedDigits = 0;
            String inputDigits = "";
            for (int i = digitCount - 1; i >= 0; i--) {
                inputDigits += digitBuffer[i];
            }
            numberInput.setText(inputDigits);
        }
        // Play/pause acts only with a player, a network and no buffering timer; otherwise the key
        // is only passed on.
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE && player != null
                && (isNetworkAvailable(this))
                && bufferingTimer == null) {
            // resumeRequested comes from onPlayerError during a pause, so the player is released
            // and rebuilt rather than simply resumed.
            if (resumeRequested) {
                loadingBar.setVisibility(View.VISIBLE);
                resumeRequested = false;
                paused = false;
                surfaceView.setBackgroundColor(Color.alpha(0));
                playPauseButton.setBackgroundResource(R.drawable.pausevideo);
                ObjectAnimator animatorPause = ObjectAnimator.ofFloat(pauseOverlay, "alpha", 1f, 0f);
                animatorPause.setDuration(150);
                animatorPause.start();
                player.release();
                player = null;
                resumePlayer();
            } else if (player.getPlayWhenReady()) {
                // Pausing keeps the player and only stops playback, shows the play icon and brings
                // the pause overlay in at once with a 0 ms fade.
                player.setPlayWhenReady(false);
                paused = true;
                surfaceView.setBackgroundColor(getResources().getColor(R.color.bg_color));
                playPauseButton.setBackgroundResource(R.drawable.playvideo);
                playPauseButton.setVisibility(View.VISIBLE);
                ObjectAnimator animatorPause = ObjectAnimator.ofFloat(pauseOverlay, "alpha", 0f, 1f);
                animatorPause.setDuration(0);
                animatorPause.start();
            } else {
                // Resuming from a normal pause also releases the player and rebuilds it through
                // resumePlayer, then fades the overlay out over 150 ms.
                if (player != null) {
                    player.release();
                }
                player = null;
                resumePlayer();
                paused = false;
                surfaceView.setBackgroundColor(Color.alpha(0));
                playPauseButton.setBackgroundResource(R.drawable.pausevideo);
                ObjectAnimator animatorPause = ObjectAnimator.ofFloat(pauseOverlay, "alpha", 1f, 0f);
                animatorPause.setDuration(150);
                animatorPause.start();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    int resumeState = 0;

    /**
     * resumeState is recorded before super.onPause while a buffering timer is active. Playback is
     * stopped but the player is kept, and both receivers registered in onResume are removed.
     */
    @Override
    protected void onPause() {
        if (bufferingTimer != null) {
            resumeState = 1;
        }
        super.onPause();
        if (player != null) {
            if (player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
            }
        }
        networkManager.unregister();
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Registers the audio capabilities and connectivity receivers and sends a screen view hit; the
     * cast requires the application object to be a GoogleAnalyticsApp.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.setCurrentActivity(LiveTVPlayerActivity.this);
        networkManager.register();
        registerReceiver(connectivityReceiver, connectivityFilter);
        com.google.android.gms.analytics.Tracker mTracker = ((GoogleAnalyticsApp) getApplication()).getTracker(TrackerId.APP_TRACKER);
        mTracker.setScreenName("MediaPlayer Live TV");
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        mTracker.send(builder.build());
    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    /**
     * finishing makes any later resumePlayer or initPlayer call finish the activity instead of
     * building a player. The try block also covers a null player, where the release calls throw
     * and the exception is ignored.
     */
    @Override
    protected void onStop() {
        finishing = true;
        try {
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        } catch (Exception ex) {
        }
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    boolean pauseOnStop = false;

    /**
     * A release of the secondary mouse button leaves the player like BACK. ACTION_MASK strips the
     * pointer index bits from the action.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (event.getButtonState() != 0) {
            buttonState = event.getButtonState();
        }
        if (action == MotionEvent.ACTION_UP && buttonState == MotionEvent.BUTTON_SECONDARY) {
            exitPlayer();
            handled = true;
        }
        return handled;
    }

    public SlideshowFragment slideshowFragment;
    String mediaUrl = "";
    /**
     * In mode 0, onChannelSelected always reloads the channel; exitPlayer sets it back to 0.
     */
    int modeFlag = 0;
    boolean backGuard = false;

    boolean paused = false;
    boolean resumeRequested = false;
    /**
     * Set by fetchStreamUrl on its first request; once true, later calls request the stream
     * without checking the selected stream's packages.
     */
    boolean streamRequested = false;
    boolean pendingReset = false;
    /**
     * While true, reselecting the current channel reloads it through loadChannel instead of
     * rebuilding the player.
     */
    boolean reloadPending = false;
    /**
     * Index into channelGroup.getStreams() of the quality in use; setupQualityList and
     * selectStream keep it in step with selectedStream and selectedUrl.
     */
    int selectedIndex = 0;


    /**
     * Hides the loading bar and, unless paused, the play button. With no network nothing else
     * changes. While playing, it shows the connection layout, blacks out the surface, stops
     * playback and replaces any buffering timer with a new one; while paused it only sets
     * resumeRequested, so the next play/pause or reselection rebuilds the player. Exceptions are
     * printed and not rethrown.
     */
    @Override
    public final void onPlayerError() {
        try {
            loadingBar.setVisibility(View.GONE);
            if (!paused) playPauseButton.setVisibility(View.GONE);
            if (isNetworkAvailable(context)) {
                if (!paused) {
                    connectLayout.setVisibility(View.VISIBLE);
                    if (player != null) {
                        surfaceView.setBackgroundColor(Color.BLACK);
                        player.setPlayWhenReady(false);
                    }
                    if (bufferingTimer != null) {
                        bufferingTimer.cancel();
                        bufferingTimer = null;
                    }
                    bufferingTimer = new BufferingTimer(this);
                } else {
                    resumeRequested = true;
                }
            }
        } catch (Exception ex) {
            String errorMsg = "Error: " + ex.getMessage();
            ex.printStackTrace();
        }
    }

    /**
     * Handles a channel pick from the slideshow or from submitChannelNumber. Without a network it
     * only hides the controls and leaves the loading bar visible.
     */
    @Override
    public final void onChannelSelected(String channelId, String channelTitle) {
        hideControls();
        if (notPlayText != null) notPlayText.setVisibility(View.GONE);
        paused = false;

        // A different channel that is currently playing has its player released at once, before
        // the network check.
        if (!channelId.equals(AppSession.channelId) && player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        }
        loadingBar.setVisibility(View.VISIBLE);
        if (isNetworkAvailable(context)) {
            connectLayout.setVisibility(View.GONE);
            // A fresh selection ends any connection error state begun in onPlayerError.
            if (bufferingTimer != null) {
                bufferingTimer.cancel();
                bufferingTimer = null;
            }

            if (modeFlag == 0) {
                // Mode 0 always releases the player and loads the channel's streams again, even
                // for the channel already playing.
                if (player != null) {
                    player.release();
                    player = null;
                }
                AppSession.channelId = channelId;
                AppSession.channelName = channelTitle;
                loadChannel(channelId, channelTitle);
            } else {
                // Reselecting the same channel in another mode: a pending reload wins, and a
                // channel already showing the VIP message reopens the dialog instead of playing.
                if (channelId.equals(AppSession.channelId)) {
                    if (reloadPending) {
                        AppSession.channelName = channelTitle;
                        loadChannel(AppSession.channelId, channelTitle);
                        return;
                    }
                    if (notPlayText != null && notPlayText.getText().
                            equals(context.getResources().getString(R.string.updateaccountvip))) {
                        notPlayText.setText(context.getResources().getString(R.string.updateaccountvip));
                        notPlayText.setVisibility(View.VISIBLE);
                        loadingBar.setVisibility(View.GONE);
                        showVipDialog();
                        return;
                    }
                }
                // The surface is made transparent and the pause overlay hidden with no fade before
                // deciding how to resume.
                surfaceView.setBackgroundColor(Color.alpha(0));
                ObjectAnimator animatorPause = ObjectAnimator.ofFloat(pauseOverlay, "alpha", 1f, 0f);
                animatorPause.setDuration(0);
                animatorPause.start();
                if (channelId.equals(AppSession.channelId)) {
                    // The rebuild paths here expect an existing player; resumePlayer creates a new
                    // one from the current mediaUrl and surface.
                    if (resumeRequested) {
                        resumeRequested = false;
                        loadingBar.setVisibility(View.VISIBLE);
                        player.release();
                        player = null;
                        resumePlayer();
                    } else {
                        if (!player.getPlayWhenReady()) {
                            playPauseButton.setBackgroundResource(R.drawable.pausevideo);
                            ObjectAnimator animatorPause2 = ObjectAnimator.ofFloat(pauseOverlay, "alpha", 1f, 0f);
                            animatorPause2.setDuration(150);
                            animatorPause2.start();
                        }
                        if (player != null) {
                            player.release();
                        }
                        player = null;
                        resumePlayer();
                        loadingBar.setVisibility(View.GONE);
                    }
                } else {
                    // A different channel updates the session and loads its stream list.
                    AppSession.channelId = channelId;
                    AppSession.channelName = channelTitle;
                    loadChannel(AppSession.channelId, channelTitle);
                }
                resumeRequested = false;
            }
        }
    }

    /**
     * Null whenever no player exists; every rebuild path releases the old one and sets this to
     * null before resumePlayer or initPlayer creates the next.
     */
    public ExoMediaPlayer player;
    int digitCount;
    int typedDigits = 0;
    /**
     * Holds the chosen stream's quality string, which fetchStreamUrl passes to StreamRepository
     * and stores as the session's current quality.
     */
    String selectedUrl = "";

    /**
     * Only code 3, labelled "buffering", shows the loading bar and only code 4, labelled "ready",
     * hides it; the other codes only change the label string.
     */
    @Override
    public final void onStateChanged(boolean playWhenReady, int playbackState) {
        String stateLabel = "playWhenReady=" + playWhenReady + ", playbackState=";
        switch (playbackState) {
            case 3:
                if (loadingBar != null) {
                    loadingBar.setVisibility(ProgressBar.VISIBLE);
                }
                stateLabel += "buffering";
                break;
            case 5:
                break;
            case 1:
                stateLabel += "idle";
                break;
            case 2:
                stateLabel += "preparing";
                break;
            case 4:
                if (loadingBar != null) {
                    loadingBar.setVisibility(ProgressBar.GONE);
                }
                stateLabel += "ready";
                break;
            default:
                stateLabel += "unknown";
                break;
        }
    }

    /**
     * Set in onStop and cleared through clearFinishing; while true, resumePlayer and initPlayer
     * finish the activity instead of playing.
     */
    boolean finishing;

    /**
     * Builds the user agent from the app name and a source for the current mediaUrl with the
     * stored audio capabilities; a fresh source is needed for each new ExoMediaPlayer.
     */
    final PlayerSource createPlayer() {
        String userAgent = Util.getUserAgent(context, context.getResources().getString(R.string.app_name));
        Uri uri = Uri.parse(mediaUrl);
        String playingLog = "\nPlaying: " + mediaUrl;
        return new ExoPlayerSource(context, userAgent, uri.toString(), audioTrack);
    }

    /**
     * Reuses an existing player or builds one with this activity as its listener, then prepares
     * it, attaches the surface and starts playback. surfaceView must already be bound by
     * initPlayer.
     */
    public final void resumePlayer() {
        if (finishing) finish();
        else {
            if (player == null) {
                player = new ExoMediaPlayer(createPlayer());
                player.addListener((PlayerEventListener) context);
            }
            player.prepare();
            player.setSurface(surfaceView.getHolder().getSurface());
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Acts only when the controls are hidden: rebuilds the quality grid, fades the control row in
     * over 350 ms, restarts the idle count and an AutoHideTimer, then moves focus to the slideshow
     * view if it exists.
     */
    @Override
    public final void showControls() {
        if (!controlsVisible) {
            setupQualityList();
            ObjectAnimator animator = ObjectAnimator.ofFloat(((Activity) context).findViewById(R.id.linearshow), "alpha", 0f, 1f);
            animator.setDuration(350);
            animator.start();
            controlsVisible = true;
            idleCounter = 7;
            new AutoHideTimer(this).start();
            if (qualityGrid != null) {
                qualityGrid.setFocusable(false);
                qualityGrid.requestFocus();
            }
            if (slideshowFragment.getView() != null)
                slideshowFragment.getView().requestFocus();
        }
    }

    /**
     * Resets the playback and selection state, clears the session channel name, releases the
     * player, cancels both timers, hides the connection layout and finishes. The player field is
     * not nulled here, since the activity is ending.
     */
    public final void exitPlayer() {
        reloadPending = false;
        controlsVisible = false;
        idleCounter = 0;
        resumeRequested = false;
        paused = false;
        mediaUrl = "";
        streamRequested = false;
        modeFlag = 0;
        AppSession.channelName = "";
        resumeState = 0;
        pendingReset = false;
        resumeRequested = false;
        streamRequested = false;
        pendingReset = false;
        selectedIndex = 0;
        ready = false;
        channelChanging = false;

        if (player != null) {
            player.release();
        }
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        if (bufferingTimer != null) {
            if (connectLayout != null)
                connectLayout.setVisibility(View.GONE);
            bufferingTimer.cancel();
            bufferingTimer = null;
        }
        finish();
        super.finish();
    }

    @Override
    public final boolean areControlsVisible() {
        return controlsVisible;
    }

    /**
     * Uses the same value of 7 as the key handler and showControls.
     */
    @Override
    public final void resetIdleCounter() {
        idleCounter = 7;
    }

    /**
     * Proceeds when a stream was already requested or the selected stream has no packages;
     * otherwise the VIP message and dialog replace playback. It needs channelGroup loaded and
     * selectedIndex inside its stream list.
     */
    public final void fetchStreamUrl() {
        if (streamRequested || ((ChannelStream) channelGroup.getStreams().get(selectedIndex)).getPackages().size() == 0) {
            if (surfaceView != null) {
                surfaceView.setBackgroundColor(Color.alpha(0));
            }
            if (notPlayText != null) {
                notPlayText.setVisibility(View.GONE);
            }

            // The old player is released before the request, so the callback can build a new one
            // without two players on the surface.
            if (player != null) {
                player.release();
                player = null;
            }
            streamRequested = true;
            // The session quality is set before the request so it matches the stream being loaded.
            AppSession.getInstance().currentQuality = selectedUrl;
            StreamRepository.getInstance().loadStream(AppSession.channelId, selectedUrl, new StreamLoadCallback(this));
        } else {
            // A stream that lists packages is blocked: the surface goes black and the upgrade
            // dialog opens.
            loadingBar.setVisibility(View.GONE);
            notPlayText.setText(context.getResources().getString(R.string.updateaccountvip));
            notPlayText.setVisibility(View.VISIBLE);
            if (surfaceView != null) {
                surfaceView.setBackgroundColor(Color.BLACK);
            }
            showVipDialog();
        }
    }

    /**
     * Clears the previous channel's stream data and selection, stores the new channel in the
     * session, marks a channel change in progress and hides the quality grid until the stream list
     * returns. Because selectedUrl becomes null, setupQualityList falls back to the last stream
     * when neither the remembered quality nor "adaptive" is found.
     */
    public final void loadChannel(String channelId, String channelName) {
        channelGroup = null;
        selectedUrl = null;
        selectedStream = null;
        channelSelector = null;
        AppSession.channelId = channelId;
        AppSession.channelName = channelName;
        channelChanging = true;


        channelNameView.setText(AppSession.channelName);
        qualityGrid.setVisibility(View.GONE);
        qualityChecked = false;

        ChannelRepository.getInstance().loadChannel(channelId, new ChannelLoadCallback(this));
    }

    /**
     * Picks the quality in this order: the stream matching lastStreamName, then the one named
     * "adaptive", then the last in the list. For streams [sd, hd, adaptive] with lastStreamName
     * "hd" it picks index 1; with lastStreamName "" it picks index 2. For [sd, hd] with
     * lastStreamName "fhd" it picks index 1, "hd".
     */
    public final void setupQualityList() {
        if (channelGroup != null) {
            if (channelGroup.getStreams() != null) {
                if (channelGroup.getStreams().size() > 0) {
                    boolean matched = false;
                    if (!lastStreamName.equals("")) {
                        for (int i = 0; i < channelGroup.getStreams().size(); i++) {
                            if (channelGroup.getStreams().get(i).getQuality().equals(lastStreamName)) {
                                selectedStream = channelGroup.getStreams().get(i);
                                if (selectedStream != null)
                                    selectedUrl = selectedStream.getQuality();
                                selectedIndex = i;
                                matched = true;
                                break;
                            }
                        }
                    }

                    // The adaptive and last-stream choices also become lastStreamName, so they are
                    // preferred on the next channel.
                    if (!matched) {
                        for (int i = 0; i < channelGroup.getStreams().size(); i++) {
                            if (channelGroup.getStreams().get(i).getQuality().equals("adaptive")) {
                                selectedStream = channelGroup.getStreams().get(i);
                                selectedIndex = i;
                                selectedUrl = selectedStream.getQuality();
                                lastStreamName = selectedUrl;
                                matched = true;
                                break;
                            }
                        }
                        // The last-stream fallback runs only if selectedUrl is still null or
                        // empty, as loadChannel leaves it.
                        if (selectedUrl == null || selectedUrl.equals("")) {

                            selectedIndex = channelGroup.getStreams().size() - 1;
                            selectedStream = channelGroup.getStreams().get(channelGroup.getStreams().size() - 1);
                            selectedUrl = selectedStream.getQuality();
                            lastStreamName = selectedUrl;
                        }
                    }
                }
            }
        }
        // Rebuilds the grid from the streams, marking only selectedIndex as selected; with no
        // streams the grid keeps its current state.
        List<StreamItem> listStream = new ArrayList<>();
        if (channelGroup != null) {
            if (channelGroup.getStreams() != null) {
                if (channelGroup.getStreams().size() > 0) {
                    for (int i = 0; i < channelGroup.getStreams().size(); i++) {
                        if (i == selectedIndex) {
                            listStream.add(new StreamItem(
                                    channelGroup.getStreams().get(i).getQuality(),
                                    channelGroup.getStreams().get(i).getTitle(),
                                    channelGroup.getStreams().get(i).getRequireLogin(),
                                    channelGroup.getStreams().get(i).getPackages(),
                                    true));
                        } else {
                            listStream.add(new StreamItem(
                                    channelGroup.getStreams().get(i).getQuality(),
                                    channelGroup.getStreams().get(i).getTitle(),
                                    channelGroup.getStreams().get(i).getRequireLogin(),
                                    channelGroup.getStreams().get(i).getPackages(),
                                    false));
                        }
                    }
                    qualityGrid.setVisibility(View.VISIBLE);
                    StreamAdapter streamAdapter = new StreamAdapter(context, listStream);
                    qualityGrid.setAdapter(streamAdapter);
                    qualityGrid.setOnItemClickListener(new StreamItemClickListener(this));
                }
            }
        }
    }

    /**
     * Equal capabilities with a live player only restore playback. Any change, including the first
     * report while audioTrack is still null, stores the new value and releases the player, which
     * is rebuilt on the next resume or stream load.
     */
    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        boolean audioFormatsMatch = audioCapabilities.equals(audioTrack);
        if (player != null && audioFormatsMatch) {
            if (player != null) {
                player.restorePlayback();
            }
            return;
        }

        audioTrack = audioCapabilities;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Restores the pause icon if playback was stopped, ends any connection error state and shows
     * loading before checking the chosen stream.
     */
    public final void selectStream(int index) {
        if (playPauseButton != null && playPauseButton.getVisibility() == View.VISIBLE &&
                player != null && !player.getPlayWhenReady()) {
            playPauseButton.setBackgroundResource(R.drawable.pausevideo);
            ObjectAnimator animatorPause2 = ObjectAnimator.ofFloat(pauseOverlay, "alpha", 1f, 0f);
            animatorPause2.setDuration(150);
            animatorPause2.start();
        }
        if (bufferingTimer != null) {
            bufferingTimer.cancel();
            bufferingTimer = null;
            connectLayout.setVisibility(View.GONE);
            if (surfaceView != null) surfaceView.setBackgroundColor(Color.alpha(0));
        }
        if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        if (channelGroup != null) {
            // A stream that requires login is refused with a toast when the session has no access
            // token; the loading bar stays visible.
            if (((ChannelStream) channelGroup.getStreams().get(index)).getRequireLogin() == 1) {
                if (AppSession.getInstance().getAccessToken().equals("")) {
                    Toast.makeText(context, context.getResources().getString(R.string.msg_loginlive), 1000).show();
                    return;
                }
            }

            // A stream that lists packages opens the VIP dialog and leaves the current selection
            // unchanged.
            if (((ChannelStream) channelGroup.getStreams().get(index)).getPackages().size() > 0) {
                loadingBar.setVisibility(View.GONE);
                notPlayText.setText(context.getResources().getString(R.string.updateaccountvip));
                notPlayText.setVisibility(View.VISIBLE);
                showVipDialog();
                return;
            }
        }
        selectedIndex = index;
        if (channelGroup != null) {
            selectedStream = channelGroup.getStreams().get(selectedIndex);
        }

        // Remembering the quality as lastStreamName makes setupQualityList prefer it on later
        // channels.
        if (selectedStream != null) {
            selectedUrl = selectedStream.getQuality();
            lastStreamName = selectedUrl;
        }
        // Unlike setupQualityList, grid clicks here go to QualityItemClickListener.
        List<StreamItem> listStream = new ArrayList<>();
        if (channelGroup.getStreams() != null) {
            if (channelGroup.getStreams().size() > 0) {
                for (int i = 0; i < channelGroup.getStreams().size(); i++) {
                    if (i == selectedIndex) {
                        listStream.add(new StreamItem(
                                channelGroup.getStreams().get(i).getQuality(),
                                channelGroup.getStreams().get(i).getTitle(),
                                channelGroup.getStreams().get(i).getRequireLogin(),
                                channelGroup.getStreams().get(i).getPackages(),
                                true));
                    } else {
                        listStream.add(new StreamItem(
                                channelGroup.getStreams().get(i).getQuality(),
                                channelGroup.getStreams().get(i).getTitle(),
                                channelGroup.getStreams().get(i).getRequireLogin(),
                                channelGroup.getStreams().get(i).getPackages(),
                                false));
                    }
                }
                qualityGrid.setVisibility(View.VISIBLE);
                StreamAdapter streamAdapter = new StreamAdapter(context, listStream);
                qualityGrid.setAdapter(streamAdapter);
                qualityGrid.setOnItemClickListener(new QualityItemClickListener(this));
            }
        }
        fetchStreamUrl();
    }

    /**
     * Cleared by loadChannel and set by loadAds.
     */
    boolean qualityChecked = false;
    /**
     * Ad level sent with the ad request: 1 for the primary flag, 2 for the secondary flag, 3 for
     * neither.
     */
    int qualityMode = 0;
    boolean vipShowing = false;
    private final String liveTvTag = "LIVE_TV_MEDIA_PLAYER";
    ChannelGroup channelGroup;
    ChannelStream selectedStream;
    ChannelSelector channelSelector;
    LinearLayout numberLayout;
    boolean ready = false;
    boolean channelChanging = false;
    /**
     * The quality the viewer last chose, kept across channel loads so setupQualityList can match
     * it first.
     */
    String lastStreamName = "";

    final void submitChannelNumber() {
        // Slot i adds its digit times 10^i and placeholders are skipped; -1 means no digit was
        // typed. For ["2","1","- "] the value is 2 + 10 = 12, which selects list position 11.
        int concatenatedDigits = -1;
        for (int i = 0; i < digitCount; i++) {
            if (!digitBuffer[i].trim().equals("-")) {
                if (concatenatedDigits == -1) {
                    concatenatedDigits = 0;
                }
                concatenatedDigits += Integer.parseInt(digitBuffer[i].trim())
                        * (int) Math.pow(10, i);
            }
        }

        if (concatenatedDigits != -1) {
            // 0 or a number larger than the channel count shows a "not found" toast and changes
            // nothing.
            if (concatenatedDigits == 0 || concatenatedDigits - 1 >= slideshowFragment.getChannels().size()) {
                Toast.makeText(context, context.getResources().getString(R.string.not_find_channel), Toast.LENGTH_SHORT).show();
            } else {
                // Selects the channel, then moves the slideshow highlight to it; the cast requires
                // the fragment to be a SlideshowChannelController.
                onChannelSelected(((ChannelGroup) slideshowFragment.getChannels().get(concatenatedDigits - 1)).getId(),
                        ((ChannelGroup) slideshowFragment.getChannels().get(concatenatedDigits - 1)).getName());
                ((SlideshowChannelController) slideshowFragment).setSelectedPosition(concatenatedDigits - 1);
                slideshowFragment.refreshSelection();
                numberAfter.setText(Integer.toString(concatenatedDigits));
                numberAfter.setVisibility(View.VISIBLE);
                if (numberInputTimer != null) {
                    numberInputTimer.cancel();
                }
                numberInputTimer = new NumberInputTimer(this).start();
            }
        }

        // The buffer is cleared and the panel closed whether or not a channel was found;
        // typedDigits is reset when the next digit reopens the panel.
        for (int i = 0; i < digitCount; i++) {
            digitBuffer[i] = "- ";
        }
        numberLayout.setVisibility(View.GONE);
    }

    /**
     * Fades the control row out over 350 ms and moves focus to the number field, so key events no
     * longer land on the hidden controls.
     */
    final void hideControls() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(((Activity) context).findViewById(R.id.linearshow), "alpha", 1f, 0f);
        animator.setDuration(350);
        animator.start();
        controlsVisible = false;
        numberInput.setFocusable(true);
        numberInput.requestFocus();
    }

    private boolean isNumberPanelVisible() {
        return numberLayout.getVisibility() == View.VISIBLE;
    }

    // Shows the "no connection" state and replaces the loading timer.
    static void showDisconnected(LiveTVPlayerActivity activity) {
        // Also dismisses any VIP dialog, hides the play button and loading bar, and ends the
        // buffering timer, so the connection layout is the only state shown.
        activity.notPlayText.setVisibility(View.GONE);
        activity.connectLayout.setVisibility(View.VISIBLE);
        if (activity.vipDialog != null) {
            activity.vipDialog.dismiss();
        }
        if (activity.playPauseButton != null) {
            activity.playPauseButton.setVisibility(View.GONE);
        }
        if (activity.loadingBar != null) {
            activity.loadingBar.setVisibility(View.GONE);
        }
        if (activity.bufferingTimer != null) {
            activity.bufferingTimer.cancel();
            activity.bufferingTimer = null;
        }
        activity.loadingTimer = null;
        // The reference was just cleared, so a new LoadingTimer is always created here.
        if (activity.loadingTimer == null) {
            activity.loadingTimer = new LoadingTimer(activity);
        }
    }

    /**
     * Pairs with showVipDialog, which sets the flag.
     */
    static void clearVipShowing(LiveTVPlayerActivity activity) {
        activity.vipShowing = false;
    }

    // Binds the surface and play/pause button, then starts a new player.
    static void initPlayer(LiveTVPlayerActivity activity) {
        // Both views are looked up here, so resumePlayer and the click handlers work only after
        // this has run once.
        activity.surfaceView = (VideoSurfaceView) ((Activity) activity.context).findViewById(R.id.surface_view);
        activity.playPauseButton = (ImageButton) ((Activity) activity.context).findViewById(R.id.imagepauseplay);
        if (activity.finishing) {
            activity.finish();
        } else {
            // Always builds a new player and overwrites the field; fetchStreamUrl releases and
            // nulls the previous one before requesting the stream.
            activity.player = new ExoMediaPlayer(activity.createPlayer());
            activity.player.addListener((PlayerEventListener) activity.context);
            activity.player.prepare();
            activity.player.setSurface(activity.surfaceView.getHolder().getSurface());
            activity.player.setPlayWhenReady(true);
            activity.surfaceView.setOnTouchListener(new SurfaceTouchListener(activity));
            activity.playPauseButton.setOnClickListener(new PlayPauseClickListener(activity));
        }
    }

    static void clearFinishing(LiveTVPlayerActivity activity) {
        // Lets resumePlayer and initPlayer build players again after onStop set the flag.
        activity.finishing = false;
    }

    static void clearChannelChanging(LiveTVPlayerActivity activity) {
        // loadChannel sets this flag, and exitPlayer also clears it.
        activity.channelChanging = false;
    }

    static void markReady(LiveTVPlayerActivity activity) {
        // exitPlayer sets it back to false.
        activity.ready = true;
    }

    // Builds the ad request from the session values and the channel's level, then loads the ad.
    static void loadAds(LiveTVPlayerActivity activity) {
        // Hides the controls and marks the quality check as done before the request.
        activity.hideControls();
        activity.qualityChecked = true;
        // Without a channel selector, qualityMode keeps its previous value, initially 0.
        if (activity.channelSelector != null) {
            int primaryFlag = activity.channelSelector.getPrimaryFlag();
            int secondaryFlag = activity.channelSelector.getSecondaryFlag();
            if (primaryFlag == 1) {
                activity.qualityMode = 1;
            } else if (secondaryFlag == 1) {
                activity.qualityMode = 2;
            } else {
                activity.qualityMode = 3;
            }
        }
        // The session values and the level are joined as is; with primary 0 and secondary 1 the
        // request ends in "2".
        String adRequest = String.valueOf(AppSession.getInstance().adHost)
                + AppSession.getInstance().adPath
                + AppSession.getInstance().adQuery
                + AppSession.getInstance().getUserId()
                + AppSession.getInstance().adLevelKey
                + activity.qualityMode;
        // A new loader is created on every call, with AdsLoadCallback receiving the result for
        // this activity.
        activity.adsLoader = new VastAdLoader(activity.context, new AdsLoadCallback(activity));
        activity.adsLoader.requestAds(adRequest);
    }
}
