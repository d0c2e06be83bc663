/*
 * Plays the episodes of one video title full screen and drives everything from remote keys.
 * onCreate registers the network and screen receivers, reads the title, first URL and episode from
 * the intent, and checks the watch history. With saved progress a resume dialog starts playback;
 * without it the intent's URL plays at once. Keys switch among three overlays: the controls, the
 * quality list and the episode list. The flags controlsVisible, bitrateMode and episodeMode track
 * them, and the hide timers and animation listeners read the same flags. A new episode or quality
 * is fetched through the API helper, and the callback then sets videoUrl and resumePosition and
 * calls playVideo.
 */
package net.renretia.ottbox.ui.activity;

import common.BaseActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import common.Constants;
import common.Analytics;
import common.ScreenUtils;
import common.DataStore;
import common.EpisodeFragment;
import common.RelatedFragment;
import android.app.ProgressDialog;
import common.DialogButton;
import common.WatchHistoryStore;
import common.TimeFormatter;
import common.ResponseCallback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import org.json.JSONObject;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.Item_Bitrate;
import net.renretia.ottbox.models.ScreenStateEvent;
import net.renretia.ottbox.models.VODItem_DetailInfo;
import net.renretia.ottbox.models.VODItem_Episode;
import net.renretia.ottbox.models.VODItem_RelatedVOD;
import net.renretia.ottbox.models.WatchHistoryItem;
import net.renretia.ottbox.ui.customui.MediaControlManager;
import net.renretia.ottbox.ui.customui.MediaControlView;
import net.renretia.ottbox.ui.customui.VideoPlayerView;

/**
 * The activity is its own completion listener, so onCompletion runs when an episode ends and
 * starts the next one.
 */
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
    /**
     * This is a 0-based index into detailInfo.getEpisodes(). It comes from the intent extra
     * INIT_EPISODE and is changed by selectEpisode and playEpisode. saveProgress stores it with
     * the position.
     */
    int episodeIndex = 0;

    /**
     * bitrateList holds the current episode's URL entries, one per quality. lastBitrateIndex is
     * the quality whose button is highlighted and gets focus when the list opens;
     * buildBitrateButtons sets it to the last entry.
     */
    ArrayList<Item_Bitrate> bitrateList;
    int lastBitrateIndex = 0;
    /**
     * This is the position in milliseconds that playVideo seeks to, and 0 means no seek. onPause,
     * the screen-off and network receivers and the stream callbacks write it, and onDestroy saves
     * it to history.
     */
    int resumePosition = 0;

    WatchHistoryItem savedProgress;
    VODItem_DetailInfo detailInfo;
    /**
     * Each button sits at the same index as its entry in bitrateList, so an index from a click or
     * a callback picks both. rebuildBitrateButtons empties it before it is filled again.
     */
    ArrayList<Button> bitrateButtons = new ArrayList<Button>();

    /**
     * This is true only when the history has no entry for the title, and then initViews plays at
     * once. Otherwise playback waits for a button in the resume dialog.
     */
    private boolean needsFreshPlay = false;

    //endregion

    // region MODE AND CONTROL FLAGS
    boolean episodeMode = false;
    /**
     * True while the quality list is open. setBitrateVisible sets it, and onKeyUp, the hide timers
     * and FadeOutShortListener read it.
     */
    boolean bitrateMode = false;

    /**
     * Only DigitRunnable sets this to false. After that, finishEpisodeSelection moves the episode
     * list's selection to a typed episode in episode mode.
     */
    boolean isInitialEpisode = true;

    /**
     * These two flags make setBottomVisible alternate: each slide direction runs once, then is
     * blocked until the other direction has run. The panel starts in the shown state, so the first
     * call that acts slides it down.
     */
    private boolean bottomCanShow = true;
    private boolean bottomCanHide = true;

    // duration user hoat dong
    boolean userActive = false;

    /**
     * Digit keys in episode mode set this to true, and DigitRunnable sets it back to false when
     * the typed number is applied.
     */
    boolean digitPressed = false;
    boolean controlsEnabled = true;

    /**
     * While this is true, onKeyUp does not bring up the controls on a key release.
     */
    boolean suppressBitrate = false;

    private boolean backConsumed = false;
    /**
     * The play/pause button sets this to true when it pauses and to false when it resumes. A
     * screen-off pause also sets it to false.
     */
    boolean pausedByUser = false;


    // thoi gian control mo
    long lastShownAt = -1;

    //seek position
    long lastSeekPosition = -1;

    // count down khi tu` dong an control

    int hideCountdown = 0;
    /**
     * This mirrors the last setControlsVisible call. The hide runnables read it, and so do the
     * fade listeners, which leave a view alone if the controls came back mid-animation.
     */
    boolean controlsVisible = false;

    // dieu khien phim phim
    private String videoUrl;
    /**
     * This holds the digits typed in the episode list, echoed in episodeText and parsed by
     * DigitRunnable. updateTitles also appends it to the titles, and it is empty when initViews
     * runs.
     */
    String digitBuffer = "";

    /**
     * This starts as true and turns false the first time a related card takes focus. After that, a
     * key release while focus is elsewhere slides the bottom panel down.
     */
    private boolean focusOnRelated = true;
    // endregion

    //region Handler declare

    Handler handler = new Handler();

    /**
     * hideRunnable runs on its own handler. onResume arms it through scheduleHide for 6 seconds
     * after the screen comes back.
     */
    Handler hideHandler = new Handler();
    Runnable hideRunnable = new HideRunnable(this);

    /**
     * idleRunnable is posted on handler. onKeyDown posts it for 10 seconds after each key, and
     * scheduleAutoHide posts it for 3 seconds.
     */
    Runnable idleRunnable = new IdleRunnable(this);

    /**
     * DigitRunnable is posted here 5 seconds after each digit. Each new digit cancels the pending
     * run first.
     */
    Handler digitHandler = new Handler();

    Runnable digitRunnable = new DigitRunnable(this);

    //endregion

    //region Receiver
    IntentFilter screenFilter;
    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver screenReceiver = new ScreenReceiver(this);

    IntentFilter networkFilter;
    /**
     * This receiver hears only the custom NETWORK_CHANGE action that onCreate puts in
     * networkFilter.
     */
    BroadcastReceiver networkReceiver = new NetworkReceiver(this);

    //endregion

    // Uri cho video
    private Uri videoUri;

    // region METHOD HEPFULL
    private void checkSavedProgress() {
        // Looks up the history by the title id and gets null when the title was never saved.
        savedProgress = WatchHistoryStore.find(this, detailInfo.getId());
        if (savedProgress == null)
            hasSavedProgress = false;
        else
            hasSavedProgress = true;
        // When progress exists, playback is left to the dialog buttons: CancelActionListener
        // starts from 0 and ResumeListener starts from the saved point.
        if (hasSavedProgress) {
            showResumeDialog(savedProgress);
            needsFreshPlay = false;
        } else {
            needsFreshPlay = true;
        }
    }

    /**
     * Saves whatever resumePosition and episodeIndex hold at the time. onDestroy calls it after
     * onPause has last refreshed the position from the player.
     */
    private void saveProgress() {
        WatchHistoryStore.save(this, detailInfo, resumePosition, episodeIndex);
    }

    /**
     * This needs detailInfo and videoUrl from readIntent and needsFreshPlay from
     * checkSavedProgress, so onCreate calls it after both. mediaControl is attached before
     * updateTitles and updateEpisodeTitle, which write into it.
     */
    private void initViews() {
        //region Player
        videoPlayer = (VideoPlayerView) findViewById(R.id.video_player_view);
        videoPlayer.setVisibility(View.VISIBLE);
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

        // The containers are looked up before sizeRelatedContainer, adjustBottomMargin and
        // buildBitrateButtons, because those three change these views.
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
        // On a fresh start resumePosition is still 0, so playVideo plays the intent's INIT_URL
        // from the beginning without seeking.
        if (needsFreshPlay) {
            playVideo();
        }
        showError(R.string.error_vieo);
        // endregion

    }

    /**
     * Callers set videoUrl and resumePosition first, and the stream callbacks do this in that
     * order. For example, resumePosition 90000 seeks to 1:30 right after the new URI is set.
     */
    final void playVideo() {
        buildVideoUri();
        videoPlayer.setVideoUri(videoUri);
        if (resumePosition != 0) {
            videoPlayer.seekTo(resumePosition);
        }

    }

    private void buildVideoUri() {
        // Stream URLs other than .mp4 get the device id and network type added with "&", so the
        // URL is expected to already carry a query string. The parameters go into the URI only,
        // so the stored videoUrl stays as it was set.
        String url = videoUrl;
        if (!videoUrl.contains(".mp4")) {
            url = videoUrl + "&did=" + ScreenUtils.deviceId + "&nettype=" + DataStore.getInstance().getNetworkType();
        }
        videoUri = Uri.parse(url);
    }

    private void updateEpisodeTitle() {
        // A series flag of 1 adds an episode label to the control bar. For example, episodeIndex 2
        // of 10 episodes shows "(<episode word> 3/10)". Any other flag clears the label.
        if (detailInfo.getSeriesFlag() != 1) {
            mediaControl.clearEpisode();
        } else {
            String episode = "(" + getString(R.string.content3_tv) + " " + (episodeIndex + 1) + "/" + detailInfo.getEpisodes().size() + ")";
            mediaControl.setEpisode(episode);
        }
    }

    private void createFragments() {
        // The episode list gets the current index and the series flag. The related videos are
        // copied into a new list before they go to their fragment.
        episodeFragment = EpisodeFragment.newInstance(this,
                detailInfo.getEpisodes(),
                episodeIndex,
                detailInfo.getSeriesFlag());
        episodeFragment.setListener(new FragmentListener(this));
        ArrayList<VODItem_RelatedVOD> relatedList = new ArrayList<>();
        relatedList.addAll(detailInfo.getRelatedVideos());
        relatedFragment = RelatedFragment.newInstance(relatedList, PlayerActivity.this);
    }


    /**
     * Puts the related fragment into its frame. onCreate calls this once, after createFragments
     * has built the fragment.
     */
    private void showRelatedFragment() {
        getFragmentManager().beginTransaction()
                .replace(R.id.related_container_fl, relatedFragment)
                .commit();
    }


    /**
     * Puts the episode fragment into episode_container_fl. That frame stays hidden until
     * setEpisodeVisible(true).
     */
    private void showEpisodeFragment() {
        getFragmentManager().beginTransaction()
                .replace(R.id.episode_container_fl, episodeFragment)
                .commit();
    }

    /**
     * Makes one button per URL entry of the episode at episodeIndex. The last entry becomes the
     * default: with 3 entries, lastBitrateIndex is 2 and button 2 is highlighted. An empty list
     * leaves lastBitrateIndex at -1 and adds no buttons, and focusLastBitrate checks the size for
     * that reason.
     */
    private void buildBitrateButtons() {

        bitrateList = detailInfo.getEpisodes().get(episodeIndex).getUrls();
        lastBitrateIndex = bitrateList.size() - 1;
        for (int i = 0; i < bitrateList.size(); i++) {
            Button btn = (Button) getLayoutInflater()
                    .inflate(R.layout.cardview_vod_bitrate, bitrateContainer, false);
            btn.setText(bitrateList.get(i).getName());
            btn.setFocusable(true);
            btn.requestFocus();
            btn.setOnClickListener(new BitrateClickListener(this, i));
            if (i == lastBitrateIndex) {
                btn.setTextColor(getResources().getColor(R.color.text_color_highlight));
            }
            // Adding at index i keeps each button at the same position as its bitrateList entry,
            // which BitrateClickListener and LoadStreamCallback rely on.
            bitrateButtons.add(i, btn);
            bitrateContainer.addView(btn);
        }
    }

    /**
     * The quality entries belong to one episode, so this runs whenever episodeIndex changes. Old
     * views and buttons are dropped first so none is left from the previous episode.
     */
    private void rebuildBitrateButtons() {
        bitrateContainer.removeAllViews();
        bitrateButtons.clear();
        buildBitrateButtons();
    }

    /**
     * This focuses the highlighted quality, or the default last one, when the quality list opens.
     */
    final void focusLastBitrate() {
        if (bitrateButtons.size() > 0) {
            bitrateButtons.get(lastBitrateIndex).requestFocus();
        }
    }

    /**
     * The width is the full screen, and the height is a quarter of the screen plus the padding
     * dimension plus 30 px. For example, a 1080 px screen gives 270 + padding + 30.
     */
    private void sizeRelatedContainer() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int relatedHeight = metrics.heightPixels / 4;
        ViewGroup.LayoutParams relatedParams = relatedContainer.getLayoutParams();
        relatedParams.width = metrics.widthPixels;
        relatedParams.height = (int) (getResources().getDimension(R.dimen.padding_horizontal_relate_container) + 30) + relatedHeight;
        relatedContainer.setLayoutParams(relatedParams);
    }

    /**
     * The negative bottom margin of a quarter of the screen height, -270 on a 1080 px screen,
     * pushes the bottom panel below the edge. The translate animations move it from there.
     */
    private void adjustBottomMargin() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int bottomContainerHeight = metrics.heightPixels / 4;
        ViewGroup.MarginLayoutParams paramsBottom = (ViewGroup.MarginLayoutParams) bottomContainer.getLayoutParams();
        paramsBottom.setMargins(0, 0, 0, -bottomContainerHeight);
        bottomContainer.setLayoutParams(paramsBottom);
    }

    /**
     * Removes focus from the quality buttons, the control buttons and the related list, so D-pad
     * moves stay inside whatever overlay is open. The related list is skipped until its fragment
     * exists.
     */
    final void disableControlFocus() {
        setBitrateButtonsFocusable(false);
        mediaControl.setFocusAllButton(false);
        if (relatedFragment != null) {
            relatedFragment.getListView().setFocusable(false);
        }
    }

    /**
     * Gives focus back to the related list, the quality buttons and the control buttons.
     */
    private void enableControlFocus() {
        if (relatedFragment != null) {
            relatedFragment.getListView().setFocusable(true);
        }
        setBitrateButtonsFocusable(true);
        mediaControl.setFocusAllButton(true);
    }

    /**
     * Posts idleRunnable for 3 seconds. It does not remove an earlier post, so a 10-second run
     * from onKeyDown can still be pending.
     */
    private void scheduleAutoHide() {
        handler.postDelayed(idleRunnable, 3000);
    }

    /**
     * Builds three marks in seconds from the duration. For example, a 3600000 ms video gives 3600
     * s and marks at 900, 1800 and 2700. InfoListener calls this on each first frame, so a new
     * episode or quality gets fresh marks.
     */
    final void computeDropOffMarks() {
        dropOffMarks = new int[3];
        int duration = this.videoPlayer.getDuration() / 1000;
        dropOffMarks[0] = (int) (duration * 0.25);
        dropOffMarks[1] = (int) (duration * 0.5);
        dropOffMarks[2] = (int) (duration * 0.75);
    }
    //endregion

    //region Animation methods
    private void showResumeDialog(final WatchHistoryItem progress) {
        // The progress dialog is created on first use, and cancelling it closes the screen.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setOnCancelListener(new CancelListener(this));
        DialogButton cancel = DialogButton.create(getString(R.string.lbl_cancel), new CancelActionListener(this));
        DialogButton ok = DialogButton.create(getString(R.string.countinue), new ResumeListener(this, progress));
        // The message holds the title in quotes, a 1-based episode number and the saved position.
        // For example, episode index 1 at 754000 ms reads as episode 2 at 12:34.
        showConfirmDialog(getResources().getString(R.string.content_tv) + " \"" + detailInfo.getTitleVietnamese() + "\" \n" + getResources().getString(R.string.content3_tv) + " " + (progress.getEpisodeIndex() + 1) + " " + getResources().getString(R.string.content2_tv) + " " + formatTime(progress.getPosition()) + " ?", cancel, ok);
    }

    /**
     * Slides the view in over 100 ms. Its listener makes the view visible as the animation starts,
     * because the view may have been left invisible by fadeOutDown.
     */
    private void fadeInUp(View view) {
        YoYo.with(Techniques.FadeInUp).duration(100).withListener(new FadeInUpListener(this, view)).playOn(view);
    }

    /**
     * Slides the view out over 100 ms. Its listener makes it INVISIBLE at the end unless the
     * controls were shown again meanwhile.
     */
    private void fadeOutDown(View view) {
        YoYo.with(Techniques.FadeOutDown).duration(100).withListener(new FadeOutDownListener(this, view)).playOn(view);
    }

    /**
     * A 300 ms fade with no listener, so the caller makes the view visible first.
     */
    private void fadeIn(View v) {
        YoYo.with(Techniques.FadeIn).duration(300).playOn(v);

    }

    /**
     * A 300 ms fade. Its listener sets the view to GONE at the end unless controlsVisible came
     * back to true.
     */
    private void fadeOut(View v) {
        YoYo.with(Techniques.FadeOut).duration(300).withListener(new FadeOutListener(this, v)).playOn(v);
    }

    /**
     * A 150 ms fade used when a list opens. The caller has already made the list visible.
     */
    private void fadeInShort(View v) {
        YoYo.with(Techniques.FadeIn).duration(150).playOn(v);

    }

    /**
     * A 150 ms fade used when a list closes. Its listener sets the view to GONE at the end unless
     * a list is open again.
     */
    private void fadeOutShort(View v) {
        YoYo.with(Techniques.FadeOut).duration(150).withListener(new FadeOutShortListener(this, v)).playOn(v);
    }


    /**
     * Loads the slide-down animation from resources and attaches it to the view.
     */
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
            hideHandler.removeCallbacks(hideRunnable);
            hideCountdown = 0;
            lastShownAt = -1;
        }
    }

    /**
     * Only Button children are changed, so any other view in the container keeps its focusability.
     */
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

    /**
     * controlsVisible is set first because the fade listeners read it at the end of the animation
     * to decide whether to hide their view. Showing the controls focuses play/pause and arms the
     * 3-second auto-hide.
     */
    final void setControlsVisible(boolean show) {
        controlsVisible = show;
        if (show) {
            // The background must be visible before fadeIn runs, because that fade has no listener
            // to make it visible.
            backgroundLayout.setVisibility(View.VISIBLE);
            fadeIn(backgroundLayout);
            relatedContainer.setVisibility(View.VISIBLE);
            fadeInUp(bottomContainer);
            enableControlFocus();
            mediaControl.requestPlayPauseFocus();

            scheduleAutoHide();
        } else {
            // The background is set to GONE at once, and FadeOutListener sets GONE again when the
            // fade ends.
            backgroundLayout.setVisibility(View.GONE);
            disableControlFocus();
            // Focus moves to the title after the buttons lose focusability, so it does not stay on
            // a hidden button.
            mediaControl.requestTitleFocus();

            fadeOut(backgroundLayout);
            fadeOutDown(bottomContainer);
            relatedContainer.setVisibility(View.GONE);
            // Slides the bottom panel down as well. setBottomVisible ignores this when the panel
            // is already down.
            setBottomVisible(false);
        }
    }

    /**
     * Attaches the slide-up or slide-down animation only when the flags allow that direction, so
     * repeated calls in the same direction do nothing.
     */
    private void setBottomVisible(boolean show) {
        if (show) {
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

    /**
     * The control bar calls this with the position in milliseconds. Each call reports at most one
     * mark and sets that mark to -1 so it never fires again. For example, with marks 900, 1800 and
     * 2700, a jump to 2000 s sends 0.25 on one call and 0.5 on the next, and 0.75 waits for 2700.
     */
    final void trackDropOff(long millis) {
        if (dropOffMarks == null) {
            return;
        }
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
            // A failed analytics send is ignored so that playback and position tracking go on.
            try {
                Analytics.sendEvent(this, "media_player", "drop_off",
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
    /**
     * The cancel button has no action and leaves the video stopped. Continue calls playVideo,
     * which reloads videoUrl and seeks to resumePosition.
     */
    final void showContinueDialog(int msgId) {
        DialogButton cancel = DialogButton.create(getString(R.string.lbl_cancel), null);
        DialogButton ok = DialogButton.create(getString(R.string.countinue), new ContinueListener(this));
        showConfirmDialog(getString(msgId), cancel, ok);
    }
    //endregion

    final void selectBitrate(int selectedIndex) {
        int count = bitrateContainer.getChildCount();
        for (int j = 0; j < count; j++) {
            Button child = (Button) bitrateContainer.getChildAt(j);
            child.setTextColor(getResources().getColor(R.color.text_color_main));
        }
        Item_Bitrate selectBitrate = bitrateList.get(selectedIndex);
        changeBitrate(selectBitrate.getId(), getCurrentPosition(), selectedIndex);
        mediaControl.requestPlayPauseFocus();
        enableControlFocus();
        scheduleAutoHide();
        setBitrateVisible(false);
    }

    /**
     * Turns milliseconds into H:MM:SS, or MM:SS under an hour. For example, 3723000 becomes 3723 s
     * and then "1:02:03", and 754000 becomes "12:34".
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
        // One filter takes both the screen-on and screen-off actions, and ScreenReceiver acts only
        // on screen-off.
        screenFilter = new IntentFilter("android.intent.action.SCREEN_ON");
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        registerReceiver(networkReceiver, networkFilter);
        registerReceiver(screenReceiver, screenFilter);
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
        // Posts a ScreenStateEvent(false) on the default EventBus and saves progress only when
        // online. releasePlayer then cancels the timers, sets the handlers to null and stops the
        // player.
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        unregisterReceiver(screenReceiver);
        EventBus.getDefault().post(new ScreenStateEvent(false));
        Log.d("CHECK_HIEN", "ONDESTROY");

        if (TimeFormatter.isOnline(PlayerActivity.this))
            saveProgress();

        releasePlayer();
    }

    // region HANDLER INPUT
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Every key marks the user active and pushes idleRunnable back to 10 seconds, so the
        // controls stay up while keys keep coming.
        boolean consumed = false;
        userActive = true;
        handler.removeCallbacks(idleRunnable);
        handler.postDelayed(idleRunnable, 10000);

        // While the episode list is open, left and back close it and digit keys type an episode
        // number. Other keys go on to the default handling.
        if (episodeMode) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_BACK) {
                // Set on a BACK key-down so that the matching BACK key-up in onKeyUp is swallowed.
                // Otherwise that key-up would also hide the controls or finish the activity.
                // onKeyUp clears it again.
                backConsumed = keyCode == KeyEvent.KEYCODE_BACK;
                setEpisodeVisible(false);
                if (controlsVisible) {
                    mediaControl.requestPlayPauseFocus();
                    enableControlFocus();
                } else {
                    disableControlFocus();
                    mediaControl.requestTitleFocus();
                }
                if (controlsVisible) {
                    scheduleAutoHide();
                }
                consumed = true;
            } else if (((keyCode >= KeyEvent.KEYCODE_0) && (keyCode <= KeyEvent.KEYCODE_9)) || ((keyCode >= KeyEvent.KEYCODE_NUMPAD_0) && (keyCode <= KeyEvent.KEYCODE_NUMPAD_9))) {
                digitPressed = true;
                if (episodeText.getText().equals("") || episodeText.getText().length() == 0) {
                    if (!(keyCode == KeyEvent.KEYCODE_0 || keyCode == KeyEvent.KEYCODE_NUMPAD_0)) {
                        digitBuffer = digitBuffer + String.valueOf(event.getNumber());
                        episodeText.setText(digitBuffer);
                    }
                } else {
                    digitBuffer = digitBuffer + String.valueOf(event.getNumber());
                    episodeText.setText(digitBuffer);
                }
                digitHandler.removeCallbacks(digitRunnable);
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
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // volume keys are consumed without further handling
            return true;
        }

        // With no list open, focus on a related card slides the bottom panel up. The first key
        // release with focus elsewhere after that slides it down.
        if (getWindow().getCurrentFocus() != null && !bitrateMode && !episodeMode && getWindow().getCurrentFocus() != null) {
            if (getWindow().getCurrentFocus().toString().contains("HorizontalRelatedCardPresenter")) {
                setBottomVisible(true);
                focusOnRelated = false;
            } else {
                if (!focusOnRelated) {
                    setBottomVisible(false);
                }
            }
        }

        // The quality list closes on the release of left or back. Focus then goes back to the
        // controls or the title, the same way the episode list does it in onKeyDown.
        if (bitrateMode && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_BACK)) {
            setBitrateVisible(false);
            if (controlsVisible) {
                mediaControl.requestPlayPauseFocus();
                enableControlFocus();
            } else {
                disableControlFocus();
                mediaControl.requestTitleFocus();
            }
            if (controlsVisible) {
                scheduleAutoHide();
            }
            consumed = true;
        } else {
            // Back is swallowed once after onKeyDown used it to close the episode list. With
            // nothing on screen, back finishes the activity, and with the controls up it hides
            // them.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (backConsumed) {
                    backConsumed = false;
                    consumed = true;
                } else {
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
            // Any other key release with nothing shown and the player prepared only brings up the
            // controls, so the first press reveals them.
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
        // Records the position before the pause check and again after the pause, so resumePosition
        // is current whether the video was playing or not.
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
        // Resets the 6-second hide and, when the player is not playing, seeks to the stored
        // position. It does not start playback.
        super.onResume();
        scheduleHide(false);
        scheduleHide(true);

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
        // Reads the title from the "info" parcelable, the first URL from INIT_URL and the 0-based
        // episode from INIT_EPISODE, which defaults to 0.
        if (getIntent() != null) {
            detailInfo = getIntent().getExtras().getParcelable("info");
            setVideoUrl(getIntent().getStringExtra("INIT_URL"));
            episodeIndex = getIntent().getIntExtra("INIT_EPISODE", 0);
        }
    }

    /**
     * When the Vietnamese and original titles match after trimming, one title is shown. Otherwise
     * both are shown, each followed by any typed digits.
     */
    public void updateTitles() {
        if (detailInfo.getTitleVietnamese().trim().equals(detailInfo.getTitleOrigin().trim())) {
            mediaControl.setVNTitle(detailInfo.getTitle() + digitBuffer);
        } else {

            mediaControl.setVNTitle(detailInfo.getTitleVietnamese() + digitBuffer);
            mediaControl.setENGTitle(detailInfo.getTitleOrigin() + digitBuffer);
        }

        mediaControl.setFavoriteStautus(detailInfo.isUserAddedFavourite());
    }


    public void loadEpisodes() {
        episodeList = detailInfo.getEpisodes();
    }


    /**
     * In episode mode, after a typed or picked episode, this rebuilds the quality buttons for the
     * new episodeIndex, clears the typed digits, shows or refreshes the controls and closes the
     * list. Outside episode mode, the controls are shown only when the player is prepared.
     */
    public void finishEpisodeSelection() {
        if (episodeMode) {
            rebuildBitrateButtons();
            // The list's selection moves only once a typed number has been applied, which is when
            // isInitialEpisode is false.
            if (episodeMode && !isInitialEpisode) {
                // episodeIndex holds the 0-based episode just chosen, typed on the remote or
                // picked from the list.
                episodeFragment.setSelectedIndex(episodeIndex);
                episodeFragment.setFocusedIndex(episodeIndex);
            }
            mediaControl.requestPlayPauseFocus();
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
            mediaControl.requestPlayPauseFocus();
            enableControlFocus();
            episodeFragment.setSelectedIndex(episodeIndex);
            episodeFragment.setFocusedIndex(episodeIndex);
            if (controlsVisible) {
                scheduleAutoHide();
            } else if (videoPlayer != null && videoPlayer.isPrepared()) {
                setControlsVisible(true);
            }
        }
    }

    public int getCurrentPosition() {
        // Returns 0 after releasePlayer has set videoPlayer to null.
        return videoPlayer != null ? videoPlayer.getCurrentPosition() : 0;
    }

    /**
     * The handlers and the player are set to null after their callbacks are removed. Code that
     * runs after onDestroy and uses them directly would hit null.
     */
    public void releasePlayer() {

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

    /**
     * Sends a view-count event for the title, and ViewCountCallback only logs the answer.
     */
    public void reportVodView() {
        RenreTiaApplication.getDatabaseHelper().recordEvent(new ViewCountCallback(this), "vod", detailInfo.getId());
    }

    public void toggleFavorite() {
        // The request needs the title's favourite id. Without one, the user gets the favourite
        // error toast and nothing is sent.
        if (!TextUtils.isEmpty(detailInfo.getUserFavouriteId())) {
            RenreTiaApplication.getApiHelper().addFavorite(Constants.TYPE_VOD, detailInfo.getUserFavouriteId(), new FavoriteCallback(this));
        } else {
            Toast.makeText(this, getString(R.string.favorite_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks the episode's last URL entry as the default quality. For example, with 4 entries it
     * asks for entry 3. It does not rebuild the buttons; finishEpisodeSelection or
     * ResumeListener's later flow does that.
     */
    public void selectEpisode(int selectedEpisode, int resumePos) {
        int bitrateIndex = (detailInfo.getEpisodes().get(selectedEpisode).getUrls()).size() - 1;
        episodeIndex = selectedEpisode;
        loadStream(detailInfo.getEpisodes().get(selectedEpisode).getUrls().get(bitrateIndex).getId(), resumePos, bitrateIndex);
    }

    /**
     * Opening the list takes focus from the controls and gives it to the highlighted quality.
     * Closing it sets the containers to GONE at once, and the fade's listener confirms this.
     */
    public void setBitrateVisible(boolean show) {
        bitrateMode = show;
        if (show) {
            aroundBitrateContainer.setVisibility(View.VISIBLE);
            mainBitrateContainer.setVisibility(View.VISIBLE);
            bitrateContainer.setVisibility(View.VISIBLE);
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

    /**
     * Closing the list cancels the pending digit timer, so a number still being typed is not
     * applied after the list is gone.
     */
    public void setEpisodeVisible(boolean show) {
        episodeMode = show;
        if (show) {
            episodeText.setVisibility(View.VISIBLE);
            episodeContainerFl.setVisibility(View.VISIBLE);
            episodeContainer.setVisibility(View.VISIBLE);
            disableControlFocus();
            episodeFragment.requestFocus();
            fadeInShort(episodeContainer);
        } else {
            digitHandler.removeCallbacks(digitRunnable);
            fadeOutShort(episodeContainer);
            episodeText.setVisibility(View.GONE);
            episodeContainerFl.setVisibility(View.GONE);
            episodeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the current episode and asks for the chosen quality's stream. BitrateSelectCallback
     * behaves the same as LoadStreamCallback.
     */
    public void changeBitrate(String id, int pos, int bitrateIndex) {
        updateEpisodeTitle();
        showLoading();
        RenreTiaApplication.getInstance();
        RenreTiaApplication.getApiHelper().fetchStream(detailInfo.getId(), detailInfo.getEpisodes().get(episodeIndex).getId(), id, new BitrateSelectCallback(this, pos, bitrateIndex));
    }

    /**
     * episodeIndex must already point at the episode the stream belongs to. The title label is
     * refreshed from it before the request.
     */
    public void loadStream(String streamId, int resumePos, int bitrateIndex) {

        updateEpisodeTitle();
        showLoading();
        RenreTiaApplication.getInstance();
        RenreTiaApplication.getApiHelper().fetchStream(detailInfo.getId(), detailInfo.getEpisodes().get(episodeIndex).getId(), streamId, new LoadStreamCallback(this, resumePos, bitrateIndex));
    }

    /**
     * Rebuilds the buttons before the request so the callback can highlight the right one, and
     * plays from 0 at the last quality.
     */
    public void playEpisode(int selectedEpisode) {
        int bit = detailInfo.getEpisodes().get(selectedEpisode).getUrls().size() - 1;
        episodeIndex = selectedEpisode;
        rebuildBitrateButtons();
        loadStream(detailInfo.getEpisodes().get(selectedEpisode).getUrls().get(bit).getId(), 0, bit);
    }
    //endregion

    @Override
    public void onCompletion(MediaPlayer mp) {
        // tu dong play khi het movie
        try {
            Analytics.sendEvent(this, "media_player", "drop_off",
                    "play", detailInfo.getId(), 1.0);
            Log.d("DROPOFF", "POS 100");
        } catch (Exception ignored) {

        }

        // The next episode plays, and after the last one it wraps back to the first. For example,
        // with 5 episodes, index 4 goes to 0. A single episode plays again.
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

    // What the screen's handlers, receivers, buttons, dialogs and requests do (written from the
    // screen's calls; each holds the screen).

    /**
     * Six seconds after the screen resumes: hides the controls unless a key was pressed or a list is
     * open.
     */
    static class HideRunnable implements Runnable {
        final PlayerActivity activity;

        HideRunnable(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // This also checks userActive, so any key since the last idle run keeps the controls
            // up.
            if (activity.controlsVisible && !activity.userActive && !activity.bitrateMode && !activity.episodeMode) {
                activity.setControlsVisible(false);
            }
        }
    }

    /**
     * A while after the last key: the user counts as idle, and the controls hide unless a list is open.
     */
    static class IdleRunnable implements Runnable {
        final PlayerActivity activity;

        IdleRunnable(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // userActive is cleared even when the controls stay up because a list is open.
            activity.userActive = false;
            if (activity.controlsVisible && !activity.bitrateMode && !activity.episodeMode) {
                activity.setControlsVisible(false);
            }
        }
    }

    /**
     * Five seconds after the last digit typed in the episode list: plays the episode of that number
     * (1 to the episode count; any other number is dropped) and closes the list.
     */
    static class DigitRunnable implements Runnable {
        final PlayerActivity activity;

        DigitRunnable(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.digitPressed = false;
            String number = activity.digitBuffer.trim();
            // The buffer holds only digits, so it always parses. For example, "12" with 10
            // episodes is out of range and the field is cleared, while "3" plays episode index 2
            // from the start.
            if (!number.equals("") && Double.valueOf(number) > 0
                    && Double.valueOf(number) <= activity.detailInfo.getEpisodes().size()) {
                activity.isInitialEpisode = false;
                activity.selectEpisode(Integer.valueOf(number) - 1, 0);
                activity.finishEpisodeSelection();
            } else {
                activity.digitBuffer = "";
                activity.episodeText.setText("");
            }
        }
    }

    /**
     * The box's network change: without a network the video stops and the user is offered to go on.
     */
    static class NetworkReceiver extends BroadcastReceiver {
        final PlayerActivity activity;

        NetworkReceiver(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when TimeFormatter reports no connection and the video is playing. The
            // position is kept for the continue button.
            if (!TimeFormatter.isOnline(context) && activity.videoPlayer != null && activity.videoPlayer.isPlaying()) {
                activity.resumePosition = activity.getCurrentPosition();
                activity.videoPlayer.pause();
                activity.showContinueDialog(R.string.error_connection);
            }
        }
    }

    /**
     * The screen turned off: the video pauses where it is.
     */
    static class ScreenReceiver extends BroadcastReceiver {
        final PlayerActivity activity;

        ScreenReceiver(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen-on broadcasts are ignored, so the video stays paused until the user acts.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && activity.videoPlayer != null
                    && activity.videoPlayer.isPlaying()) {
                activity.pausedByUser = false;
                activity.resumePosition = activity.getCurrentPosition();
                activity.videoPlayer.pause();
            }
        }
    }

    /**
     * The video's first frame: the drop-off marks are set from its length and the loading ends.
     */
    static class InfoListener implements MediaPlayer.OnInfoListener {
        final PlayerActivity activity;

        InfoListener(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // Both steps run on every rendering start, including after a quality or episode
            // change.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                activity.hideLoading();
                activity.computeDropOffMarks();
            }
            // Returning false leaves the info event to any other handling.
            return false;
        }
    }

    /**
     * Each second's position of the control bar: the drop-off marks passed.
     */
    static class ButtonNavigationListener implements MediaControlManager.Listener {
        final PlayerActivity activity;

        ButtonNavigationListener(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgress(long position) {
            activity.trackDropOff(position);
        }
    }

    /**
     * A video that fails stops, and the user is offered to go on.
     */
    static class ErrorListener implements MediaPlayer.OnErrorListener {
        final PlayerActivity activity;

        ErrorListener(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning true marks the error as handled. The MediaPlayer then does not call
            // onCompletion, which would move on to the next episode.
            activity.hideLoading();
            activity.showContinueDialog(R.string.msg_error_vod_player);
            return true;
        }
    }

    /**
     * The control bar's buttons.
     */
    static class ButtonClickListener implements net.renretia.ottbox.ui.customui.ButtonClickListener {
        final PlayerActivity activity;

        ButtonClickListener(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPlayPauseClick(View view) {
            if (activity.videoPlayer == null) {
                return;
            }
            // The icon follows the state the button puts the player into.
            if (activity.videoPlayer.isPlaying()) {
                activity.pausedByUser = true;
                activity.videoPlayer.pause();
                activity.mediaControl.showPlayIcon();
            } else {
                activity.pausedByUser = false;
                activity.videoPlayer.start();
                activity.mediaControl.showPauseIcon();
            }
        }

        @Override
        public void onPreviousClick(View view) {
            // Previous and next stop at the first and last episode, unlike onCompletion, which
            // wraps around.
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
            activity.setEpisodeVisible(true);
        }

        @Override
        public void onBitrateClick(View view) {
            activity.setBitrateVisible(true);
        }

        @Override
        public void onFavoriteClick(View view) {
            activity.toggleFavorite();
        }
    }

    /**
     * An episode picked in the list: it plays from its start, and the list closes.
     */
    static class FragmentListener implements EpisodeFragment.Listener {
        final PlayerActivity activity;

        FragmentListener(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onEpisodeSelected(int index) {
            // selectEpisode first sets episodeIndex, so finishEpisodeSelection rebuilds the
            // buttons for the picked episode.
            activity.selectEpisode(index, 0);
            activity.finishEpisodeSelection();
        }
    }

    /**
     * A quality button: the stream of that quality, from where the video is.
     */
    static class BitrateClickListener implements View.OnClickListener {
        final PlayerActivity activity;
        final int index;

        BitrateClickListener(PlayerActivity activity, int index) {
            this.activity = activity;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            activity.selectBitrate(index);
        }
    }

    /**
     * The loading given up: the screen closes.
     */
    static class CancelListener implements DialogInterface.OnCancelListener {
        final PlayerActivity activity;

        CancelListener(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            activity.finish();
        }
    }

    /**
     * Declining to resume: the episode opened plays from its start.
     */
    static class CancelActionListener implements View.OnClickListener {
        final PlayerActivity activity;

        CancelActionListener(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Plays the intent's URL for the opened episode from the start.
            activity.resumePosition = 0;
            activity.playVideo();
        }
    }

    /**
     * Resuming: the saved episode from the saved position (another episode's stream is asked first).
     */
    static class ResumeListener implements View.OnClickListener {
        final PlayerActivity activity;
        final WatchHistoryItem progress;

        ResumeListener(PlayerActivity activity, WatchHistoryItem progress) {
            this.activity = activity;
            this.progress = progress;
        }

        @Override
        public void onClick(View v) {
            // The saved episode is the one already loaded, so its URL plays from the saved
            // position. Any other episode needs selectEpisode to fetch its stream first.
            if (progress.getEpisodeIndex() == activity.episodeIndex) {
                activity.resumePosition = progress.getPosition();
                activity.playVideo();
            } else {
                activity.selectEpisode(progress.getEpisodeIndex(), progress.getPosition());
            }
        }
    }

    /**
     * Plays the video again from where it stopped.
     */
    static class ContinueListener implements View.OnClickListener {
        final PlayerActivity activity;

        ContinueListener(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.playVideo();
        }
    }

    /**
     * Shows the view as it starts to come up.
     */
    static class FadeInUpListener extends AnimatorListenerAdapter {
        final View view;

        /**
         * The activity argument is not stored, because this listener only makes the view visible.
         */
        FadeInUpListener(PlayerActivity activity, View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the view once it has gone down, keeping its place, unless the controls came back.
     */
    static class FadeOutDownListener extends AnimatorListenerAdapter {
        final PlayerActivity activity;
        final View view;

        FadeOutDownListener(PlayerActivity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!activity.controlsVisible) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Takes the faded view out of the layout, unless the controls came back meanwhile.
     */
    static class FadeOutListener extends AnimatorListenerAdapter {
        final PlayerActivity activity;
        final View view;

        FadeOutListener(PlayerActivity activity, View view) {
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
    static class FadeOutShortListener extends AnimatorListenerAdapter {
        final PlayerActivity activity;
        final View view;

        FadeOutShortListener(PlayerActivity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!activity.bitrateMode && !activity.episodeMode) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only logs the id that the view-count request returns, and the activity argument is not kept.
     */
    static class ViewCountCallback extends ResponseCallback<String> {
        ViewCountCallback(PlayerActivity activity) {
        }

        @Override
        public void onSuccess(String id) {
            Log.d("VODPLAYER", "view counted " + id);
        }
    }

    /**
     * The favourite's answer: the star is set when the server added it, else the user is told.
     */
    static class FavoriteCallback extends ResponseCallback<JSONObject> {
        final PlayerActivity activity;

        FavoriteCallback(PlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(final JSONObject response) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The server's status field is compared with the string "1". Any other value,
                    // including a missing field, counts as not added.
                    if ("1".equals(response.optString("status"))) {
                        activity.mediaControl.setFavoriteStautus(true);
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
     * marked; a refusal is shown with its message, offering to go on with the video playing.
     */
    static class LoadStreamCallback extends ResponseCallback<String> {
        final PlayerActivity activity;
        final int position;
        final int bitrateIndex;

        LoadStreamCallback(PlayerActivity activity, int position, int bitrateIndex) {
            this.activity = activity;
            this.position = position;
            this.bitrateIndex = bitrateIndex;
        }

        @Override
        public void onSuccess(final String url) {
            // The answer is handled on the UI thread because it sets views and restarts the
            // player.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // an answer that comes once the screen is closed plays nothing
                    if (activity.isDestroyed()) {
                        return;
                    }
                    activity.hideLoading();
                    // resumePosition and videoUrl are set before playVideo because it reads both.
                    activity.resumePosition = position;
                    activity.setVideoUrl(url);
                    activity.playVideo();
                    // The index is checked against the button list, because the buttons may have
                    // been rebuilt for a different episode with fewer qualities.
                    if (bitrateIndex < activity.bitrateButtons.size()) {
                        activity.lastBitrateIndex = bitrateIndex;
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
                    activity.showContinueDialog(errorCode);
                }
            });
        }
    }

    /**
     * Adds nothing to LoadStreamCallback. A quality change and an episode load are handled the
     * same way.
     */
    static class BitrateSelectCallback extends LoadStreamCallback {
        BitrateSelectCallback(PlayerActivity activity, int position, int bitrateIndex) {
            super(activity, position, bitrateIndex);
        }
    }
}
