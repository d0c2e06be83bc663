package net.renretia.ottbox.ui.activity;

import common.BaseActivity;
import a.AnimationType;
import a.ViewAnimator;
import a.ApiConstants;
import a.Analytics;
import a.DeviceInfo;
import a.NetworkUtils;
import a.EpisodeFragment;
import a.RelatedFragment;
import a.LoadingDialog;
import a.DialogAction;
import a.WatchHistoryManager;
import a.ConnectivityUtils;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentFrameLayout;
import android.support.percent.PercentRelativeLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.Item_Bitrate;
import net.renretia.ottbox.models.PlayerStateEvent;
import net.renretia.ottbox.models.VODItem_DetailInfo;
import net.renretia.ottbox.models.VODItem_Episode;
import net.renretia.ottbox.models.VODItem_RelatedVOD;
import net.renretia.ottbox.models.WatchHistoryItem;
import net.renretia.ottbox.ui.customui.MediaControlView;
import net.renretia.ottbox.ui.customui.VideoPlayerView;

public class PlayerActivity extends BaseActivity implements MediaPlayer.OnCompletionListener{
    //region View declare
    // video view
    VideoPlayerView videoPlayer;

    // Media Control
    MediaControlView mediaControl;

    // Fragment
    private EpisodeFragment episodeFragment;
    private RelatedFragment relatedFragment;

    // containers
    private PercentRelativeLayout bottomContainer;
    private PercentFrameLayout aroundBitrateContainer;
    private LinearLayout mainBitrateContainer, bitrateContainer;
    private FrameLayout mediaContainer;
    private FrameLayout relatedContainer;
    FrameLayout episodeContainer, episodeContainerFl;
    private FrameLayout backgroundLayout;

    // text views
    TextView episodeText;

    //endregion

    //region VOD, bitrate variables
    // flags
    private boolean hasSavedProgress = false;

    // flag cho do xem vod
    private int dropOffMarks[];

    // episodes/bitrates
    ArrayList<VODItem_Episode> episodeList;
    int episodeIndex = 0;

    ArrayList<Item_Bitrate> bitrateList;
    int lastBitrateIndex = 0;
    int resumePosition = 0;

    WatchHistoryItem savedProgress;
    VODItem_DetailInfo detailInfo;
    ArrayList<Button> bitrateButtons = new ArrayList<Button>();

    private boolean needsFreshPlay = false;

    //endregion

    // region MODE AND CONTROL FLAGS
    boolean episodeMode = false;
    boolean bitrateMode = false;

    boolean isInitialEpisode = true;

    private boolean bottomCanShow = true;
    private boolean bottomCanHide = true;

    // duration user hoat dong
    boolean userActive = false;

    boolean digitPressed = false;
    boolean controlsEnabled = true;

    boolean suppressBitrate = false;

    private boolean backConsumed = false;
    boolean pausedByUser = false;


    // thoi gian control mo
    long lastShownAt = -1;

    //seek position
    long lastSeekPosition = -1;

    // count down khi tu` dong an control

    int hideCountdown = 0;
    boolean controlsVisible = false;

    // dieu khien phim phim
    private String videoUrl;
    String digitBuffer = "";

    private boolean focusOnRelated = true;
    // endregion

    //region Handler declare

    Handler handler = new Handler();

    Handler hideHandler = new Handler();
    Runnable hideRunnable = new HideRunnable(this);

    Runnable idleRunnable = new IdleRunnable(this);

    Handler digitHandler = new Handler();

    Runnable digitRunnable = new DigitRunnable(this);

    //endregion

    //region Receiver
    IntentFilter screenFilter;
    BroadcastReceiver screenReceiver = new ScreenReceiver(this);

    IntentFilter networkFilter;
    BroadcastReceiver networkReceiver = new NetworkReceiver(this);

    //endregion

    // Uri cho video
    private Uri videoUri;

    // region METHOD HEPFULL
    private void checkSavedProgress() {
        // When progress is stored, playback waits for the resume dialog's choice. Otherwise
        // needsFreshPlay makes initViews start playback directly.
        savedProgress = WatchHistoryManager.getProgress(detailInfo.getId());
        if (savedProgress == null)
            hasSavedProgress = false;
        else
            hasSavedProgress = true;
        if (hasSavedProgress) {
            showResumeDialog(savedProgress);
            needsFreshPlay = false;
        } else {
            needsFreshPlay = true;
        }
    }

    private void saveProgress() {
        WatchHistoryManager.saveProgress(detailInfo, resumePosition, episodeIndex);
    }

    private void initViews() {
        //region Player
        videoPlayer.setOnInfoListener(new InfoListener(this));
        videoPlayer.setOnClickButtonNavigation(new ButtonNavigationListener(this));
        videoPlayer.setOnProcessErrorPlayer(new ErrorListener(this));
        videoPlayer.setOnCompletionListener(this);
        //endregion

        //region attach media control
        mediaControl = ((MediaControlView) findViewById(R.id.mediacontrol_view));
        mediaControl.setButtonClickListener(new ButtonClickListener(this));
        updateTitles();
        updateEpisodeTitle();
        videoPlayer.setMediaControlView(mediaControl);
        videoPlayer.setFocusable(false);
        //endregion

        // region find views
        episodeText = ((TextView) findViewById(R.id.episode_tv));

        relatedContainer = (FrameLayout) findViewById(R.id.main_related_container);
        episodeContainer = (FrameLayout) findViewById(R.id.main_episode_container);
        episodeContainerFl = (FrameLayout) findViewById(R.id.episode_container_fl);
        bottomContainer = (PercentRelativeLayout) findViewById(R.id.media_bottom_container);

        mediaContainer = (FrameLayout) findViewById(R.id.media_container);

        aroundBitrateContainer = (PercentFrameLayout) findViewById(R.id.around_bitrate_container);
        mainBitrateContainer = (LinearLayout) findViewById(R.id.main_bitrate_container);
        bitrateContainer = (LinearLayout) findViewById(R.id.bitrate_container);
        // endregion

        // region apply display

        sizeRelatedContainer();
        adjustBottomMargin();

        // endregion

        // region attach logic


        buildBitrateButtons();
        loadEpisodes();
        // This relies on checkSavedProgress having run before initViews, as onCreate orders it.
        if (needsFreshPlay) {
            playVideo();
        }
        showError(R.string.error_vieo);
        // endregion

    }

    final void playVideo() {
        buildVideoUri();
        videoPlayer.setVideoUri(videoUri);
        // A position of 0 means play from the start without a seek.
        if (resumePosition != 0) {
            videoPlayer.seekTo(resumePosition);
        }

    }

    private void buildVideoUri() {
        // Stream URLs other than .mp4 get the device id and network type added with "&", so the
        // URL is expected to already carry a query string. The parameters are appended to the
        // stored videoUrl itself, so each call on the same URL appends them again.
        if (!videoUrl.contains(".mp4")) {
            videoUrl = videoUrl + "&did=" + DeviceInfo.ANDROID_ID + "&nettype=" + NetworkUtils.getInstance().getNetworkType();
        }
        videoUri = Uri.parse(videoUrl);
    }

    private void updateEpisodeTitle() {
        if (detailInfo.getEpisodeType() != 1) {
            mediaControl.hideEpisode();
        } else {
            // Shown only for episode type 1. Example: index 2 of 10 episodes reads "(… 3/10)".
            String episode = "(" + getString(R.string.content3_tv) + " " + (episodeIndex + 1) + "/" + detailInfo.getEpisodes().size() + ")";
            mediaControl.setEpisode(episode);
        }
    }

    private void createFragments() {
        episodeFragment = EpisodeFragment.newInstance(this,
                detailInfo.getEpisodes(),
                episodeIndex,
                detailInfo.getEpisodeType());
        episodeFragment.setListener(new FragmentListener(this));
        // The fragment gets its own list holding the related items.
        ArrayList<VODItem_RelatedVOD> relatedList = new ArrayList<>();
        relatedList.addAll(detailInfo.getRelatedVods());
        relatedFragment = RelatedFragment.newInstance(relatedList, PlayerActivity.this);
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

    private void buildBitrateButtons() {

        bitrateList = detailInfo.getEpisodes().get(episodeIndex).getBitrates();
        // The last bitrate is taken as the current one and is highlighted. With an empty list this
        // becomes -1, which is why focusLastBitrate checks the size first.
        lastBitrateIndex = bitrateList.size() - 1;
        for (int i = 0; i < bitrateList.size(); i++) {
            Button btn = (Button) getLayoutInflater()
                    .inflate(R.layout.cardview_vod_bitrate, bitrateContainer, false);
            btn.setText(bitrateList.get(i).getName());
            btn.setFocusable(true);
            // Every button requests focus in turn, so the last one added ends up focused.
            btn.requestFocus();
            btn.setOnClickListener(new BitrateClickListener(this, i));
            if (i == lastBitrateIndex) {
                btn.setTextColor(getResources().getColor(R.color.text_color_highlight));
            }
            // Button positions match the bitrateList indexes, and BitrateClickListener relies on
            // that through its index i.
            bitrateButtons.add(i, btn);
            bitrateContainer.addView(btn);
        }
    }

    private void rebuildBitrateButtons() {
        // Both the views and the list must be emptied before rebuilding, because
        // buildBitrateButtons adds from index 0 again.
        bitrateContainer.removeAllViews();
        bitrateButtons.clear();
        buildBitrateButtons();
    }

    final void focusLastBitrate() {
        if (bitrateButtons.size() > 0) {
            // Focus goes to the bitrate marked as current.
            bitrateButtons.get(lastBitrateIndex).requestFocus();
        }
    }

    private void sizeRelatedContainer() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int relatedHeight = metrics.heightPixels / 4;
        ViewGroup.LayoutParams relatedParams = relatedContainer.getLayoutParams();
        relatedParams.width = metrics.widthPixels;
        // Height is a quarter of the screen plus the padding dimension plus 30 px. Example: on
        // 1080 px that is 270 + padding + 30.
        relatedParams.height = (int) (getResources().getDimension(R.dimen.padding_horizontal_relate_container) + 30) + relatedHeight;
        relatedContainer.setLayoutParams(relatedParams);
    }

    private void adjustBottomMargin() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int bottomContainerHeight = metrics.heightPixels / 4;
        ViewGroup.MarginLayoutParams paramsBottom = (ViewGroup.MarginLayoutParams) bottomContainer.getLayoutParams();
        // A negative bottom margin of a quarter screen height pushes the container below the
        // screen edge. Example: 1080 px high gives a margin of -270. translateUp and translateDown
        // move it in and out from there.
        paramsBottom.setMargins(0, 0, 0, -bottomContainerHeight);
        bottomContainer.setLayoutParams(paramsBottom);
    }

    final void disableControlFocus() {
        setBitrateButtonsFocusable(false);
        mediaControl.setFocusAllButton(false);
        // relatedFragment is null until createFragments has run.
        if (relatedFragment != null) {
            relatedFragment.getContentView().setFocusable(false);
        }
    }

    private void enableControlFocus() {
        if (relatedFragment != null) {
            relatedFragment.getContentView().setFocusable(true);
        }
        setBitrateButtonsFocusable(true);
        mediaControl.setFocusAllButton(true);
    }

    private void scheduleAutoHide() {
        handler.postDelayed(idleRunnable, 3000);
    }

    final void computeDropOffMarks() {
        dropOffMarks = new int[3];
        // Duration is in milliseconds and is cut down to whole seconds before the marks are taken.
        // Example: 5,400,000 ms gives 5400 s and marks at 1350, 2700 and 4050 s. trackDropOff
        // compares against these seconds, and it returns early until this array exists.
        int duration = this.videoPlayer.getDuration() / 1000;
        dropOffMarks[0] = (int) (duration * 0.25);
        dropOffMarks[1] = (int) (duration * 0.5);
        dropOffMarks[2] = (int) (duration * 0.75);
    }
    //endregion

    //region Animation methods
    private void showResumeDialog(final WatchHistoryItem progress) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setOnCancelListener(new CancelListener(this));
        DialogAction cancel = DialogAction.create(getString(R.string.lbl_cancel), new CancelActionListener(this));
        DialogAction ok = DialogAction.create(getString(R.string.countinue), new ResumeListener(this, progress));
        // The stored episode index is shown 1-based, with its position formatted by formatTime.
        showDialog(getResources().getString(R.string.content_tv) + " \"" + detailInfo.getVnTitle() + "\" \n" + getResources().getString(R.string.content3_tv) + " " + (progress.getEpisodeIndex() + 1) + " " + getResources().getString(R.string.content2_tv) + " " + formatTime(progress.getPosition()) + " ?", cancel, ok);
    }

    private void fadeInUp(View view) {
        ViewAnimator.animate(AnimationType.FadeInUp).duration(100).listener(new FadeInUpListener(this, view)).start(view);
    }

    private void fadeOutDown(View view) {
        ViewAnimator.animate(AnimationType.FadeOutDown).duration(100).listener(new FadeOutDownListener(this, view)).start(view);
    }

    private void fadeIn(View v) {
        ViewAnimator.animate(AnimationType.FadeIn).duration(300).start(v);

    }

    private void fadeOut(View v) {
        ViewAnimator.animate(AnimationType.FadeOut).duration(300).listener(new FadeOutListener(this, v)).start(v);
    }

    private void fadeInShort(View v) {
        ViewAnimator.animate(AnimationType.FadeIn).duration(150).start(v);

    }

    private void fadeOutShort(View v) {
        ViewAnimator.animate(AnimationType.FadeOut).duration(150).listener(new FadeOutShortListener(this, v)).start(v);
    }


    private void translateDown(final View layout) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_down);
        layout.setAnimation(animation);
    }

    private void translateUp(final View layout) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_up);
        layout.setAnimation(animation);
    }

    //endregion

    final void scheduleHide(boolean show) {
        if (show) {
            hideHandler.postDelayed(hideRunnable, 6000);
        } else {
            // Hiding also resets the countdown and the shown time. onResume calls false then true,
            // so only one hideRunnable is left pending.
            hideHandler.removeCallbacks(hideRunnable);
            hideCountdown = 0;
            lastShownAt = -1;
        }
    }

    private void setBitrateButtonsFocusable(boolean focusable) {
        int count = bitrateContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = bitrateContainer.getChildAt(i);
            if (focusable) {
                if (child instanceof Button) {
                    child.setFocusable(true);
                }
            } else {
                if (child instanceof Button) {
                    child.setFocusable(false);
                }
            }
        }
    }

    final void setControlsVisible(boolean show) {
        controlsVisible = show;
        if (show) {
            backgroundLayout.setVisibility(View.VISIBLE);
            fadeIn(backgroundLayout);
            relatedContainer.setVisibility(View.VISIBLE);
            fadeInUp(bottomContainer);
            enableControlFocus();
            mediaControl.showControls();

            // Showing the controls starts the 3 s auto-hide.
            scheduleAutoHide();
        } else {
            backgroundLayout.setVisibility(View.GONE);
            disableControlFocus();
            mediaControl.hideControls();

            fadeOut(backgroundLayout);
            fadeOutDown(bottomContainer);
            relatedContainer.setVisibility(View.GONE);
            setBottomVisible(false);
        }
    }

    private void setBottomVisible(boolean show) {
        if (show) {
            // bottomCanShow and bottomCanHide always hold opposite values after the first change.
            // Repeated calls for the same state are therefore no-ops, and each slide animation
            // runs once per change.
            if (bottomCanShow) {
                translateUp(bottomContainer);
                bottomCanShow = false;
                bottomCanHide = true;
            }
        } else {
            if (bottomCanHide) {
                translateDown(bottomContainer);
                bottomCanHide = false;
                bottomCanShow = true;
            }
        }

    }

    final void trackDropOff(long millis) {
        if (dropOffMarks == null) {
            return;
        }
        // Each mark is reported at most once: after it fires it is set to -1, and the != -1 checks
        // skip it from then on. Only one mark can fire per call, checked in order 25%, 50%, 75%.
        // So a jump past several marks reports them on the following calls, one per call. Example:
        // marks 50, 100, 150 and a position of 180 s fire 0.25, then 0.5, then 0.75 on three calls
        // in a row.
        long seconds = millis / 1000;
        double pos = -1;
        if (seconds >= dropOffMarks[0] && dropOffMarks[0] != -1) {
            pos = 0.25;
            dropOffMarks[0] = -1;
        } else if (seconds >= dropOffMarks[1] && dropOffMarks[1] != -1) {
            pos = 0.5;
            dropOffMarks[1] = -1;
        } else if (seconds >= dropOffMarks[2] && dropOffMarks[2] != -1) {
            pos = 0.75;
            dropOffMarks[2] = -1;
        }
        if (pos != -1) {
            try {
                Analytics.trackEvent(this, "media_player", "drop_off",
                        "play", detailInfo.getId(), pos);
                Log.d("DROPOFF", "POS " + pos);
            } catch (Exception ignored) {

            }
        }
    }

    final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    //region Dialog
    private void showError(int msgId) {
        // intentionally does nothing
    }
    final void showContinueDialog(int msgId) {
        DialogAction cancel = DialogAction.create(getString(R.string.lbl_cancel), null);
        DialogAction ok = DialogAction.create(getString(R.string.countinue), new ContinueListener(this));
        showDialog(getString(msgId), cancel, ok);
    }
    //endregion

    final void selectBitrate(int selectedIndex) {
        // Every child of bitrateContainer is cast to Button, so the container must hold only
        // buttons. All texts are reset to the normal colour before the new stream is requested.
        int count = bitrateContainer.getChildCount();
        for (int j = 0; j < count; j++) {
            Button child = (Button) bitrateContainer.getChildAt(j);
            child.setTextColor(getResources().getColor(R.color.text_color_main));
        }
        Item_Bitrate selectBitrate = bitrateList.get(selectedIndex);
        // The current position is passed along so the new bitrate continues from the same point.
        changeBitrate(selectBitrate.getId(), getCurrentPosition(), selectedIndex);
        mediaControl.showControls();
        enableControlFocus();
        scheduleAutoHide();
        setBitrateVisible(false);
    }

    /**
     * Takes milliseconds and rounds down to whole seconds. Example: 3,725,000 gives "1:02:05" and
     * 125,000 gives "02:05". Hours are not wrapped.
     */
    private String formatTime(int time) {
        time = time / 1000;
        int sec = time % 60;
        int min = (time / 60) % 60;
        int hour = time / 3600;
        String s = (hour > 0) ? String.format("%d:%02d:%02d", hour, min, sec) : String.format("%02d:%02d", min, sec);
        return s.toString();
    }
    //endregion

    //region Activity Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player);
        backgroundLayout = (FrameLayout) findViewById(R.id.background_fl);
        networkFilter = new IntentFilter("com.renretia.box.NETWORK_CHANGE");
        screenFilter = new IntentFilter("android.intent.action.SCREEN_ON");
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        registerReceiver(networkReceiver, networkFilter);
        registerReceiver(screenReceiver, screenFilter);
        // detailInfo and videoUrl come from the intent, and everything below uses them, so this
        // must run first. The fragments must exist before they are shown.
        readIntent();
        // region Dialog
        checkSavedProgress();
        // endregion

        // region init view
        initViews();
        // endregion

        // region Fragment
        createFragments();
        // endregion

        // region show fragment
        showRelatedFragment();
        showEpisodeFragment();

        //endregion

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        unregisterReceiver(screenReceiver);
        // Listeners are told the player is no longer active.
        EventBus.getDefault().post(new PlayerStateEvent(false));
        Log.d("CHECK_HIEN", "ONDESTROY");

        // Progress is saved only while a network connection is present.
        if (ConnectivityUtils.isConnected(PlayerActivity.this))
            saveProgress();

        releasePlayer();
    }

    // region HANDLER INPUT
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean consumed = false;
        userActive = true;
        handler.removeCallbacks(idleRunnable);
        // Any key press pushes the idle timeout out to 10 s. Showing the controls schedules it
        // after only 3 s.
        handler.postDelayed(idleRunnable, 10000);

        if (episodeMode) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_BACK) {
                // Set on key-down so that the matching BACK key-up in onKeyUp is swallowed.
                // Otherwise that key-up would also hide the controls or finish the activity.
                // onKeyUp clears it again.
                backConsumed = true;
                setEpisodeVisible(false);
                if (controlsVisible) {
                    mediaControl.showControls();
                    enableControlFocus();
                } else {
                    disableControlFocus();
                    mediaControl.hideControls();
                }
                if (controlsVisible) {
                    scheduleAutoHide();
                }
                consumed = true;
            } else if (((keyCode >= KeyEvent.KEYCODE_0) && (keyCode <= KeyEvent.KEYCODE_9)) || ((keyCode >= KeyEvent.KEYCODE_NUMPAD_0) && (keyCode <= KeyEvent.KEYCODE_NUMPAD_9))) {
                digitPressed = true;
                // While the field is empty, a leading 0 is dropped, so the buffer never starts
                // with zero. Example: pressing 0, 1, 2 gives "12".
                if (episodeText.getText().equals("") || episodeText.getText().length() == 0) {
                    if (!(keyCode == KeyEvent.KEYCODE_0 || keyCode == KeyEvent.KEYCODE_NUMPAD_0)) {
                        digitBuffer = digitBuffer + String.valueOf(event.getNumber());
                        episodeText.setText(digitBuffer);
                    }
                } else {
                    digitBuffer = digitBuffer + String.valueOf(event.getNumber());
                    episodeText.setText(digitBuffer);
                }
                digitHandler.postDelayed(digitRunnable, 5000);
                consumed = true;
            }
        }
        if (!consumed) {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        boolean consumed = false;
        // Volume keys are only swallowed on key-up. Their key-down still goes through onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // volume keys are consumed without further handling
            return true;
        }

        if (getWindow().getCurrentFocus() != null && !bitrateMode && !episodeMode && getWindow().getCurrentFocus() != null) {
            // The focused view is recognised by its toString containing the related card presenter
            // name. Focus on the related row slides the bottom panel up. Moving away slides it
            // back down once focusOnRelated has been cleared.
            if (getWindow().getCurrentFocus().toString().contains("HorizontalRelatedCardPresenter")) {
                setBottomVisible(true);
                focusOnRelated = false;
            } else {
                if (!focusOnRelated) {
                    setBottomVisible(false);
                }
            }
        }

        if (bitrateMode && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_BACK)) {
            setBitrateVisible(false);
            if (controlsVisible) {
                mediaControl.showControls();
                enableControlFocus();
            } else {
                disableControlFocus();
                mediaControl.hideControls();
            }
            if (controlsVisible) {
                scheduleAutoHide();
            }
            consumed = true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (backConsumed) {
                    backConsumed = false;
                    consumed = true;
                } else {
                    // BACK closes the activity only when no overlay is open. With the controls
                    // visible, it hides them instead and cancels the idle timer.
                    if (!(controlsVisible || bitrateMode || episodeMode)){
                        finish();
                    }
                    if (controlsVisible) {
                        handler.removeCallbacks(idleRunnable);
                        userActive = false;
                        setControlsVisible(false);
                        consumed = true;
                    }
                }
            }
            // Any other key-up opens the controls, but only once the player is prepared and
            // nothing else is showing or suppressed.
            if (!consumed && !(controlsVisible || episodeMode || bitrateMode || suppressBitrate) && videoPlayer != null && videoPlayer.isPrepared()) {
                setControlsVisible(true);
                consumed = true;
            }
            if (!consumed) {
                consumed = super.onKeyUp(keyCode, event);
            }

        }

        return consumed;
    }
    // endergion

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("CHECK_HIEN", "ONPAUSE");

        // bat play
        if (videoPlayer != null)
            resumePosition = this.getCurrentPosition();

        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
            resumePosition = this.getCurrentPosition();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        scheduleHide(false);
        scheduleHide(true);

        // A player that is not playing is put back at the position kept in onPause.
        if (videoPlayer != null && !videoPlayer.isPlaying()) {
            videoPlayer.seekTo(resumePosition);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("CHECK_HIEN", "ONSTOP");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //endregion

    //region Playback and selection
    public void readIntent() {
        if (getIntent() != null) {
            detailInfo = getIntent().getExtras().getParcelable("info");
            setVideoUrl(getIntent().getStringExtra("INIT_URL"));
            episodeIndex = getIntent().getIntExtra("INIT_EPISODE", 0);
        }
    }

    public void updateTitles() {
        // When both titles match after trimming, one title is shown instead of two.
        if (detailInfo.getVnTitle().trim().equals(detailInfo.getEnTitle().trim())) {
            mediaControl.setVNTitle(detailInfo.getTitle() + digitBuffer);
        } else {

            mediaControl.setVNTitle(detailInfo.getVnTitle() + digitBuffer);
            mediaControl.setENGTitle(detailInfo.getEnTitle() + digitBuffer);
        }

        mediaControl.setFavoriteStautus(detailInfo.getFavoriteStatus());
    }


    public void loadEpisodes() {
        episodeList = detailInfo.getEpisodes();
    }


    public void finishEpisodeSelection() {
        if (episodeMode) {
            rebuildBitrateButtons();
            if (episodeMode && !isInitialEpisode) {
                // digitBuffer holds the 1-based episode number typed on the remote, so 1 is
                // subtracted for the 0-based list. Integer.valueOf needs the buffer to hold digits
                // here.
                episodeFragment.selectItem(Integer.valueOf(digitBuffer) - 1);
                episodeFragment.scrollTo(Integer.valueOf(digitBuffer) - 1);
            }
            mediaControl.showControls();
            enableControlFocus();
            digitBuffer = "";
            episodeText.setText("");
            if (controlsVisible) {
                scheduleAutoHide();
            } else {
                setControlsVisible(true);
            }
            setEpisodeVisible(false);
        } else {
            rebuildBitrateButtons();
            mediaControl.showControls();
            enableControlFocus();
            episodeFragment.selectItem(episodeIndex);
            episodeFragment.scrollTo(episodeIndex);
            if (controlsVisible) {
                scheduleAutoHide();
            } else if (videoPlayer != null && videoPlayer.isPrepared()) {
                setControlsVisible(true);
            }
        }
    }

    public int getCurrentPosition() {
        // Returns 0 once releasePlayer has cleared the player.
        return videoPlayer != null ? videoPlayer.getCurrentPosition() : 0;
    }

    public void releasePlayer() {

        // Pending callbacks are removed before each handler and the player are dropped.
        if (handler != null) {
            handler.removeCallbacks(idleRunnable);
            handler = null;
        }
        if (digitHandler != null) {
            digitHandler.removeCallbacks(digitRunnable);
            digitHandler = null;
        }
        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
            hideHandler = null;
        }
        if (videoPlayer != null) {
            videoPlayer.stopPlayback();
            videoPlayer = null;
        }
    }

    public void reportVodView() {
        RenreTiaApplication.getDatabaseHelper().reportView(new ViewCountCallback(this), "vod", detailInfo.getId());
    }

    public void toggleFavorite() {
        // A favourite can only be toggled with a non-empty favourite id. Otherwise a toast is
        // shown.
        if (!TextUtils.isEmpty(detailInfo.getFavoriteId())) {
            RenreTiaApplication.getDatabaseHelper().toggleFavourite(ApiConstants.FAVORITE_TYPE, detailInfo.getFavoriteId(), new FavoriteCallback(this));
        } else {
            Toast.makeText(this, getString(R.string.favorite_error), Toast.LENGTH_SHORT).show();
        }
    }

    public void selectEpisode(int selectedEpisode, int resumePos) {
        // The last bitrate of the chosen episode is the default. Example: 3 bitrates gives index
        // 2.
        int bitrateIndex = (detailInfo.getEpisodes().get(selectedEpisode).getBitrates()).size() - 1;
        // episodeIndex must be set before loadStream, which reads it to pick the episode id.
        episodeIndex = selectedEpisode;
        loadStream(detailInfo.getEpisodes().get(selectedEpisode).getBitrates().get(bitrateIndex).getId(), resumePos, bitrateIndex);
    }

    public void setBitrateVisible(boolean show) {
        bitrateMode = show;
        if (show) {
            aroundBitrateContainer.setVisibility(View.VISIBLE);
            mainBitrateContainer.setVisibility(View.VISIBLE);
            bitrateContainer.setVisibility(View.VISIBLE);
            // All control focus is switched off first and then the bitrate buttons are re-enabled.
            // This keeps the D-pad inside the bitrate list.
            disableControlFocus();
            setBitrateButtonsFocusable(true);
            focusLastBitrate();
            fadeInShort(aroundBitrateContainer);
        } else {
            aroundBitrateContainer.setVisibility(View.GONE);
            mainBitrateContainer.setVisibility(View.GONE);
            bitrateContainer.setVisibility(View.GONE);
            setBitrateButtonsFocusable(false);
            fadeOutShort(aroundBitrateContainer);
        }
    }

    public void setEpisodeVisible(boolean show) {
        episodeMode = show;
        if (show) {
            episodeText.setVisibility(View.VISIBLE);
            episodeContainerFl.setVisibility(View.VISIBLE);
            episodeContainer.setVisibility(View.VISIBLE);
            disableControlFocus();
            episodeFragment.refreshList();
            fadeInShort(episodeContainer);
        } else {
            // Closing the episode list cancels any pending commit of typed digits.
            digitHandler.removeCallbacks(digitRunnable);
            fadeOutShort(episodeContainer);
            episodeText.setVisibility(View.GONE);
            episodeContainerFl.setVisibility(View.GONE);
            episodeContainer.setVisibility(View.GONE);
        }
    }

    public void changeBitrate(String id, int pos, int bitrateIndex) {
        updateEpisodeTitle();
        setLoadingView(null);
        RenreTiaApplication.getInstance();
        RenreTiaApplication.getDatabaseHelper().fetchStream(detailInfo.getId(), detailInfo.getEpisodes().get(episodeIndex).getId(), id, new BitrateSelectCallback(this, pos, bitrateIndex));
    }

    public void loadStream(String streamId, int resumePos, int bitrateIndex) {

        updateEpisodeTitle();
        setLoadingView(null);
        RenreTiaApplication.getInstance();
        RenreTiaApplication.getDatabaseHelper().fetchStream(detailInfo.getId(), detailInfo.getEpisodes().get(episodeIndex).getId(), streamId, new LoadStreamCallback(this, resumePos, bitrateIndex));
    }

    public void playEpisode(int selectedEpisode) {
        int bit = detailInfo.getEpisodes().get(selectedEpisode).getBitrates().size() - 1;
        episodeIndex = selectedEpisode;
        loadStream(detailInfo.getEpisodes().get(selectedEpisode).getBitrates().get(bit).getId(), 0, bit);
    }
    //endregion

    @Override
    public void onCompletion(MediaPlayer mp) {
        // tu dong play khi het movie
        try {
            Analytics.trackEvent(this, "media_player", "drop_off",
                    "play", detailInfo.getId(), 1.0);
            Log.d("DROPOFF", "POS 100");
        } catch (Exception ignored) {

        }

        // Playback wraps around. A single episode replays, and after the last episode the first
        // one starts again.
        if (episodeList.size() == 1) {
            playEpisode(0);

        } else {
            if (episodeIndex == episodeList.size() - 1) {
                playEpisode(0);
            } else {
                playEpisode(episodeIndex + 1);
            }
        }
    }
}
