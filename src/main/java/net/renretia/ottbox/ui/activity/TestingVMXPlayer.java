/*
 * Plays one video-on-demand episode through the shared VmxPlayerManager singleton on a secure
 * surface view. onCreate reads the parcelable episode data and builds the stream URI, and each
 * onResume runs initPlayer to register this activity's listeners and surface callback. The stream
 * is opened asynchronously once the surface exists, and playback starts when the player reports
 * APP_UI_EVENT_OPEN_FINISHED. Behavior callbacks and open or start failures all go through
 * showError, whose dialog either retries initPlayer or finishes the activity, and onDestroy
 * releases the player and resets the shared manager.
 */
package net.renretia.ottbox.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.telvinex.OSMPPlayer.VOCommonPlayer;
import com.telvinex.OSMPPlayer.VOOSMPOpenParam;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.telvinex.OSMPUtils.voLog;
import com.telvinex.OSMPUtils.voSurfaceView;

import common.BaseActivity;
import common.BehaviorListener;
import common.DataStore;
import common.DialogCallback;
import common.DialogHelper;
import common.PlaybackBehavior;
import common.ScreenUtils;
import common.VmxPlayerManager;
import common.VodDetail;

import net.renretia.ottbox.R;

public class TestingVMXPlayer extends BaseActivity implements VmxPlayerManager.PlayerEventListener  {

    private voSurfaceView surfaceView;
    private SurfaceCallback surfaceCallback;
    private VmxPlayerManager playerManager;

    private Uri videoUri;
    private SurfaceHolder surfaceHolder;
    /**
     * True only between surfaceCreated and surfaceDestroyed; openStream is called directly from
     * initPlayer only when this is already set.
     */
    private boolean surfaceReady = false;
    private boolean stopped = false;
    private boolean resumePending = false;
    private boolean pendingOpen = false;
    /**
     * Set by a STOP behavior and cleared by CONTINUE or PAUSE; while set, neither surfaceCreated
     * nor openStream opens the stream.
     */
    private boolean stopRequested = false;

    private Dialog errorDialog;

    private VodDetail vodInfo;

    /**
     * The dialog is built once and then reused: later calls replace the text in tv_content and
     * show it again if hidden. Retry runs initPlayer, which re-registers listeners and opens again
     * if the surface is ready; cancel finishes the activity.
     */
    private void showError(String errorMessage){
        Log.d("TESTING", errorMessage);
        if (errorDialog == null){
            errorDialog = DialogHelper.createDialog(this, null, errorMessage,
                    getString(R.string.text_retry), getString(R.string.text_exists), new DialogCallback() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    initPlayer();
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    finish();
                }
            });
        }else{
            TextView tvContent = (TextView) errorDialog.findViewById(R.id.tv_content);
            if (tvContent != null){
                tvContent.setText(errorMessage);
            }
            if (!errorDialog.isShowing()){
                errorDialog.show();
            }
        }
    }

    private BehaviorListener behaviorListener = new BehaviorListener() {
        @Override
        public VOOSMPType.VO_OSMP_RETURN_CODE onBehavior(PlaybackBehavior.BehaviorType type, String dataString) {
            switch (type) {
                case APP_BEHAVIOR_CONTINUE_PLAY:
                    stopRequested = false;
                    showError(getString(R.string.msg_error_init_view_right) + " (" + dataString + ")");
                    return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
                case APP_BEHAVIOR_PAUSE_PLAY:
                    stopRequested = false;
                    showError(getString(R.string.msg_error_init_view_right) + " (" + dataString + ")");
                    return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
                case APP_BEHAVIOR_STOP_PLAY:
                    stopRequested = true;
                    showError(getString(R.string.msg_error_init_view_right) + " (" + dataString + ")");
                    return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
                case APP_BEHAVIOR_SWITCH_ENGINE:
                    showError(getString(R.string.msg_error_init_view_right) + " (" + dataString + ")");
                    return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
                default:
                    break;
            }
            return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
        }
    };

    /**
     * Used by the initPlayer failure dialog, where the only way out is to close the activity.
     */
    DialogCallback finishListener = new DialogCallback() {
        @Override
        public void onConfirm() {
            super.onConfirm();
            finish();
        }
    };

    private void loadIntent(){
        if (getIntent() != null){
            vodInfo = getIntent().getParcelableExtra("VOD_INFOR_ITEM");
        }
    }

    private void prepareVideoUri(){
        // Takes the last entry of the first episode's bitrate list; with three bitrates the index
        // is 2. An empty list gives -1, and get then throws.
        int bitRateIndex = vodInfo.getEpisodes().get(0).getBitrates().size() -1;
        String videoUrl = vodInfo.getEpisodes().get(0).getBitrates().get(bitRateIndex).getUrl();
        // Only HLS URLs that already have a query string get the extra parameters, joined with
        // "&", so "x.m3u8?t=1" becomes "x.m3u8?t=1&did=...&nettype=...".
        if (videoUrl.contains(".m3u8?")) {
            String netType = DataStore.getInstance().getNetworkType();
            videoUrl = videoUrl + "&did=" + ScreenUtils.deviceId + "&nettype=" + netType;
            videoUri = Uri.parse(videoUrl);
        } else
            videoUri = Uri.parse(videoUrl);
    }

    private void setupSurfaceView(){
        surfaceView = (voSurfaceView) findViewById(R.id.svMain);
        // SurfaceView.setSecure exists from API 17 and keeps the surface content out of
        // screenshots and off non-secure displays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            surfaceView.setSecure(true);
            voLog.i("TestingVMXPlayer", "setSecure(true) , add screenshots secure. sdk level is %d", Build.VERSION.SDK_INT);
        } else {
            voLog.i("TestingVMXPlayer", "Do not support setSecure function,  screenshots secure. sdk level is %d", Build.VERSION.SDK_INT);
        }
    }

    private void initPlayer(){
        playerManager = VmxPlayerManager.getInstance();
        // The manager is a singleton, so a player left over from an earlier session is reused;
        // init runs only when no player is set, as after releasePlayer.
        if (playerManager.getPlayer()==null) {
            VmxPlayerManager.getInstance().init((Activity) this);
        }
        // If the manager is not initialized or is still releasing, a dialog is shown whose only
        // button finishes the activity, and the player is released.
        if (VmxPlayerManager.initialized && !VmxPlayerManager.releasing){
            playerManager.getEventHandler().setBehaviorListener(behaviorListener);
            playerManager.setPlayerEventListener(this);
            addSurfaceCallback();
            // With a resume pending, the open is left to checkHandler, which resumes the existing
            // player instead of reopening. Otherwise the stream opens now if the surface exists,
            // or later from surfaceCreated.
            if (resumePending) {
                pendingOpen = true;
                checkHandler.sendEmptyMessage(MSG_CHECK_SURFACE_CREATED);
            }else if (surfaceReady){
                openStream();
            }
        } else {
            DialogHelper.showDialog(this, null, getString(R.string.msg_error_init_view_right), getString(R.string.text_exists), finishListener);
            releasePlayer();
        }
    }

    private void openStream(){
        // Nothing opens after a STOP behavior or while a resume is pending. It also opens nothing
        // if setView fails, and no error is shown in that case.
        if (!stopRequested && !resumePending) {
            if (surfaceView != null && playerManager.getPlayer().setView(surfaceView) == VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE) {
                VOOSMPType.VO_OSMP_SRC_FORMAT src_format = VOOSMPType.VO_OSMP_SRC_FORMAT.VO_OSMP_SRC_AUTO_DETECT;
                VOOSMPType.VO_OSMP_SRC_FLAG src_flag = VOOSMPType.VO_OSMP_SRC_FLAG.VO_OSMP_FLAG_SRC_OPEN_ASYNC;

                VOOSMPOpenParam tReqParam = new VOOSMPOpenParam();
                // The decoder flags are ORed together so that both video and audio use software
                // decoders.
                tReqParam.setDecoderType(VOOSMPType.VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_SW.getValue()
                        | VOOSMPType.VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_SW.getValue());
                Log.d("TestingVMXPlayer", videoUri.toString());
                // With the async flag, ret only says whether the open request was accepted;
                // completion arrives later as APP_UI_EVENT_OPEN_FINISHED in onPlayerEvent.
                VOOSMPType.VO_OSMP_RETURN_CODE ret = playerManager.getPlayer().open(videoUri.toString(), src_flag, src_format, tReqParam);

                if (ret == VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE) {
                    Log.v("TestingVMXPlayer", "MediaPlayer is Opened (Async Open).");
                } else {
                    // The return code is shown in hex, so a value of 257 appears as "101".
                    showError(getResources().getString(R.string.msg_error_osmp_1) + "\nMã lỗi: " + Integer.toHexString(ret.getValue()));
                }
            }
        }
    }

    private void addSurfaceCallback(){
        // The null check keeps the callback from being registered twice across repeated onResume
        // calls; removeSurfaceCallback clears it so the next initPlayer adds it again.
        if (surfaceCallback == null){
            surfaceCallback = new SurfaceCallback();
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(surfaceCallback);
            surfaceHolder.setFormat(1);
        }
    }

    private static final int MSG_CHECK_SURFACE_CREATED = 10;

    /**
     * Created without a Looper, so it handles messages on the thread that builds the activity.
     * When the surface is not ready, it only logs and sends no retry.
     */
    private Handler checkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CHECK_SURFACE_CREATED:
                    if (surfaceReady) {
                        voLog.v("TestingVMXPlayer", "MSG_CHECK_SURFACE_CREATED 1");
                        if (pendingOpen) {
                            voLog.v("TestingVMXPlayer", "MSG_CHECK_SURFACE_CREATED 2");
                            if (playerManager!=null){
                                // Reattaches the existing player to the surface and restarts it,
                                // without a new open call.
                                playerManager.getPlayer().resume(surfaceView);
                                playerManager.getPlayer().start();
                            }
                        }
                    } else {
                        voLog.v("TestingVMXPlayer", "MSG_CHECK_SURFACE_CREATED 3");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void removeSurfaceCallback(){
        if (surfaceCallback != null){
            voLog.i("TestingVMXPlayer", "remove callback");
            // The holder is fetched again from the view rather than taken from the stored field.
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(surfaceCallback);
            surfaceCallback = null;
        }
    }

    @Override
    public VOOSMPType.VO_OSMP_RETURN_CODE onPlayerEvent(VmxPlayerManager.PlayerUiEvent eventType, int arg1, int arg2, Object obj) {
        // OPEN_FINISHED starts playback. Program change, reset and download-position events go to
        // the manager's event handler with a null object, and all other events are ignored.
        switch (eventType){
            case APP_UI_EVENT_OPEN_FINISHED:
                if (playerManager.getPlayer().start() != VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE){
                    showError(getString(R.string.error_osmp_play_video));
                }
                break;
            case APP_UI_EVENT_PROGRAM_CHANGED:
            case APP_UI_EVENT_PROGRAM_RESET:
            case APP_UI_EVENT_PD_DOWNLOAD_POSITION:
                playerManager.getEventHandler().handleEvent(eventType.getValue(), arg1, arg2, null);
                break;
            default:
                break;
        }
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    @Override
    public VOOSMPType.VO_OSMP_RETURN_CODE onPlayerQuery(VmxPlayerManager.PlayerUiEvent eventType, int arg1, int arg2, Object obj) {
        return null;
    }

    class SurfaceCallback implements SurfaceHolder.Callback {

        private SurfaceCallback() {}

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            voLog.i("TestingVMXPlayer", "Surface Changed");
            if (playerManager != null){
                // Each surface size change is reported to the player, once it has been created.
                playerManager.getPlayer().setSurfaceChangeFinished();
            }
        }

        public void surfaceCreated(SurfaceHolder holder) {
            // Opens the stream unless it is stopped, stop-requested or waiting on a pending open;
            // a pending open is handled by checkHandler instead.
            voLog.i("TestingVMXPlayer", "Surface Created: " + stopped + "," + stopRequested + "," + pendingOpen);
            surfaceReady = true;
            if (!stopped && !stopRequested && !pendingOpen) {
                openStream();
            }
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
            voLog.i("TestingVMXPlayer", "Surface Destroyed");
            if (playerManager != null){
                // Detaches the view so the player no longer renders into a surface that is going
                // away.
                playerManager.getPlayer().setView(null);
            }
        }
    }

    public void releasePlayer() {
        // Teardown runs in this order: stop and close the stream, destroy the engine, unregister
        // both listeners, then clear the singleton's player so the next initPlayer calls init
        // again. surfaceReady is left as it is, since it follows the surface callbacks.
        if (playerManager != null && playerManager.getPlayer() != null) {
            playerManager.getPlayer().stop();
            playerManager.getPlayer().close();
            playerManager.getEngine().destroy();
            playerManager.getEventHandler().setBehaviorListener(null);
            playerManager.setPlayerEventListener((VmxPlayerManager.PlayerEventListener) null);
            playerManager.setPlayer((VOCommonPlayer) null);
            playerManager = null;
            stopped = false;
            stopRequested = false;
            resumePending = false;
            stopped = false;
            removeSurfaceCallback();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vmx_player);
        setupSurfaceView();
        loadIntent();
        prepareVideoUri();
    }

    @Override
    protected void onDestroy() {
        // Releasing before super.onDestroy frees the shared player while the activity's views
        // still exist.
        releasePlayer();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // initPlayer runs on every resume, including the first, so a released or never-created
        // player is initialized again.
        super.onResume();
        initPlayer();
    }
}
