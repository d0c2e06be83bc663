/*
 * Plays a live channel. loadStream fetches the channel's info by id, and populateBitrates fills
 * the quality group with one BitrateView per stream. The last stream's URL gets device parameters
 * appended, and showSurface then rebuilds the VideoPlayer on the SurfaceView. The surface
 * callbacks attach and detach the player's output, and player state changes drive the spinner. Key
 * presses show the slideshow and quality panels, and a three-second timer hides them again. API
 * and playback failures end in confirm dialogs that offer reload or exit.
 */
package net.renretia.ottbox.ui.activity;

import common.BaseActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import common.Analytics;
import common.ApiError;
import common.AppSettings;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.Util;
import common.ChannelItem;
import common.ChannelStreams;
import common.ConnectionMonitor;
import common.ScreenUtils;
import common.DialogButton;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.gson.Gson;
import common.AppSession;
import common.DataStore;
import common.HlsMediaSource;
import android.app.ProgressDialog;
import common.MediaSource;
import common.MetadataListener;
import common.OnResponseResultListener;
import common.PlayerEventListener;
import common.PlayerListener;
import common.ProgressListener;
import common.VideoPlayer;
import common.VideoSizeListener;
import common.PlayerStateListener;
import common.SlideshowFragment;
import common.SlideshowListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.util.List;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.ApiResponse;
import net.renretia.ottbox.models.BusinessModel;
import net.renretia.ottbox.models.ChannelItem_DetailInfo;
import net.renretia.ottbox.models.Item_Bitrate;
import net.renretia.ottbox.ui.customui.BitrateView;

/**
 * Serves as the SlideshowFragment listener, the SurfaceHolder callback and the quality group's
 * change listener. initPlayer also adds it to each new player as state and metadata listener.
 */
public class PlayerLiveActivity extends BaseActivity implements
        PlayerEventListener, MetadataListener,
        VideoSizeListener,
        PlayerStateListener,
        SlideshowListener, SurfaceHolder.Callback, RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the id last picked through onChannelSelected, so onActivityResult can load it once the
     * ads screen returns.
     */
    private String channelId;
    private static final String TAG = "LIVETVPLAYER";

    /**
     * Null until the first loadStream succeeds, and replaced by each later success.
     * populateBitrates, reportBitrate and the stream URL all read from it.
     */
    ChannelItem_DetailInfo channelInfo;
    /**
     * Null whenever no playback is set up. releasePlayer nulls it, and initPlayer builds a new one
     * only while it is null, so the surface callbacks check it first.
     */
    private VideoPlayer player;
    private ConnectionMonitor networkMonitor;

    private RadioGroup qualityGroup;
    private TextView channelNameView;
    private CircularProgressView progressView;

    private SurfaceView surfaceView;

    // States
    boolean controlsVisible = false;
    /**
     * Set when an API error is handled, and cleared when the user picks reload in the playback
     * error dialog.
     */
    public boolean errorShown = false;

    // Views
    LinearLayout qualityLayout;
    FrameLayout slideshowFrame;

    /**
     * showSurface reads this to decide whether to build a player or hide the surface; initPlayer
     * sets it to true.
     */
    private boolean playWhenReady = true;
    /**
     * True for a freshly built player and after a player error, and cleared once prepare() runs,
     * so a reused player is not prepared a second time.
     */
    private boolean needsPrepare;
    /**
     * Parsed from streamUrl by appendDeviceParams and read by buildMediaSource, so the parameters
     * must be appended before initPlayer runs.
     */
    private Uri streamUri;

    String streamUrl;

    /**
     * Created and started together with each new player, and stopped and dropped in releasePlayer;
     * it receives state, progress and analytics callbacks.
     */
    private PlayerListener playerListener;

    BusinessModel businessModel;
    /**
     * Static handle to the live activity. onDestroy clears it only while it still points to this
     * instance, so an old instance destroyed after a new one starts leaves the new handle in
     * place.
     */
    public static PlayerLiveActivity instance;

    /**
     * At most one hide timer is referenced at a time, because restartHideTimer cancels the
     * previous one before it starts another.
     */
    private CountDownTimer hideTimer;
    SlideshowFragment playerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_player);

        instance = this;

        // The views must exist before readIntentId starts the load, because the load callback
        // writes into them.
        initViews();
        readIntentId();
    }

    private void initViews() {
        slideshowFrame = (FrameLayout) findViewById(R.id.fragment_slideshow);
        qualityGroup = (RadioGroup) findViewById(R.id.group_quality);
        qualityLayout = (LinearLayout) findViewById(R.id.quality_layout);

        channelNameView = (TextView) findViewById(R.id.chanel_name);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);

        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        // The player can only render once the surface exists, so the activity follows the surface
        // lifecycle to attach and detach it.
        surfaceView.getHolder().addCallback(this);

        playerFragment = SlideshowFragment.newInstance(this);
        playerFragment.setListener(this);
        replaceFragment(R.id.fragment_slideshow, playerFragment);

        // Started here and unregistered in onDestroy.
        networkMonitor = new ConnectionMonitor(this, this);
        networkMonitor.start();
    }

    /**
     * Rebuilds the quality list from channelInfo's streams and checks the last entry, which is the
     * same stream loadStream plays; with three streams, child index 2 is checked. The listener is
     * attached only after the check, so the initial selection does not fire onCheckedChanged and
     * report a bitrate. onChannelSelected and onActivityResult detach the listener before
     * reloading, and this method attaches it again once the new list is built.
     */
    void populateBitrates() {
        // Setup the name.
        channelNameView.setText(channelInfo.getName());

        // Clear the bitrates.
        qualityGroup.removeAllViews();

        // Insert the list of available bitrates.
        for (Item_Bitrate bitrate : channelInfo.getStreams()) {
            BitrateView bitrateView = new BitrateView(this);
            bitrateView.setBitrateData(bitrate);
            qualityGroup.addView(bitrateView);
        }

        // Check the last bitrate of the list.
        ((BitrateView) qualityGroup
                .getChildAt(channelInfo.getStreams().size() - 1))
                .setChecked(true);

        qualityGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Reads the channel id from the "id" extra, stores it in AppSettings and starts the load. With
     * no intent, nothing loads.
     */
    private void readIntentId() {
        final Intent intent = getIntent();

        if (intent == null)
            return;

        String id = intent.getStringExtra("id");
        AppSettings.getInstance().setChannelId(id);
        loadStream(id);

    }

    // SurfaceView

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If the player was built before the surface appeared, it gets the new surface here;
        // otherwise initPlayer attaches the surface later.
        if (player != null) {
            player.setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // ignore
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the player from the surface that is going away, but keeps the player itself.
        if (player != null) {
            player.clearSurface();
        }
    }

    /**
     * Runs after each successful load. It releases any existing player and builds a new one, so
     * the new player reads the new streamUri rather than the URL of the previous channel.
     */
    final void showSurface() {
        if (playWhenReady) {
            surfaceView.setVisibility(View.VISIBLE);
            releasePlayer();
            initPlayer(true);
        } else {
            surfaceView.setVisibility(View.GONE);
        }
    }

    // Media Source

    final void appendDeviceParams() {

        streamUrl += "&did=" + ScreenUtils.deviceId + "&nettype=" + DataStore.getInstance().getNetworkType();
        streamUri = Uri.parse(streamUrl);
    }

    private MediaSource buildMediaSource() {
        String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        return new HlsMediaSource(this, userAgent, streamUri.toString());
    }

    /**
     * Stops and drops the PlayerListener together with the player, so the next initPlayer starts
     * with a fresh one. Does nothing when no player exists.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
            playerListener.stop();
            playerListener = null;
        }
    }

    // Animations

    private void showControls(View view) {
        // The view's visibility and controlsVisible change only when the 100 ms animation ends, so
        // a key pressed during the fade still sees the old state.
        YoYo.with(Techniques.FadeInUp).duration(100L).withListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.VISIBLE);
                controlsVisible = true;
            }
        }).playOn(view);
    }

    final void hideControls(View view) {
        YoYo.with(Techniques.FadeOutDown).duration(100L).withListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
                controlsVisible = false;
            }
        }).playOn(view);
    }

    // Playback

    private void initPlayer(boolean playWhenReady) {
        this.playWhenReady = true;

        // A new player gets this activity and a fresh PlayerListener as listeners, and is marked
        // for prepare.
        if (player == null) {
            player = new VideoPlayer(buildMediaSource());
            player.addListener((PlayerStateListener) this);
            player.addListener((MetadataListener) this);

            needsPrepare = true;

            playerListener = new PlayerListener();
            playerListener.start();
            player.addListener((PlayerStateListener) playerListener);
            player.addListener((ProgressListener) playerListener);
            player.addListener((AnalyticsListener) playerListener);
        }

        // prepare runs once for each new player, and again after onPlayerError has set
        // needsPrepare.
        if (needsPrepare) {
            player.prepare();
            needsPrepare = false;
        }

        // The surface is set on every call, so a rebuilt player renders into the SurfaceView that
        // already exists.
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(playWhenReady);
    }

    /**
     * Shows the loading view, then asks the API for the channel. Both callbacks do their work
     * through runOnUiThread, because they update views.
     */
    private void loadStream(final String id) {
        showLoading();
        RenreTiaApplication.getApiHelper().getChannelItemInfo(id, new OnResponseResultListener<ChannelItem>() {
            @Override
            public void onSuccess(ChannelItem data) {
                runOnUiThread(() -> {
                hideLoading();
                channelInfo = new ChannelItem_DetailInfo(data, id);
                // Ads are switched off on every load.
                channelInfo.setEnableAds(0);
                populateBitrates();
                // Plays the last stream in the list, which matches the radio button that
                // populateBitrates just checked.
                streamUrl = channelInfo.getStreams().get(channelInfo.getStreams().size() - 1).getUrl();
                appendDeviceParams();
                showSurface();
                });
            }

            @Override
            public void onFailure(ApiError error, String message) {
                runOnUiThread(() -> onRequestError(error, message));
            }
        });
    }

    /**
     * Parses the error body as an ApiResponse. Status 1 with a nonzero error type shows the
     * request error, and every other parsed case shows the load error. If the body parses to null,
     * no dialog appears; the loading dialog is still created with a cancel listener that does
     * nothing.
     */
    private void handleLoadError(String errorResult) {
        ApiResponse errorObj = new Gson().fromJson(errorResult, ApiResponse.class);
        if (errorObj != null) {
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
            }

            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // ignore
                }
            });

            if (errorObj.getStatus() == 1) {
                if (errorObj.getErrorType() == 0) {
                    showLoadError();
                } else {
                    showRequestError();
                }
            } else {
                showLoadError();
            }
        }
    }

    @Override
    public void onMetadata(List<Id3Frame> id3Frames) {
        for (Id3Frame id3Frame : id3Frames) {
            if (id3Frame instanceof TextInformationFrame) {
                TextInformationFrame frame = (TextInformationFrame) id3Frame;
                Log.i(TAG, String.format("ID3 TimedMetadata %s: description=%s, value=%s",
                        frame.id, frame.description, frame.value));
            } else if (id3Frame instanceof PrivFrame) {
                PrivFrame frame = (PrivFrame) id3Frame;
                Log.i(TAG, String.format("ID3 TimedMetadata %s: owner=%s",
                        frame.id, frame.owner));
            } else if (id3Frame instanceof GeobFrame) {
                GeobFrame frame = (GeobFrame) id3Frame;
                Log.i(TAG, String.format("ID3 TimedMetadata %s: mimeType=%s, filename=%s, description=%s",
                        frame.id, frame.mimeType, frame.filename, frame.description));
            } else if (id3Frame instanceof ApicFrame) {
                ApicFrame frame = (ApicFrame) id3Frame;
                Log.i(TAG, String.format("ID3 TimedMetadata %s: mimeType=%s, description=%s",
                        frame.id, frame.mimeType, frame.description));
            } else if (id3Frame instanceof CommentFrame) {
                CommentFrame frame = (CommentFrame) id3Frame;
                Log.i(TAG, String.format("ID3 TimedMetadata %s: description=%s",
                        frame.id, frame.description));
            } else {
                Log.i(TAG, String.format("ID3 TimedMetadata %s", id3Frame.id));
            }
        }
    }

    @Override
    public void onChannelSelected(String selectedChannelId) {
        // The id is kept so onActivityResult can load it after the ads screen, which is started
        // with request code 10030.
        this.channelId = selectedChannelId;

        if (channelInfo != null) channelInfo.setEnableAds(0);
        if (channelInfo != null && channelInfo.getEnableAds() == 1){
            final Intent intent = new Intent(this, AdsPlayerActivity.class);
            AppSession user = AppSession.getInstance();
            if(user != null) {
                intent.putExtra("USER_TYPE", user.getUserType());
            }
            intent.putExtra("TYPE", ContentType.livetv.getValue());
            if (channelInfo != null) {
                intent.putExtra("CATEGORY_ID", channelInfo.getName());
                intent.putExtra("CONTENT_ID", channelInfo.getId());
            }
            startActivityForResult(intent, 10030);
        }else {
            loadStream(channelId);

            // Detaches the quality listener while the new channel loads; populateBitrates attaches
            // it again once the new list is in place.
            qualityGroup.setOnCheckedChangeListener(null);
        }
    }

    /**
     * Restarts the timer which hides the UI controls.
     */
    public void restartHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }

        // Counts down 3000 ms in 1000 ms ticks. Only the finish does anything: it hides both
        // panels.
        hideTimer = new CountDownTimer(3000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Cleared at once rather than at the end of the fade, so a key pressed during the
                // 100 ms fade already treats the controls as hidden.
                controlsVisible = false;

                if (slideshowFrame != null)
                    hideControls(slideshowFrame);
                hideControls(qualityLayout);
            }
        }.start();
    }

    /**
     * Tells the server which bitrate the user picked for this channel. Both outcomes only hide the
     * loading view, and streamUrl and the running player stay unchanged.
     */
    public void reportBitrate(String bitrateId) {
        showLoading();

        ChannelStreams.getBitrateStream(RenreTiaApplication.getApiHelper(), channelInfo.getId(), bitrateId, new OnResponseResultListener<String>() {
            @Override
            public void onSuccess(String data) {
                hideLoading();
                // ignore
            }

            @Override
            public void onFailure(ApiError error, String message) {
                hideLoading();
                // ignore
            }
        });
    }

    public void showPlaybackError() {
        // Exit finishes the activity. Reload rebuilds the player from the current streamUri and
        // clears errorShown.
        DialogButton exit = DialogButton.create(getString(R.string.lbl_exit), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        DialogButton tryAgain = DialogButton.create(getString(R.string.msg_reload), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releasePlayer();
                initPlayer(true);
                errorShown = false;
            }
        });

        showConfirmDialog(getString(R.string.msg_error_player), tryAgain, exit);
    }

    public void onRequestError(ApiError error, String errorResult) {
        // Every failure of loadStream ends here, on the UI thread.
        Log.d("devtest", errorResult);
        hideLoading();
        errorShown = true;
        // 406: the channel needs a package the user does not have.
        if (error.getStatusCode() == 406) {
            showPackageRequired(errorResult);
        } else {
            handleLoadError(errorResult);
        }
    }

    /**
     * Parses the error body as a BusinessModel and puts its name inside the required-package
     * message. With an empty body, a model kept from an earlier error is reused, and if there is
     * none, no dialog appears. Both buttons dismiss the loading dialog and finish the activity.
     */
    public void showPackageRequired(String errObj) {
        if (!TextUtils.isEmpty(errObj)) {
            Gson parser = new Gson();
            businessModel = parser.fromJson(errObj, BusinessModel.class);
        }
        if (businessModel != null) {
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
            }

            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // ignore
                }
            });
            DialogButton cancel = DialogButton.create(getString(R.string.lbl_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadingDialog.dismiss();
                    finish();
                }
            });
            DialogButton register = DialogButton.create(getString(R.string.btn_ok), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadingDialog.dismiss();
                    finish();
                }
            });
            showConfirmDialog(getString(R.string.msg_require_package1) + businessModel.getName() + getString(R.string.msg_require_package2), register, cancel);
        }
    }

    // Events

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // ignore
    }

    @Override
    public void onPlayerEvent(AudioCapabilities event) {
        if (player != null) {
            boolean isMuted = player.isPlaybackPending();
            boolean isPlaying = player.getPlayWhenReady();
            releasePlayer();
            initPlayer(isPlaying);
            player.setPlaybackPending(isMuted);
        }
    }

    @Override
    public void onPlayerError(Exception e) {
        // Marks the next player for prepare, so Reload in the error dialog starts from a prepared
        // player.
        needsPrepare = true;
        releasePlayer();
        showPlaybackError();
    }

    @Override
    public void onCues(List<Cue> cues) {
        // ignore
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // Only preparing and buffering show the spinner. Ended releases the player, and nothing
        // here restarts it.
        switch (state) {
            case VideoPlayer.STATE_IDLE:
                Log.d(TAG, "STATE_IDLE");
                progressView.setVisibility(View.GONE);
                break;
            case VideoPlayer.STATE_BUFFERING:
                Log.d(TAG, "STATE_BUFFERING");
                progressView.setVisibility(View.VISIBLE);
                break;
            case VideoPlayer.STATE_READY:
                Log.d(TAG, "STATE_READY");
                progressView.setVisibility(View.GONE);
                break;
            case VideoPlayer.STATE_ENDED:
                Log.d(TAG, "STATE_ENDED");
                progressView.setVisibility(View.GONE);
                releasePlayer();
                break;
            case VideoPlayer.STATE_PREPARING:
                Log.d(TAG, "STATE_PREPARING");
                progressView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int id = qualityGroup.getCheckedRadioButtonId();
        BitrateView view = (BitrateView) qualityGroup.findViewById(id);
        Item_Bitrate bitrateData = (Item_Bitrate) view.getTag();
        try {
            Analytics.sendEvent(instance, "livetv","livetv","play_film_bitrate", bitrateData.getName(), null);
        } catch (Exception ex) {
            // tracking failures are ignored
        }
        this.reportBitrate(bitrateData.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this)
            instance = null;
        /**
         * Unregister the receiver which observes the
         * network state
         *
         */
        try {
            if (networkMonitor != null)
                networkMonitor.unregister();
            
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Releasing the player also stops its PlayerListener.
        releasePlayer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The chosen channel is loaded only after a successful return from the ads screen with
        // request code 10030.
        if (resultCode == RESULT_OK && requestCode == 10030) {
            loadStream(channelId);
            qualityGroup.setOnCheckedChangeListener(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.onKeyDown(keyCode, event);
        }

        if (!controlsVisible) {
            showControls(slideshowFrame);
            showControls(qualityLayout);
        } else {
            restartHideTimer();
        }

        // Handle back button and hiding the control UI here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (controlsVisible) {
                hideControls(slideshowFrame);
                hideControls(qualityLayout);
            } else {
                finish();
            }

            return true;
        }

        restartHideTimer();

        // Up moves focus into the quality list only while the controls are visible.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && controlsVisible) {
            // Focus on the dropdown.
            qualityGroup.requestFocus();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Once a loading dialog has been created, back finishes the activity directly instead of
        // taking the default path.
        if (loadingDialog != null) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
