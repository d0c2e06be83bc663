/*
 * Plays a video-on-demand movie whose chapters each hold a list of Episode entries, which the
 * screen offers as a quality list, driven by a remote's keys or a mouse. onCreate reads the movie
 * from AppSession and the chapter index from the intent; initializeSurface then either offers a
 * resume dialog built from HistoryDb or calls loadStreamUrl, which picks an episode and asks
 * StreamApi for its stream through a callback object. startPlayer and resumePlayer build an
 * ExoMediaPlayer on the surface view, and onPlaybackStateChanged moves on to the next chapter at
 * the end. PlayerControls reaches playback and the side panels through the PlayerHost methods, and
 * the resume fields in AppSession carry the position across visits until finishPlayback saves or
 * clears them.
 */
package fpt.rad.fbox.activities.ott;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.GoogleAnalytics;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.myapplication.AppState;
import com.example.myapplication.PlayerControls;
import com.example.myapplication.PlayerHost;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.util.Util;

import fpt.rad.fbox.api.StreamApi;
import common.AppSession;
import fpt.rad.fbox.db.HistoryDb;
import fpt.rad.fbox.db.HistoryEntry;
import fpt.rad.fbox.exo.player.ExoMediaPlayer;
import fpt.rad.fbox.exo.player.ExoPlayerSource;
import fpt.rad.fbox.exo.player.PlayerEventListener;
import fpt.rad.fbox.exo.player.PlayerSource;
import fpt.rad.fbox.exo.player.VideoSurfaceView;
import fpt.rad.fbox.model.entity.Chapter;
import fpt.rad.fbox.model.entity.Episode;
import fpt.rad.fbox.model.entity.FavoriteItem;
import fpt.rad.fbox.model.entity.Movie;
import fpt.rad.fbox.model.entity.QualityItem;
import fpt.rad.fbox.model.entity.UserProfile;
import fpt.rad.ui.adapter.QualityAdapter;
import fpt.sonyTV.adapter.ChapterNameAdapter;
import fpt.sonyTV.dialog.ConfirmDialog;
import fpt.sonyTV.dialog.ReplayDialog;
import fpt.sonyTV.service.AccessManager;
import net.adsplay.vast.VastAdLoader;
import net.renretia.ottbox.R;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * Implements PlayerHost so PlayerControls can drive playback and the chapter and quality panels,
 * AudioCapabilitiesReceiver.Listener for audio output changes, and PlayerEventListener for player
 * state changes.
 */
public class VodPlayerActivity extends Activity
        implements PlayerHost,
        AudioCapabilitiesReceiver.Listener, PlayerEventListener {

    /**
     * Last reported audio capabilities; null until the first report, so the first
     * onAudioCapabilitiesChanged call always takes the branch that stores them.
     */
    private AudioCapabilities audioCapabilities;
    /**
     * An AudioCapabilitiesReceiver, registered in onResume and unregistered in onPause so the two
     * calls stay paired.
     */
    private AudioCapabilitiesReceiver networkMonitor;
    /**
     * Set by setupChapterPanel to true when the page it built has more than one name, and returned
     * by hasMultiplePages.
     */
    public boolean hasChapterPages = false;
    /**
     * Rows from HistoryDb for this movie, filled in initializeSurface; null means no saved entry,
     * so finishPlayback inserts instead of updating.
     */
    ArrayList historyList;
    FragmentTransaction fragmentTransaction;
    /**
     * True when the intent carried a chapter index; initializeSurface then skips the resume offer
     * and loads the stream directly.
     */
    private boolean chapterFromIntent = false;
    /**
     * Set by onSkipForward and onSkipBack before their AccessManager call; while it is true,
     * further presses only show the wait dialog.
     */
    boolean sessionFlag = false;
    private TextView chapterNameText;
    private GridView chapterGrid;
    /**
     * Names of the chapters on the page currently shown in the chapter grid.
     */
    private String[] chapterNames;
    private GridView qualityGrid;
    private TextView spaceLabel;
    ProgressBar loadingBar;
    private ImageView prevPageButton;
    private ImageView nextPageButton;
    private TextView qualityLabel;
    public LinearLayout chapterSlideLayout;
    public LinearLayout chapterLayout;
    public LinearLayout qualityLayout;
    // error timer
    ErrorHideTimer errorTimer = null;

    /**
     * Picks the stream of the current chapter and requests its URL from the API.
     */
    final void loadStreamUrl() {
        // Only when the chapter has episodes are chapters, episodeIndex and currentEpisode
        // refreshed; with none, the request below reuses whatever currentSlug holds, which starts
        // as an empty string.
        if (movie.getChapters().get(chapterIndex).getEpisodes().size() > 0) {
            chapters = movie.getChapters().get(chapterIndex).getEpisodes();
            int total = chapters.size();
            boolean matched = false;

            // An empty lastEpisodeSlug means no episode was picked yet, so the search is skipped
            // and the last episode is taken. Otherwise the episode whose id equals AppSession's
            // currentEpisodeId is kept, so a choice made earlier carries over to this chapter.
            if (!lastEpisodeSlug.equals("")) {
                for (int i = 0; i < total; i++) {
                    if (((Episode) chapters.get(i)).getId().equals(AppSession.getInstance().currentEpisodeId)) {
                        episodeIndex = i;
                        currentEpisode = (Episode) chapters.get(i);
                        if (currentEpisode != null) {
                            currentSlug = currentEpisode.getId();
                        }
                        matched = true;
                        break;
                    }
                }
            }

            // Fallback to the last episode: with three episodes total is 3 and index 2 is chosen.
            // lastEpisodeSlug becomes non-empty here, so later chapter changes search by id.
            if (!matched) {
                episodeIndex = total - 1;
                currentEpisode = (Episode) chapters.get(total - 1);
                if (currentEpisode != null) {
                    currentSlug = currentEpisode.getId();
                    lastEpisodeSlug = currentSlug;
                }
            }
        }

        // chapterId is read even when the chapter has no episodes, and AppSession records the
        // chapter and episode before the request, as selectQuality and startPlayback also do.
        chapterId = movie.getChapters().get(chapterIndex).getId();
        AppSession.getInstance().currentChapterId = chapterId;
        AppSession.getInstance().currentEpisodeId = currentSlug;

        // InitialStreamCallback receives the reply; this method only starts the request and
        // returns.
        StreamApi.getInstance().requestStream(movieId, chapterId, currentSlug, new InitialStreamCallback(this));
    }

    /**
     * Shows a "please wait" dialog for two seconds.
     */
    private void showPleaseWait() {
        // Built on activityContext, which onCreate sets to this activity.
        AlertDialog dialog = new AlertDialog.Builder(activityContext).create();
        dialog.setMessage(activityContext.getResources().getString(R.string.pleaseWait));
        // The feature must be requested before show(), or the call fails.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
        // DelayedStartRunnable gets the dialog and runs after 2000 ms on a Handler tied to the
        // calling thread's Looper.
        new Handler().postDelayed(new DelayedStartRunnable(this, dialog), 2000L);
    }

    /** Shows the VIP upgrade required dialog. */
    final void showVipDialog() {
        // vipDialogShowing is raised before the dialog is built and lowered by
        // clearVipDialogShowing. vipDialog keeps the newest dialog so showConnectionLost can
        // dismiss it.
        vipDialogShowing = true;
        vipDialog = new ConfirmDialog(activityContext);
        vipDialog.setMessage(activityContext.getResources().getString(R.string.updateaccountvip));
        VipCancelListener cancelListener = new VipCancelListener(this);
        VipHelpListener helpListener = new VipHelpListener(this);
        vipDialog.setNegativeButton(activityContext.getResources().getString(R.string.lbl_cancel), cancelListener);
        vipDialog.setPositiveButton(activityContext.getResources().getString(R.string.helpupvip), helpListener);
        vipDialog.setOnKeyListener(new VipKeyListener(this));
        if (!vipDialog.isShowing()) {
            vipDialog.show();
        }
    }

    /** Creates the player data source for ExoPlayer initialization. */
    private PlayerSource createPlayerSource() {
        // ExoPlayer's Util.getUserAgent combines the given app name with app and device version
        // details into the HTTP user agent.
        String userAgent = Util.getUserAgent(activityContext,
                activityContext.getResources().getString(R.string.app_name));
        // streamUrl must already be complete; startPlayer appends the device and user ids to it
        // before it builds a player.
        Uri streamUri = Uri.parse(streamUrl);
        String playingLog = "Playing: " + streamUrl;
        // The current audio capabilities are passed on, so a player built after
        // onAudioCapabilitiesChanged stored new ones uses them.
        return new ExoPlayerSource(activityContext, userAgent, streamUri.toString(), audioCapabilities);
    }

    /**
     * Static helpers that take the activity as an argument and reset one of its navigation flags;
     * the three flags record whether the last switch went forward, backward or to a picked
     * chapter.
     */
    static void clearMovingForward(VodPlayerActivity activity) {
        activity.movingForward = false;
    }

    static void clearSwitchingChapter(VodPlayerActivity activity) {
        activity.switchingChapter = false;
    }

    static void clearMovingBackward(VodPlayerActivity activity) {
        activity.movingBackward = false;
    }

    /** Adds the current movie to the favorites. */
    static void saveFavorite(VodPlayerActivity activity) {
        // Stores the movie with the type tag "vod"; movieId equals movie.getId() because onCreate
        // copies it from the movie.
        FavoriteItem item = new FavoriteItem(activity.movie.getId(), activity.movie.getThumbnail(),
                activity.movie.getTitle(), activity.movie.getDescription(), activity.movieId, "vod");
        AppSession.getInstance().addFavorite(item);
        // The update time is stamped in milliseconds and AppState's favoritesChanged flag is
        // raised so the change can be noticed elsewhere.
        AppSession.getInstance().setFavoritesUpdatedAt(System.currentTimeMillis());
        AppState.getInstance().favoritesChanged = true;
    }

    /** Removes the current movie from the favorites. */
    static void removeFavorite(VodPlayerActivity activity) {
        // Removal is keyed by movieId alone, followed by the same timestamp and flag updates as
        // saveFavorite.
        AppSession.getInstance().removeFavorite(activity.movieId);
        AppSession.getInstance().setFavoritesUpdatedAt(System.currentTimeMillis());
        AppState.getInstance().favoritesChanged = true;
    }

    /**
     * Returns true only when a ConnectivityManager exists and its active network reports
     * connected; a missing manager or no active network gives false. The string is the value of
     * Context.CONNECTIVITY_SERVICE.
     */
    public static Boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
        return manager != null && manager.getActiveNetworkInfo() != null
                && manager.getActiveNetworkInfo().isConnected() ? Boolean.valueOf(true) : Boolean.valueOf(false);
    }

    /** Hides the panels and shows the connection error overlay. */
    static void showConnectionLost(VodPlayerActivity activity) {
        // lastSeekPosition works as a marker where 0 means not yet saved, so repeated calls keep
        // the first position taken; a saved position of 0 is taken again on the next call.
        if (activity.videoPlayer != null && activity.playerControls.host != null && activity.lastSeekPosition == 0) {
            activity.lastSeekPosition = activity.playerControls.host.getCurrentPosition();
        }
        // A pending VIP dialog is closed so it does not sit over the error overlay.
        if (activity.vipDialog != null) {
            activity.vipDialog.dismiss();
        }
        // The flag records that this overlay, not the user, hid the message.
        if (activity.messageText.getVisibility() == View.VISIBLE) {
            activity.messageText.setVisibility(View.GONE);
            activity.messageHiddenByError = true;
        }
        // The chapter and quality layouts are hidden directly; chapterVisible and qualityVisible
        // keep their values here.
        activity.chapterLayout.setVisibility(View.GONE);
        activity.qualityLayout.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.GONE);
        if (activity.playerControls != null) {
            // The controls are told the connection is gone before the connect layout is shown.
            activity.playerControls.setDisconnected(true);
        }
        activity.connectLayout.setVisibility(View.VISIBLE);
        // Cancelling and nulling hideTimer lets onPlayerIdle start a fresh loading timer later,
        // since it starts one only when hideTimer is null.
        if (activity.hideTimer != null) {
            activity.hideTimer.cancel();
            activity.hideTimer = null;
        }
        // Only the first call while errorTimer is null sets the error background and starts the
        // timer; later calls leave the running one alone.
        if (activity.errorTimer == null) {
            activity.connectLayout.setBackgroundColor(activity.activityContext.getResources().getColor(R.color.colorwhenerrror));
            activity.errorTimer = new ErrorHideTimer(activity);
        }
    }

    /** Switches playback to the stream at the given position of the quality list. */
    static void selectQuality(VodPlayerActivity activity, int position) {
        // The loading timer is cancelled first, whatever the network state; with no network
        // nothing else changes and the old episode keeps playing.
        if (activity.hideTimer != null) {
            activity.hideTimer.cancel();
            activity.hideTimer = null;
        }
        if (isNetworkAvailable(activity.activityContext)) {
            // loadingPlayer and switchingSource mark that the player is being rebuilt;
            // clearLoadingPlayer lowers the first.
            activity.loadingPlayer = true;
            activity.messageText.setVisibility(View.GONE);
            activity.connectLayout.setVisibility(View.GONE);
            activity.switchingSource = true;
            if (activity.videoPlayer != null) {
                activity.videoPlayer.release();
                activity.lastPosition = activity.videoPlayer.getCurrentPosition();
            }
            activity.videoPlayer = null;
            // position indexes chapters, the episode list of the current chapter, so it must be
            // below its size; lastEpisodeSlug takes the new id so later chapter changes look for
            // the same episode.
            activity.episodeIndex = position;
            activity.currentEpisode = (Episode) activity.chapters.get(position);
            if (activity.currentEpisode != null) {
                activity.currentSlug = activity.currentEpisode.getId();
                activity.lastEpisodeSlug = activity.currentSlug;
            }
            // Three outcomes, as in startPlayback: an episode flagged 1 for login with an empty
            // user token shows the login message, an episode with any packages shows the VIP
            // message and dialog, and otherwise the stream is requested. videoPlayer was already
            // set to null above, so the release steps in the first two branches do nothing.
            if (((Episode) activity.chapters.get(activity.episodeIndex)).getLoginRequired() == 1
                    && AppSession.getInstance().getUserToken().equals("")) {
                activity.messageText.setVisibility(View.VISIBLE);
                activity.messageText.setText(activity.activityContext.getResources().getString(R.string.msg_loginlive));
                if (activity.videoPlayer != null) {
                    activity.videoPlayer.setPlayWhenReady(false);
                    activity.videoPlayer.release();
                }
                activity.videoPlayer = null;
            } else if (((Episode) activity.chapters.get(activity.episodeIndex)).getPackages().size() > 0) {
                if (activity.videoPlayer != null) {
                    activity.videoPlayer.setPlayWhenReady(false);
                    activity.videoPlayer.release();
                }
                activity.videoPlayer = null;
                activity.loadingBar.setVisibility(View.GONE);
                activity.messageText.setVisibility(View.VISIBLE);
                activity.messageText.setText(activity.activityContext.getResources().getString(R.string.updateaccountvip));
                activity.showVipDialog();
            } else {
                AppSession.getInstance().currentChapterId = activity.chapterId;
                AppSession.getInstance().currentEpisodeId = activity.currentSlug;
                // QualityStreamCallback receives the reply for the newly chosen episode.
                StreamApi.getInstance().requestStream(activity.movieId, activity.chapterId, activity.currentSlug,
                        new QualityStreamCallback(activity));
            }
        }
    }

    static void clearVipDialogShowing(VodPlayerActivity activity) {
        activity.vipDialogShowing = false;
    }

    static void clearMessageHidden(VodPlayerActivity activity) {
        activity.messageHiddenByError = false;
    }

    static void markSwitchingSource(VodPlayerActivity activity) {
        activity.switchingSource = true;
    }

    /** Builds the ad tag for the current user and requests the VAST ads. */
    static void requestAds(VodPlayerActivity activity) {
        // adRequested is raised before the tag is built, so it is set even if the request fails
        // later.
        activity.adRequested = true;
        // Ad type by priority: VIP gives 1, a logged-in user 2, anyone else 3. A profile with VIP
        // 0 and login 1 gives 2. With no userProfile, adType keeps its earlier value, 0 at first.
        if (activity.userProfile != null) {
            int vipStatus = activity.userProfile.getVipStatus();
            int loginStatus = activity.userProfile.getLoginStatus();
            if (vipStatus == 1) {
                activity.adType = 1;
            } else if (loginStatus == 1) {
                activity.adType = 2;
            } else {
                activity.adType = 3;
            }
        }
        // The tag is plain concatenation with no separators: site, zone, category, device id,
        // platform, then the ad type digit.
        String adTag = new StringBuilder(String.valueOf(AppSession.getInstance().adTagSite))
                .append(AppSession.getInstance().adTagZone)
                .append(AppSession.getInstance().adTagCategory)
                .append(AppSession.getInstance().getDeviceId())
                .append(AppSession.getInstance().adTagPlatform)
                .append(activity.adType).toString();
        // The loader reports to AdLoadCallback; adsClient keeps it referenced for the request's
        // lifetime.
        activity.adsClient = new VastAdLoader(activity.activityContext, new AdLoadCallback(activity));
        activity.adsClient.requestAds(adTag);
    }

    static void clearLoadingPlayer(VodPlayerActivity activity) {
        activity.loadingPlayer = false;
    }

    /**
     * While set, the next BACK or ESCAPE release in onKeyUp only lowers this flag instead of
     * dismissing the controls or closing the player.
     */
    static void setSuppressBack(VodPlayerActivity activity) {
        activity.suppressBack = true;
    }

    /**
     * Built in onCreate for the connectivity change broadcast; connectivityReceiver is registered
     * with it in onResume and unregistered in onPause.
     */
    private IntentFilter connectivityFilter;
    private BroadcastReceiver connectivityReceiver = new VodPlayerConnectivityReceiver(this);
    /**
     * Read in onPlayerIdle: while false, an idle event with network starts the loading timer; when
     * true, one idle event is passed over and the flag is lowered.
     */
    private boolean playerInitialized = false;
    /** Stream URL for OTT VOD playback. */
    String streamUrl = "";
    /**
     * Raised when the player reports the ended state or through markPlaybackEnded. finishPlayback
     * then deletes the history row and clears the resume data instead of saving them, and
     * playNextChapter on the last chapter closes the player only while it is set.
     */
    boolean playbackEnded = false;
    Context activityContext;
    boolean sessionRequested = false;

    /** Binds the views and reads the movie and chapter to play. */
    @Override
    protected void onCreate(Bundle savedState) {
        // Only views and state are set up here; no player or stream request is made.
        super.onCreate(savedState);
        setContentView(R.layout.activity_media_player);
        videoContainer = (RelativeLayout) findViewById(R.id.video_container);
        chapterLayout = (LinearLayout) findViewById(R.id.linearchapter);
        qualityLayout = (LinearLayout) findViewById(R.id.linearquanlity);
        activityContext = this;
        loadingBar = (ProgressBar) findViewById(R.id.probar);
        // The receiver takes the application context; it starts listening only when onResume
        // registers it.
        networkMonitor = new AudioCapabilitiesReceiver(getApplicationContext(), this);
        // timeFormatter writes into timeBuilder, so clearing timeBuilder resets the formatted
        // text; initializeSurface does this before formatting the resume time.
        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
        historyDb = new HistoryDb(this);
        connectLayout = (LinearLayout) findViewById(R.id.linearconnect);
        connectStatusText = (TextView) findViewById(R.id.textconnect);
        connectSubText = (TextView) findViewById(R.id.textconnect1);
        chapterSlideLayout = (LinearLayout) findViewById(R.id.fragment_slidechapper);
        chapterLoadingBar = (ProgressBar) findViewById(R.id.pro1);
        chapterGrid = (GridView) findViewById(R.id.gvchapper);
        qualityGrid = (GridView) findViewById(R.id.gvquanlity);
        prevPageButton = (ImageView) findViewById(R.id.ibprev_page);
        nextPageButton = (ImageView) findViewById(R.id.ibnext_page);
        chapterNameText = (TextView) findViewById(R.id.chapterisshow);
        qualityLabel = (TextView) findViewById(R.id.quanlityshow);
        spaceLabel = (TextView) findViewById(R.id.spaceshow);
        messageText = (TextView) findViewById(R.id.textmessage);
        // Session episode state is reset; with lastEpisodeSlug empty as well, the first
        // loadStreamUrl skips the id search and takes the chapter's last episode.
        AppSession.getInstance().currentChapterId = 0;
        AppSession.getInstance().currentEpisodeId = "";
        lastEpisodeSlug = "";
        // playerClosed false lets onPlayerIdle react again; finishPlayback raises it on closing.
        AppSession.playerClosed = false;
        movie = AppSession.getInstance().getCurrentMovie();
        Intent intent = getIntent();
        if (intent != null) {
            // -1 means the intent gave no chapter; it falls back to 0 and chapterFromIntent stays
            // false. Any other value, 0 included, counts as chosen by the caller.
            chapterIndex = intent.getIntExtra("chapter", -1);
        }

        if (chapterIndex == -1) {
            chapterIndex = 0;
        } else {
            chapterFromIntent = true;
        }

        // chapterIndex must be within the movie's chapter list here, since chapterId is read from
        // that position.
        if (movie != null) {
            chapterCount = movie.getChapters().size();
            movieId = movie.getId();
            // isPremium is filled from AppSession.isFavorite for this movie and handed out by
            // isPremiumUser.
            isPremium = AppSession.getInstance().isFavorite(movieId);
            chapterId = movie.getChapters().get(chapterIndex).getId();
        }

        connectivityFilter = new IntentFilter();
        // The action string is the value of ConnectivityManager.CONNECTIVITY_ACTION.
        connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // With no network none of the handling below runs and the event goes straight to the
        // default dispatch.
        int keyCode = keyEvent.getKeyCode();
        if (isNetworkAvailable(activityContext)) {
            // Two seek modes share the same press and release handling; seekBarMode takes the
            // target from the seek bar, seekMode from seekTarget.
            if (playerControls != null && playerControls.seekBarMode) {
                // Because && binds tighter than ||, focusMode == 0 applies only to SPACE.
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                        || keyCode == KeyEvent.KEYCODE_SPACE && focusMode == 0) {
                    // The press shows the seek preview. The release applies it.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        playerControls.keyPressState = 1;
                        playerControls.handler.removeMessages(2);
                        playerControls.previewSeekBar();
                    } else {
                        playerControls.keyPressState = 0;
                        // setPlayerVolume seeks the player, so the release jumps to the seek bar
                        // position. seekTarget -10000 is the value meaning no pending seek, which
                        // onPlaybackStateChanged also tests before moving to the next chapter.
                        playerControls.host.setPlayerVolume(playerControls.seekBar.getSeekPosition());
                        playerControls.seekTarget = -10000;
                        playerControls.show();
                    }
                }
            } else if (playerControls != null && playerControls.seekMode
                    && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                    || keyCode == KeyEvent.KEYCODE_SPACE && focusMode == 0)) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    playerControls.keyPressState = 1;
                    playerControls.handler.removeMessages(2);
                    playerControls.previewSeek();
                } else {
                    playerControls.keyPressState = 0;
                    playerControls.host.setPlayerVolume(playerControls.seekTarget);
                    playerControls.seekTarget = -10000;
                    playerControls.show();
                }
            }
            // Any key release except BACK and ESCAPE shows the controls.
            if (playerControls != null && keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE
                    && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                // With the controls hidden, ENTER raises enterPressed for wasEnterPressed and
                // focus moves to the controls only when no side panel is open; with them shown,
                // enterPressed is lowered. show runs in both cases.
                if (!playerControls.isShowing()) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        enterPressed = true;
                    }
                    if (!chapterVisible && !qualityVisible) {
                        playerControls.getView().requestFocus();
                    }
                    playerControls.show();
                } else {
                    enterPressed = false;
                    playerControls.show();
                }
            }
        }
        // The event continues to the default dispatch, so onKeyDown and onKeyUp still run for it.
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Any touch shows the controls first when they are hidden.
        boolean outcome = true;
        if (playerControls != null && !playerControls.isShowing()) {
            playerControls.getView().requestFocus();
            playerControls.show();
        }
        // buttonState keeps the last non-zero mouse button state, so an event that reports 0, such
        // as a release, still sees the button that was pressed.
        if (motionEvent.getButtonState() != 0) {
            buttonState = motionEvent.getButtonState();
        }
        // secondary mouse button closes the player
        if (buttonState == 2) {
            finishPlayback();
        } else {
            if (playerControls != null) {
                // A touch in either seek mode runs the press and the release at once: preview,
                // then seek to the target, then reset seekTarget to -10000.
                if (playerControls.seekBarMode) {
                    playerControls.keyPressState = 1;
                    playerControls.handler.removeMessages(2);
                    playerControls.previewSeekBar();
                    playerControls.keyPressState = 0;
                    playerControls.host.setPlayerVolume(playerControls.seekBar.getSeekPosition());
                    playerControls.seekTarget = -10000;
                    playerControls.show();
                } else if (playerControls.seekMode) {
                    playerControls.keyPressState = 1;
                    playerControls.handler.removeMessages(2);
                    playerControls.previewSeek();
                    playerControls.keyPressState = 0;
                    playerControls.host.setPlayerVolume(playerControls.seekTarget);
                    playerControls.seekTarget = -10000;
                    playerControls.show();
                }
            }
            // Only the non-secondary path hands the event to the default dispatch; after
            // finishPlayback the method returns true.
            outcome = super.dispatchTouchEvent(motionEvent);
        }
        return outcome;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean outcome;
        outcome = true;
        int selPosition;
        // moving past the last or first grid row turns the chapter page
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && chapterVisible) {
            selPosition = chapterGrid.getSelectedItemPosition();
            // The grid has chaptersPerPage, 18, cells per page in rows of three, so positions 15
            // to 17 form the bottom row.
            boolean onBottomRow = selPosition == 15 || selPosition == 16 || selPosition == 17;
            if (onBottomRow) {
                int position = chapterGrid.getSelectedItemPosition();
                // DPAD_DOWN from the bottom row turns to the next page and keeps the column.
                // For example, 16 becomes 1.
                if (currentPage < pageCount - 1) {
                    currentPage++;
                    setupChapterPanel(currentPage);
                    chapterGrid.setSelection(position - 15);
                    return outcome;
                } else {
                    // On the last page the selection is set back to the same cell, and the event
                    // falls through to the default handling below.
                    chapterGrid.setSelection(position);
                }
            }
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && chapterVisible) {
            selPosition = chapterGrid.getSelectedItemPosition();
            // DPAD_UP from the top row turns to the previous page.
            boolean onTopRow = selPosition == 0 || selPosition == 1 || selPosition == 2;
            if (onTopRow) {
                int position = chapterGrid.getSelectedItemPosition();
                if (currentPage > 0) {
                    currentPage--;
                    setupChapterPanel(currentPage);
                    // Going up keeps the column: position 1 on the top row becomes 16 on the
                    // previous page's bottom row.
                    int scrollTo = position + 15;
                    chapterGrid.setSelection(scrollTo);
                    return outcome;
                } else {
                    chapterGrid.setSelection(position);
                }
            }
        }
        if (chapterVisible && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Position % 3 == 0 is the left column. gridEdge set here lets the release of
            // DPAD_LEFT close the panel.
            if (chapterGrid == null || chapterGrid.getSelectedItemPosition() % 3 != 0) {
                gridEdge = false;
            } else {
                gridEdge = true;
            }

        } else if (qualityVisible && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // In the quality panel any DPAD_LEFT press marks the edge, so its release closes the
            // panel.
            qualityEdge = true;
        } else {
            // Only keys not taken above reach the default handling; DPAD_LEFT inside an open panel
            // returns true without it.
            outcome = super.onKeyDown(keyCode, keyEvent);
        }
        return outcome;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        boolean outcome;
        outcome = true;
        // BACK and ESCAPE close in steps: an open panel dismisses the controls, a raised
        // suppressBack swallows one press, shown controls are dismissed, and only with nothing
        // open does the player finish. These keys return true without the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                if (chapterVisible) {
                    if (playerControls != null) {
                        playerControls.dismiss();
                    }
                } else if (qualityVisible) {
                    if (playerControls != null) {
                        playerControls.dismiss();
                    }
                } else if (suppressBack) {
                    suppressBack = false;
                } else {
                    boolean controlsVisible = playerControls != null && playerControls.isShowing();
                    if (controlsVisible) {
                        playerControls.dismiss();
                    } else {
                        finishPlayback();
                    }
                }
            }
        } else {

            // The release of DPAD_LEFT closes a panel only when its press came at the panel's left
            // edge, as recorded in onKeyDown; it then returns without the default handling.
            if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
                if (chapterVisible && gridEdge) {
                    hideChapterPanel();
                    return outcome;
                }

                if (qualityVisible && qualityEdge) {
                    hideQualityPanel();
                    return outcome;
                }
            }
            // DPAD_UP on the first quality item moves focus into the quality grid and takes it
            // away from the controls and the labels.
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && qualityVisible && qualityGrid.getSelectedItemPosition() == 0) {
                playerControls.getView().setFocusable(false);
                qualityGrid.setFocusable(true);
                qualityGrid.requestFocus();
                qualityLabel.setFocusable(false);
                spaceLabel.setFocusable(false);
            }

            // MEDIA_PLAY_PAUSE toggles between pauseVideo and pausePlayback and refreshes the button.
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                boolean networkAvailable = isNetworkAvailable(activityContext);
                if (networkAvailable) {
                    // The branch follows the host's isPlaying: when not playing, pauseVideo sets
                    // play-when-ready; when playing, pausePlayback clears it.
                    boolean controllerVisible = playerControls.host.isPlaying();
                    if (!controllerVisible) {
                        playerControls.host.pauseVideo();
                        playerControls.updatePausePlay();
                        playerControls.show();
                    } else {
                        playerControls.host.pausePlayback();
                        playerControls.updatePausePlay();
                        playerControls.show();
                    }
                }
            }

            // All keys other than BACK and ESCAPE, including those handled above, end in the
            // default handling.
            outcome = super.onKeyUp(keyCode, keyEvent);
        }
        return outcome;
    }

    @Override
    protected void onPause() {
        // The position is saved so resumePlayer can seek back to it; onStop releases the player
        // afterwards.
        if (videoPlayer != null) {
            pausePosition = videoPlayer.getCurrentPosition();
        }
        super.onPause();
        loadingBar.setVisibility(View.GONE);
        // Both receivers registered in onResume are unregistered here so each register call has a
        // matching unregister.
        networkMonitor.unregister();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lowering stopped lets resumePlayer, setupChapterPanelAndPlayer and startPlayer act
        // again.
        stopped = false;
        networkMonitor.register();
        registerReceiver(connectivityReceiver, connectivityFilter);
        // The application object must be a GoogleAnalyticsApp, or the cast throws
        // ClassCastException.
        com.google.android.gms.analytics.Tracker tracker = ((GoogleAnalyticsApp) getApplication()).getTracker(TrackerId.APP_TRACKER);
        tracker.setScreenName("MediaPlayer VOD");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with reportActivityStop in onStop.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        // stopped is raised first so the player builders do nothing after this. With no player,
        // the first call throws and the catch ignores the exception.
        stopped = true;
        try {
            videoPlayer.setPlayWhenReady(false);
            videoPlayer.release();
            videoPlayer = null;
        } catch (Exception exception) {
        }

        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public final void showChapterPanel() {
        chapterLayout.setVisibility(View.VISIBLE);
        prevPageButton.setVisibility(View.VISIBLE);
        prevPageButton.setVisibility(View.VISIBLE);
        // The heading names the chapter now playing.
        chapterNameText.setText(activityContext.getResources().getString(R.string.you_watching) + ": "
                + movie.getChapters().get(chapterIndex).getName());
        chapterVisible = true;
        // Slides the panel's translationX back to 0; hideChapterPanel moves it out to 500.
        ObjectAnimator animation = ObjectAnimator.ofFloat(chapterLayout, "translationX", 0f);
        animation.setDuration(200L);
        animation.start();
        // Focus moves from the controls to the grid so DPAD keys reach the grid checks in
        // onKeyDown.
        playerControls.getView().setFocusable(false);
        chapterGrid.setFocusable(true);
        chapterGrid.requestFocus();
        if (chapterCount == 1) {
            prevPageButton.setVisibility(View.GONE);
            nextPageButton.setVisibility(View.GONE);
        }
        // Opens on the page holding the current chapter: chapterIndex 20 with 18 per page gives
        // page 1 and selects cell 2.
        currentPage = chapterIndex / chaptersPerPage;
        setupChapterPanel(currentPage);
        chapterGrid.setSelection(chapterIndex - currentPage * chaptersPerPage);
    }

    @Override
    public final void showQualityPanel() {
        // The list is rebuilt first so the current episode is marked in it.
        setupQualityList();
        qualityLayout.setVisibility(View.VISIBLE);
        qualityVisible = true;
        qualityLabel.setText(activityContext.getResources().getString(R.string.quanlity));
        ObjectAnimator animation = ObjectAnimator.ofFloat(chapterLayout, "translationX", 0f);
        animation.setDuration(200L);
        animation.start();
        // Focus leaves the controls and the labels for the grid, as the DPAD_UP handling in
        // onKeyUp also does.
        playerControls.getView().setFocusable(false);
        qualityGrid.setFocusable(true);
        qualityGrid.requestFocus();
        qualityLabel.setFocusable(false);
        spaceLabel.setFocusable(false);
    }

    @Override
    public final void markPlaybackEnded() {
        // Makes the next finishPlayback take the ended path.
        playbackEnded = true;
    }

    @Override
    public final void hideChapterPanel() {
        // The flags are lowered at once so key handling treats the panel as closed while the 200
        // ms slide runs; ChapterPanelHideListener receives the panel for the end of the animation.
        final LinearLayout chapterPanel = chapterLayout;
        chapterVisible = false;
        gridEdge = false;
        ObjectAnimator animation = ObjectAnimator.ofFloat(chapterPanel, "translationX" , 500f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animation);

        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(200L);
        animatorSet.addListener(new ChapterPanelHideListener(this, chapterPanel));
        animatorSet.start();
        // Focus goes back to the controls.
        playerControls.getView().requestFocus();
    }

    @Override
    public final void hideQualityPanel() {
        // qualityVisible and qualityEdge are lowered before the animation starts, so key handling
        // treats the panel as closed right away; PanelHideAnimatorListener receives the panel for
        // the end.
        LinearLayout qualityPanel = qualityLayout;
        qualityVisible = false;
        qualityEdge = false;
        ObjectAnimator animation = ObjectAnimator.ofFloat(qualityPanel, "translationX" , 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animation);

        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(200L);
        animatorSet.addListener(new PanelHideAnimatorListener(this, qualityPanel));
        animatorSet.start();
        playerControls.getView().requestFocus();
    }

    @Override
    public final boolean hasMultiplePages() {
        return hasChapterPages;
    }

    @Override
    public final boolean isChapterPanelShown() {
        return chapterVisible;
    }

    @Override
    public final int getChapterIndex() {
        return chapterIndex;
    }

    @Override
    public final void exitPlayer() {
        finishPlayback();
    }

    @Override
    public final void pauseVideo() {
        // Sets play-when-ready to true, so the player plays once media is ready, then refreshes
        // the controls' play and pause button.
        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(true);
        }
        if (playerControls != null) {
            playerControls.updatePausePlay();
        }
    }

    @Override
    public final void pausePlayback() {
        // Clears play-when-ready, then refreshes the controls' button.
        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(false);
        }
        if (playerControls != null) {
            playerControls.updatePausePlay();
        }
    }

    @Override
    public final boolean isPlaying() {
        // false when no player exists.
        return videoPlayer != null && videoPlayer.isPlaying();
    }

    @Override
    public final int getCurrentPosition() {
        // Positions are milliseconds, the player's long value cast to int; 0 when no player
        // exists.
        return videoPlayer != null ? (int) videoPlayer.getCurrentPosition() : 0;
    }

    /** Returns the player's buffered position. */
    @Override
    public final int getBufferedPosition() {
        // Same cast and fallback as getCurrentPosition.
        return videoPlayer != null ? (int) videoPlayer.getBufferedPosition() : 0;
    }

    @Override
    public final boolean isPremiumUser() {
        return isPremium;
    }

    @Override
    public final void onSkipForward() {
        // Presses within 1000 ms of the previous one only show the wait dialog; lastClickTime
        // updates on every press, so steady fast presses stay throttled. Example: a press 600 ms
        // after the last shows the dialog.
        long timeDiff = System.currentTimeMillis() - lastClickTime;
        String timeLog = "time: " + timeDiff;
        lastClickTime = System.currentTimeMillis();
        if (timeDiff < 1000L) {
            showPleaseWait();
        } else if (!sessionFlag) {
            // sessionFlag is raised before the call so later presses cannot start another request;
            // AccessManager.addFavorite is called with movieId and AccessRetryCallback.
            sessionFlag = true;
            AccessManager accessMgr = AccessManager.getInstance();
            Context appContext = activityContext;
            accessMgr.addFavorite(new AccessRetryCallback(this), movieId);
        } else {
            showPleaseWait();
        }
    }

    @Override
    public final void onSkipBack() {
        // Same 1000 ms throttle and sessionFlag rule as onSkipForward, but calls
        // AccessManager.removeFavorite with SkipBackAccessCallback.
        long timeDiff = System.currentTimeMillis() - lastClickTime;
        String timeLog = "time: " + timeDiff;
        lastClickTime = System.currentTimeMillis();
        if (timeDiff < 1000L) {
            showPleaseWait();
        } else if (!sessionFlag) {
            sessionFlag = true;
            AccessManager accessMgr = AccessManager.getInstance();
            Context appContext = activityContext;
            accessMgr.removeFavorite(new SkipBackAccessCallback(this), movieId);
        } else {
            showPleaseWait();
        }
    }

    @Override
    public final void onPlayerIdle() {
        // Does nothing once playerClosed is raised, which finishPlayback does.
        boolean sessionExpired = AppSession.playerClosed;
        if (!sessionExpired) {
            loadingBar.setVisibility(View.GONE);
            boolean networkAvailable = isNetworkAvailable(activityContext);
            if (networkAvailable) {
                // The connect layout is shown only when the network is up.
                connectLayout.setVisibility(View.VISIBLE);
                if (videoPlayer != null && playerControls != null
                        && playerControls.host != null) {
                    // savedPosition takes the position only while the host reports playing.
                    boolean controllerVisible = playerControls.host.isPlaying();
                    if (controllerVisible) {
                        savedPosition = playerControls.host.getCurrentPosition();
                    }
                }

                // Only one loading timer at a time: a new one starts only when none is pending.
                // focusMode 1 stops SPACE from acting in the seek handling of dispatchKeyEvent,
                // which needs focusMode 0.
                if (hideTimer == null && !AppSession.playerClosed) {
                    if (!playerInitialized) {
                        focusMode = 1;
                        connectLayout.setBackgroundColor(Color.TRANSPARENT);
                        hideTimer = new LoadingHideTimer(this);
                    } else {
                        playerInitialized = false;
                    }
                }
            }
        }
    }
    /**
     * 0 until the first start has applied the saved resume position; startPlayback sets it to 1,
     * so chapters reached by switching start without the saved seek.
     */
    int seekDone = 0;
    /**
     * 1 once the resume dialog has been shown; initializeSurface reads history only while it is 0.
     */
    int resumeState = 0;
    int chapterCount = 0;
    String movieId = "";
    /**
     * Loading timer started by onPlayerIdle; each chapter or quality switch cancels and nulls it.
     */
    LoadingHideTimer hideTimer;
    public LinearLayout connectLayout;
    public HistoryEntry lastWatched;
    public ExoMediaPlayer videoPlayer;
    TextView messageText;
    TextView connectSubText;
    StringBuilder timeBuilder;
    /**
     * Raised to 1 once initializeSurface has checked for a resume; together with resumeState not 1
     * it lets the stream load start.
     */
    int resumePrompted = 0;
    int buttonState;
    private boolean qualityEdge = false;
    /**
     * 0 lets SPACE act like select in the seek modes; onPlayerIdle sets it to 1.
     */
    int focusMode = 0;
    TextView connectStatusText;
    Movie movie;
    ProgressBar chapterLoadingBar;
    Episode currentEpisode;
    String currentSlug = "";
    int currentPage = 0;
    int chapterId = 0;
    /**
     * Episode objects of the current chapter; episodeIndex indexes into it.
     */
    List chapters;
    /**
     * 0 means no position saved by showConnectionLost yet.
     */
    int lastSeekPosition = 0;
    int savedPosition = 0;
    boolean isPremium = false;
    private boolean chapterVisible = false;
    private boolean qualityVisible = false;
    /**
     * 0-based index into the movie's chapters; finishPlayback resets it to 0.
     */
    int chapterIndex = 0;
    Formatter timeFormatter;
    private boolean gridEdge = false;
    VastAdLoader adsClient;
    boolean vipDialogShowing = false;
    long pausePosition = 0L;
    ConfirmDialog vipDialog;
    String lastEpisodeSlug = "";
    /**
     * Number of 18-cell chapter pages, computed in setupChapterPanelAndPlayer.
     */
    int pageCount = 0;
    HistoryDb historyDb;
    int adType = 0;
    UserProfile userProfile;
    /**
     * Time of the last skip press in milliseconds, used for the 1000 ms throttle.
     */
    long lastClickTime = 0L;
    boolean surfaceReady = false;
    private VideoSurfaceView videoSurfaceView;

    RelativeLayout videoContainer;

    boolean loadingPlayer = false;
    boolean switchingChapter = false;
    boolean movingForward = false;
    ReplayDialog replayDialog;
    boolean movingBackward = false;
    boolean switchingSource = false;
    /**
     * Raised by showConnectionLost when it hides the message and lowered by clearMessageHidden.
     */
    boolean messageHiddenByError;
    /**
     * Raised when ENTER brought up hidden controls; read through wasEnterPressed.
     */
    private boolean enterPressed = false;
    boolean adRequested = false;
    boolean stopped = false;
    boolean suppressBack = false;
    /**
     * Position taken in selectQuality from the old player during a quality switch.
     */
    long lastPosition = 0L;
    int episodeIndex = 0;

    @Override
    public final boolean wasEnterPressed() {
        return enterPressed;
    }

    /**
     * Builds a player only when none exists, such as after onStop, then prepares it and attaches
     * it to the surface; initializeSurface must have bound videoSurfaceView first. The cast works
     * because activityContext is this activity.
     */
    public final void resumePlayer() {
        if (!stopped) {
            if (videoPlayer == null) {
                videoPlayer = new ExoMediaPlayer(createPlayerSource());
                videoPlayer.addListener((PlayerEventListener) activityContext);
            }

            videoPlayer.prepare();
            videoPlayer.setSurface(videoSurfaceView.getHolder().getSurface());
            videoPlayer.setPlayWhenReady(true);
            playerControls.updatePausePlay();

            // The saved resume position is applied only on the first start (seekDone 0), and only
            // when AppSession's movie and chapter match this one and the position is positive;
            // otherwise AppSession is pointed at this movie and chapter.
            if (seekDone == 0) {
                boolean sameChannel = AppSession.resumeMovieId.equals(movie.getId())
                        && AppSession.resumePosition > 0 && chapterIndex == AppSession.resumeChapter;
                if (!sameChannel) {
                    AppSession.resumeMovieId = movie.getId();
                    AppSession.resumeChapter = chapterIndex;
                } else {
                    videoPlayer.seekTo(AppSession.resumePosition);
                }
                seekDone = 1;
            }

            // A position saved in onPause is applied after that and reset to 0 so it applies once;
            // 0 means none was saved.
            if (pausePosition > 0L) {
                videoPlayer.seekTo(pausePosition);
                pausePosition = 0L;
                playerControls.show();
            }
        }
    }

    public final void setupChapterPanelAndPlayer() {
        // Makes a new PlayerControls on each call and puts it in the slide chapter container
        // through a fragment replace.
        if (!stopped) {
            playerControls = new PlayerControls(activityContext);
            playerControls.setHost(this);
            fragmentTransaction = ((Activity) activityContext).getFragmentManager()
                    .beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fragment_animation_fade_in2,
                    R.anim.fragment_animation_fade_out2);
            fragmentTransaction.replace(R.id.fragment_slidechapper, playerControls).commit();
            // The page count rounds up: 40 chapters give 40 / 18 = 2 with remainder 4, so 3 pages;
            // 36 chapters give exactly 2.
            if (chapterCount % chaptersPerPage == 0) {
                pageCount = (int) Math.ceil(chapterCount / chaptersPerPage);
            } else {
                pageCount = (int) Math.ceil(chapterCount / chaptersPerPage) + 1;
            }

            // Page buttons and both panels are set up only after the controls exist.
            nextPageButton.setOnClickListener(new NextPageListener(this));
            prevPageButton.setOnClickListener(new PrevPageListener(this));
            setupChapterPanel(currentPage);
            setupQualityList();
        }
    }

    final void setupChapterPanel(int page) {
        int chapterCountOnPage;
        int i;
        // Every page but the last holds 18 entries and the last holds the rest: with 40 chapters
        // page 2 holds 40 - 36 = 4.
        if (page < pageCount - 1) {
            chapterCountOnPage = chaptersPerPage;
        } else {
            chapterCountOnPage = chapterCount - chaptersPerPage * page;
        }

        chapterNames = new String[chapterCountOnPage];
        // A movie with one chapter shows the single label "Full" instead of the chapter's name.
        if (chapterCount > 1) {
            for (i = 0; i < chapterCountOnPage; i++) {
                chapterNames[i] = movie.getChapters()
                        .get(chaptersPerPage * page + i).getName();
            }
        } else {
            chapterNames[0] = "Full";
        }

        // The arrows show where more pages exist: with one page both are invisible, the first page
        // offers only down, the last only up, and middle pages both.
        if (pageCount == 1) {
            prevPageButton.setImageResource(R.drawable.bt_up_invisible);
            nextPageButton.setImageResource(R.drawable.bt_down_invisible);
        } else {
            boolean first = page == 0;
            if (first) {
                prevPageButton.setImageResource(R.drawable.bt_up_invisible);
                nextPageButton.setImageResource(R.drawable.bt_down_focus);
            }

            boolean last = page == pageCount - 1;
            if (last) {
                prevPageButton.setImageResource(R.drawable.bt_up_focus);
                nextPageButton.setImageResource(R.drawable.bt_down_invisible);
            }

            boolean middle = page > 0 && page < pageCount - 1;
            if (middle) {
                prevPageButton.setImageResource(R.drawable.bt_up_focus);
                nextPageButton.setImageResource(R.drawable.bt_down_focus);
            }
        }

        // A page with a single name, such as a one-chapter movie or a last page holding one
        // chapter, reports no pages.
        if (chapterNames.length > 1) {
            hasChapterPages = true;
        } else {
            hasChapterPages = false;
        }

        chapterAdapter = new ChapterNameAdapter(activityContext, chapterNames);
        chapterGrid.setAdapter(chapterAdapter);
        // ChapterClickListener receives the page number along with the activity.
        chapterGrid.setOnItemClickListener(new ChapterClickListener(this, page));
    }

    public final void setupQualityList() {
        List list = new ArrayList<>();
        if (chapters != null && chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                Episode episode = (Episode) chapters.get(i);
                // Only the episode at episodeIndex is flagged true, marking the current choice in
                // the list.
                if (i == episodeIndex) {
                    list.add(new QualityItem(episode.getId(), episode.getName(), episode.getLoginRequired(), true));
                } else {
                    list.add(new QualityItem(episode.getId(), episode.getName(), episode.getLoginRequired(), false));
                }
            }
        }
        QualityAdapter qualityAdapter = new QualityAdapter(activityContext, list);
        // With no episodes the grid keeps its previous adapter; the click listener is set in
        // either case.
        if (chapters != null && chapters.size() > 0) {
            qualityGrid.setAdapter(qualityAdapter);
        }
        qualityGrid.setOnItemClickListener(new QualityClickListener(this));
    }
    private ChapterNameAdapter chapterAdapter;
    /**
     * Created in setupChapterPanelAndPlayer, so it is null before that and most key paths test it.
     */
    PlayerControls playerControls;
    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities capabilities) {
        // The same capabilities with a live player only refresh it. New ones are stored, and the
        // player is dropped so the next build uses them.
        boolean capabilitiesChanged = !capabilities.equals(audioCapabilities);
        if (videoPlayer != null && !capabilitiesChanged) {
            if (videoPlayer != null) {
                videoPlayer.refresh();
            }
        } else {
            audioCapabilities = capabilities;
            if (videoPlayer != null) {
                videoPlayer.release();
                videoPlayer = null;
            }
        }
    }
    @Override
    public final void onPlaybackStateChanged(boolean playWhenReady, int playbackState) {
        String statusMsg = "playWhenReady=" + playWhenReady + ", playbackState=";
        // Only three states change anything: 3 shows the loading bar, 4 hides it, and 5 ends the
        // chapter; the message strings are built in every case.
        switch (playbackState) {
            case 1:
                String idleMsg = statusMsg + "idle";
                break;
            case 2:
                String prepMsg = statusMsg + "preparing";
                break;
            case 3:
                if (loadingBar != null) {
                    loadingBar.setVisibility(View.VISIBLE);
                }
                String buffMsg = statusMsg + "buffering";
                break;
            case 4:
                if (loadingBar != null) {
                    loadingBar.setVisibility(View.GONE);
                }
                String readyMsg = statusMsg + "ready";
                break;
            case 5:
                // playbackEnded is raised before the seek check, so even when a pending seek keeps
                // the chapter, a later finishPlayback takes the ended path.
                playbackEnded = true;
                // a pending seek keeps the current chapter
                if (playerControls != null
                        && playerControls.seekTarget != -10000) {
                    break;
                }
                // playNextChapter starts the next chapter, or on the last one closes the player
                // because playbackEnded is set.
                playNextChapter();
                String endMsg = statusMsg + "ended";
                break;
            default:
                String unknownMsg = statusMsg + "unknown";
        }
    }

    public final void finishPlayback() {
        // Two paths: when playback has not ended, the position is saved for resuming; when it has,
        // the history row and resume data are cleared. Both close the activity.
        if (!playbackEnded) {
            if (videoPlayer != null) {
                AppSession.resumeChapter = chapterIndex;
                // Positions under 10000 ms are saved as 0, so stopping in the first ten seconds
                // starts the next visit from the beginning. At 9500 ms resumePosition becomes 0;
                // at 125000 ms it stays 125000.
                if (videoPlayer.getCurrentPosition() >= 10000L) {
                    AppSession.resumePosition = (int) videoPlayer.getCurrentPosition();
                } else {
                    AppSession.resumePosition = 0;
                }
                // The entry uses resumeMovieId, which startPlayer and resumePlayer point at this
                // movie on the first start.
                lastWatched = new HistoryEntry(AppSession.resumeMovieId, AppSession.resumePosition,
                        AppSession.resumeChapter);
                // An existing row from initializeSurface is updated with the position and chapper
                // columns; otherwise lastWatched is inserted as a new row.
                if (historyList != null) {
                    ContentValues values = new ContentValues();
                    values.put("position", Integer.valueOf(AppSession.resumePosition));
                    values.put("chapper", Integer.valueOf(AppSession.resumeChapter));
                    historyDb.update((HistoryEntry) historyList.get(0), values);
                } else if (lastWatched != null) {
                    historyDb.insert(lastWatched);
                }
                videoPlayer.setPlayWhenReady(false);
                videoPlayer.release();
                videoPlayer = null;
            }
            // Both timers are cancelled and dropped so neither runs after the activity closes.
            if (errorTimer != null) {
                errorTimer.cancel();
            }
            errorTimer = null;
            if (hideTimer != null) {
                hideTimer.cancel();
            }
            hideTimer = null;
            chapterIndex = 0;
            // playerClosed stops onPlayerIdle from reacting while the activity shuts down.
            AppSession.playerClosed = true;
        } else {
            // The ended path deletes the saved row and clears AppSession's resume fields, so the
            // next visit to this movie has no resume offer.
            if (historyList != null) {
                historyDb.delete((HistoryEntry) historyList.get(0));
                historyList = null;
            }
            if (videoPlayer != null) {
                videoPlayer.release();
            }
            videoPlayer = null;
            playerInitialized = false;
            hideTimer = null;
            errorTimer = null;
            chapterIndex = 0;
            AppSession.playerClosed = true;
            AppSession.resumeChapter = 0;
            AppSession.resumeMovieId = "";
            AppSession.resumePosition = 0;
        }
        finish();
        super.finish();
    }

    public final void onChapterSelected(int chapterSelected) {
        // The argument becomes chapterIndex directly, so it must index the whole chapter list, not
        // the page.
        messageText.setVisibility(View.GONE);
        movingForward = false;
        // switchingChapter raised with both direction flags lowered marks a picked chapter, unlike
        // playNextChapter and playPreviousChapter.
        switchingChapter = true;
        movingBackward = false;
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }

        // Without network only the controls are dismissed and chapterIndex keeps its value.
        if (!isNetworkAvailable(activityContext)) {
            playerControls.dismiss();
        } else {
            connectLayout.setVisibility(View.GONE);
            chapterIndex = chapterSelected;
            chapterId = movie.getChapters().get(chapterIndex).getId();
            if (videoPlayer != null) {
                videoPlayer.release();
            }
            videoPlayer = null;
            AppSession.resumeChapter = chapterIndex;
            boolean matched = false;
            if (movie.getChapters().get(chapterIndex).getEpisodes().size() > 0) {
                chapters = movie.getChapters().get(chapterIndex).getEpisodes();
                int total = chapters.size();

                // Same choice as loadStreamUrl: the episode with AppSession's current id if the
                // new chapter has it, otherwise the chapter's last episode.
                if (!lastEpisodeSlug.equals("")) {
                    for (int i = 0; i < total; i++) {
                        if (((Episode) chapters.get(i)).getId().equals(AppSession.getInstance().currentEpisodeId)) {
                            episodeIndex = i;
                            currentEpisode = (Episode) chapters.get(i);
                            if (currentEpisode != null) {
                                currentSlug = currentEpisode.getId();
                            }
                            matched = true;
                            break;
                        }
                    }
                }

                if (!matched) {
                    episodeIndex = total - 1;
                    currentEpisode = (Episode) chapters.get(total - 1);
                    if (currentEpisode != null) {
                        currentSlug = currentEpisode.getId();
                        lastEpisodeSlug = currentSlug;
                    }
                }
            }

            // Playback starts only with a non-empty episode id; for a chapter without episodes the
            // previous currentSlug is reused.
            if (currentSlug != null && !currentSlug.equals("")) {
                startPlayback();
            }
        }
    }
    int chaptersPerPage = 18;
    boolean playerPrepared = false;
    public final void startPlayback(){
        // seekDone 1 keeps startPlayer from applying the saved resume position to a chapter
        // reached by switching.
        seekDone = 1;
        Episode selectedEpisode = (Episode) chapters.get(episodeIndex);
        // Login is needed when the episode's flag is 1 and the stored user token is empty; an
        // episode with any packages needs VIP.
        boolean requiresVip = selectedEpisode.getLoginRequired() == 1
                && AppSession.getInstance().getUserToken().equals("");
        if (requiresVip) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(activityContext.getResources().getString(R.string.msg_loginlive));
            if (videoPlayer != null) {
                videoPlayer.setPlayWhenReady(false);
                videoPlayer.release();
            }
            videoPlayer = null;
        } else if (((Episode) chapters.get(episodeIndex)).getPackages().size() > 0) {
            if (videoPlayer != null) {
                videoPlayer.setPlayWhenReady(false);
                videoPlayer.release();
            }
            videoPlayer = null;
            loadingBar.setVisibility(View.GONE);
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(activityContext.getResources().getString(R.string.updateaccountvip));
            showVipDialog();
        } else {
            AppSession.getInstance().currentChapterId = chapterId;
            AppSession.getInstance().currentEpisodeId = currentSlug;
            StreamApi api = StreamApi.getInstance();
            String movieId = this.movieId;
            // ManualPlayCallback receives the stream reply.
            api.requestStream(movieId, chapterId, currentSlug, new ManualPlayCallback(this));
        }

    }


    @Override
    public final void playNextChapter() {
        // On the last chapter nothing happens unless playback has ended, and then the player
        // closes.
        if (chapterIndex == chapterCount - 1) {
            if (playbackEnded) {
                finishPlayback();
            }
        } else {
            // playbackEnded is lowered so a later finishPlayback saves a position again.
            playbackEnded = false;
            messageText.setVisibility(View.GONE);
            movingForward = true;
            movingBackward = false;
            switchingChapter = false;
            if (hideTimer != null) {
                hideTimer.cancel();
                hideTimer = null;
            }
            if (!isNetworkAvailable(activityContext)) {
                playerControls.dismiss();
            } else {
                if (connectLayout != null) {
                    connectLayout.setVisibility(View.GONE);
                }
                if (videoPlayer != null) {
                    videoPlayer.release();
                }

                videoPlayer = null;
                // The first branch already ruled out the last chapter, so the raised index is
                // still within the chapter list.
                chapterIndex++;
                chapterId = movie.getChapters().get(chapterIndex).getId();

                if (chapterCount > 1 && chapterIndex < chapterCount) {
                    AppSession.resumeChapter = chapterIndex;
                    boolean matched = false;

                    if (movie.getChapters().get(chapterIndex).getEpisodes().size() > 0) {
                        chapters = movie.getChapters().get(chapterIndex).getEpisodes();
                        int total = chapters.size();

                        if (!lastEpisodeSlug.equals("")) {
                            for (int i = 0; i < total; i++) {
                                if (((Episode) chapters.get(i)).getId()
                                        .equals(AppSession.getInstance().currentEpisodeId)) {
                                    episodeIndex = i;
                                    currentEpisode = (Episode) chapters.get(i);
                                    if (currentEpisode != null) {
                                        currentSlug = currentEpisode.getId();
                                    }
                                    matched = true;
                                    break;
                                }
                            }
                        }

                        if (!matched) {
                            episodeIndex = total - 1;
                            currentEpisode = (Episode) chapters.get(total - 1);
                            if (currentEpisode != null) {
                                currentSlug = currentEpisode.getId();
                                lastEpisodeSlug = currentSlug;
                            }
                        }
                    }
                    startPlayback();
                } else {
                    finishPlayback();
                }
            }
        }
    }
    @Override
    public final void playPreviousChapter() {
        // Does nothing on the first chapter.
        if (chapterIndex != 0) {
            messageText.setVisibility(View.GONE);
            movingForward = false;
            movingBackward = true;
            switchingChapter = false;
            if (hideTimer != null) {
                hideTimer.cancel();
                hideTimer = null;
            }

            if (!isNetworkAvailable(activityContext)) {
                playerControls.dismiss();
            } else {
                if (connectLayout != null) {
                    connectLayout.setVisibility(View.GONE);
                }
                if (videoPlayer != null) {
                    videoPlayer.release();
                }
                videoPlayer = null;
                if (chapterIndex > 0) {
                    // The index drops by one and the episode choice follows the same rule as
                    // onChapterSelected.
                    chapterIndex--;
                    chapterId = movie.getChapters().get(chapterIndex).getId();
                    AppSession.resumeChapter = chapterIndex;
                    boolean matched = false;
                    if (movie.getChapters().get(chapterIndex).getEpisodes().size() > 0) {
                        chapters = movie.getChapters().get(chapterIndex).getEpisodes();
                        int total = chapters.size();

                        if (!lastEpisodeSlug.equals("")) {
                            for (int i = 0; i < total; i++) {
                                if (((Episode) chapters.get(i)).getId()
                                        .equals(AppSession.getInstance().currentEpisodeId)) {
                                    episodeIndex = i;
                                    currentEpisode = (Episode) chapters.get(i);
                                    if (currentEpisode != null) {
                                        currentSlug = currentEpisode.getId();
                                    }
                                    matched = true;
                                    break;
                                }
                            }
                        }

                        if (!matched) {
                            episodeIndex = total - 1;
                            currentEpisode = (Episode) chapters.get(total - 1);
                            if (currentEpisode != null) {
                                currentSlug = currentEpisode.getId();
                                lastEpisodeSlug = currentSlug;
                            }
                        }
                    }
                    if (currentSlug != null && !currentSlug.equals("")) {
                        startPlayback();
                    }
                }
            }
        }
    }

    protected final void startPlayer() {
        // playerPrepared is raised and the controls and panels are built before the player, so
        // playerControls exists for later key handling.
        playerPrepared = true;
        setupChapterPanelAndPlayer();
        // Device and user ids are appended as query parameters starting with &; each call appends
        // them again to whatever streamUrl holds.
        streamUrl += "&did=" + AppSession.getInstance().getDeviceId();
        streamUrl += "&uid=" + AppSession.getInstance().getUserId();
        Episode selectedEpisode = (Episode) chapters.get(episodeIndex);
        // Same three outcomes as startPlayback, except that the stream URL is already known here
        // and the player is built directly.
        boolean requiresVip = selectedEpisode.getLoginRequired() == 1
                && AppSession.getInstance().getUserToken().equals("");
        if (requiresVip) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(activityContext.getResources().getString(R.string.msg_loginlive));
            if (videoPlayer != null) {
                videoPlayer.setPlayWhenReady(false);
                videoPlayer.release();
            }
            videoPlayer = null;
        } else {
            Episode episodeAt = (Episode) chapters.get(episodeIndex);
            if (episodeAt.getPackages().size() > 0) {
                if (videoPlayer != null) {
                    videoPlayer.setPlayWhenReady(false);
                    videoPlayer.release();
                }
                videoPlayer = null;
                loadingBar.setVisibility(View.GONE);
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(activityContext.getResources().getString(R.string.updateaccountvip));
                showVipDialog();
            } else if (!stopped) {
                if (videoPlayer != null) {
                    videoPlayer.release();
                }

                videoPlayer = null;
                // A fresh player replaces any earlier one, is attached to the surface bound in
                // initializeSurface and set to play.
                videoPlayer = new ExoMediaPlayer(createPlayerSource());
                videoPlayer.addListener(this);
                videoPlayer.prepare();
                videoPlayer.setSurface(videoSurfaceView.getHolder().getSurface());
                videoPlayer.setPlayWhenReady(true);

                // On the first start only, the saved position is applied when AppSession's movie
                // and chapter match; otherwise AppSession is pointed at this movie and chapter.
                if (seekDone == 0) {
                    boolean sameChannel = AppSession.resumeMovieId.equals(movie.getId())
                            && AppSession.resumePosition > 0
                            && chapterIndex == AppSession.resumeChapter;
                    if (!sameChannel) {
                        AppSession.resumeMovieId = movie.getId();
                        AppSession.resumeChapter = chapterIndex;
                    } else {
                        videoPlayer.seekTo(AppSession.resumePosition);
                    }
                    seekDone = 1;
                }
            }
        }
    }

    protected final void initializeSurface() {
        // Shows loading and binds the surface, then decides how to start: a chapter from the
        // intent loads at once; otherwise history may produce a resume dialog, which ends this
        // method early.
        loadingBar.setVisibility(View.VISIBLE);
        videoSurfaceView = (VideoSurfaceView) findViewById(R.id.surface_view);
        surfaceReady = true;
        if (!chapterFromIntent) {
            if (resumeState == 0) {
                // A null result means no saved row; otherwise the first row fills AppSession's
                // movie, position and chapter.
                historyList = historyDb.findByMovieId(movie.getId());

                if (historyList != null) {
                    AppSession.resumeMovieId = ((HistoryEntry) historyList.get(0)).movieId;
                    AppSession.resumePosition = ((HistoryEntry) historyList.get(0)).position;
                    AppSession.resumeChapter = ((HistoryEntry) historyList.get(0)).chapter;
                }

                // offer to resume when this movie has a saved position or a later chapter
                boolean hasResume = AppSession.resumeMovieId.equals(movie.getId())
                        && (AppSession.resumeChapter > chapterIndex || AppSession.resumePosition > 0);
                // For example, resumeChapter 2 with chapterIndex 0 offers a resume even when the
                // saved position is 0.
                if (hasResume) {
                    // resumeState 1 keeps later calls from starting the stream directly; the
                    // dialog's listeners act on the choice.
                    resumeState = 1;
                    resumePrompted = 1;
                    String movieTitle = movie.getTitle();
                    String chapterSuffix = " ";
                    // Chapters are shown counting from 1: resumeChapter 2 reads as chapter 3.
                    if (movie.getChapters().size() > 1) {
                        chapterSuffix = " "
                                + getResources().getString(R.string.chapper) + " "
                                + (AppSession.resumeChapter + 1) + " ";
                    }

                    StringBuilder stringBuilder = new StringBuilder(String
                            .valueOf(getResources().getString(R.string.youseen)))
                            .append(chapterSuffix)
                            .append(getResources().getString(R.string.done))
                            .append(" ");
                    // Milliseconds to h:mm:ss or mm:ss. 3725000 ms gives 3725 s, hours 1, minutes
                    // 2, seconds 5, shown as 1:02:05; 125000 ms gives 02:05.
                    int seconds = AppSession.resumePosition / 1000;
                    int remainder = seconds % 60;
                    int minutes = seconds / 60 % 60;
                    int hours = seconds / 3600;
                    // timeBuilder is emptied because timeFormatter appends to it.
                    timeBuilder.setLength(0);
                    String message = stringBuilder.append(hours > 0
                            ? timeFormatter.format("%d:%02d:%02d", hours, minutes, remainder).toString()
                            : timeFormatter.format("%02d:%02d", minutes, remainder).toString()).toString();

                    // With position 0 (only a later chapter saved) the you_started_seen text
                    // replaces the time.
                    String resumeMessage = AppSession.resumePosition == 0
                            ? new StringBuilder(
                            String.valueOf(getResources()
                                    .getString(R.string.you_started_seen)))
                            .append(chapterSuffix).toString()
                            : message;

                    replayDialog = new ReplayDialog(activityContext);
                    replayDialog.setTitle(movieTitle);
                    replayDialog.setMessage(resumeMessage);

                    ReplayListener replayListener = new ReplayListener(this);
                    NextEpisodeListener nextEpisodeListener = new NextEpisodeListener(
                            this);
                    replayDialog
                            .setFirstButton(activityContext.getResources().getString(R.string.replay),
                                    replayListener);
                    replayDialog
                            .setSecondButton(activityContext.getResources().getString(R.string.seenext),
                                    nextEpisodeListener);

                    // A third button appears only with a saved position, more than one chapter and
                    // a saved chapter after the first.
                    if (AppSession.resumePosition > 0 && chapterCount > 1
                            && AppSession.resumeChapter > 0) {
                        replayDialog.setThirdButton(
                                new StringBuilder(String.valueOf(getResources().getString(R.string.seeagaincurrent)))
                                        .append(chapterSuffix).toString(), new SeeAgainListener(this));
                    }

                    // Key and dismiss listeners handle leaving the dialog without pressing a
                    // button.
                    replayDialog.setOnKeyListener(new ResumeKeyListener(this));
                    replayDialog.setOnDismissListener(new ResumeDismissListener(this));
                    replayDialog.show();

                    return;
                }

                // Nothing to offer: the check is marked done so the start below runs.
                resumePrompted = 1;
            }
            // With resumeState 1 from an earlier call, nothing starts here.
            if (resumeState != 1) {
                if (resumePrompted == 1) {
                    try {
                        // Jumps to the saved chapter when it is later than the one about to start.
                        boolean sameChannel = AppSession.resumeMovieId
                                .equals(movie.getId())
                                && AppSession.resumeChapter > chapterIndex;
                        if (sameChannel) {
                            chapterIndex = AppSession.resumeChapter;
                        }
                    } catch (IllegalArgumentException | SecurityException | IllegalStateException exception
                    ) {
                        if (videoPlayer != null) {
                            videoPlayer.release();
                        }
                        finish();
                        super.finish();
                    }

                    // Loads the stream for the chosen chapter.
                    loadStreamUrl();
                }
            }
        } else {
            // A chapter from the intent skips the resume dialog but still loads historyList, so
            // finishPlayback updates the existing row.
            historyList = historyDb.findByMovieId(movie.getId());
            loadStreamUrl();
        }
    }

    @Override
    public final boolean isQualityPanelShown() {
        return qualityVisible;
    }

    @Override
    public final void setPlayerVolume(int volume) {
        // Seeks the player to the given value in milliseconds, as the seek handling in
        // dispatchKeyEvent and dispatchTouchEvent uses it; nothing happens without a player.
        if (videoPlayer != null) {
            videoPlayer.seekTo(volume);
        }
    }
}
