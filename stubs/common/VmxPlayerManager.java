package common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.telvinex.OSMPPlayer.VOCommonPlayer;
import com.telvinex.OSMPPlayer.VOOSMPOpenParam;
import com.telvinex.OSMPPlayer.VOOSMPType;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK, a vendor SDK that no registry serves and that
 * needs the device: it plays nothing. The player opens a stream by telling its listener the open
 * finished; the rest only answers that it went through.
 */
/** The one DRM player of the app, with its event handler and engine. */
public class VmxPlayerManager implements MediaFunction {
    private static final VmxPlayerManager INSTANCE = new VmxPlayerManager();
    private static final VOOSMPType.VO_OSMP_RETURN_CODE OK = VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;

    public static boolean initialized;
    public static boolean releasing;

    private VOCommonPlayer player;
    private PlayerEventListener listener;
    private final EventHandler eventHandler = new EventHandler();
    private final Engine engine = new Engine();

    public static VmxPlayerManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        player = new Player();
        initialized = true;
    }

    public VOCommonPlayer getPlayer() {
        return player;
    }

    public void setPlayer(VOCommonPlayer player) {
        this.player = player;
    }

    public EventHandler getEventHandler() {
        return eventHandler;
    }

    public Engine getEngine() {
        return engine;
    }

    public void setPlayerEventListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    /** Told of the player's events, and asked by it. */
    public interface PlayerEventListener {
        VOOSMPType.VO_OSMP_RETURN_CODE onPlayerEvent(PlayerUiEvent eventType, int arg1, int arg2, Object obj);

        VOOSMPType.VO_OSMP_RETURN_CODE onPlayerQuery(PlayerUiEvent eventType, int arg1, int arg2, Object obj);
    }

    public enum PlayerUiEvent {
        APP_UI_EVENT_OPEN_FINISHED, APP_UI_EVENT_PLAY_COMPLETE, APP_UI_EVENT_VIDEO_START_BUFFER, APP_UI_EVENT_VIDEO_STOP_BUFFER,
        APP_UI_EVENT_AUDIO_START_BUFFER, APP_UI_EVENT_AUDIO_STOP_BUFFER, APP_UI_EVENT_PD_DOWNLOAD_POSITION,
        APP_UI_EVENT_PD_BUFFERING_PERCENT, APP_UI_EVENT_PROGRAM_CHANGED, APP_UI_EVENT_PROGRAM_RESET;

        public int getValue() {
            return ordinal();
        }
    }

    /** Hands the DRM's requests to the app's behaviour listener. */
    public static class EventHandler {
        private BehaviorListener behaviorListener;

        public void setBehaviorListener(BehaviorListener behaviorListener) {
            this.behaviorListener = behaviorListener;
        }

        public void handleEvent(int event, int arg1, int arg2, Object obj) {
        }
    }

    /** The DRM engine. */
    public static class Engine {
        public void destroy() {
            initialized = false;
        }
    }

    /** Opens a stream by telling the listener the open finished; it shows nothing. */
    private class Player implements VOCommonPlayer {
        @Override
        public VOOSMPType.VO_OSMP_RETURN_CODE setView(View view) {
            return OK;
        }

        @Override
        public VOOSMPType.VO_OSMP_RETURN_CODE open(String url, VOOSMPType.VO_OSMP_SRC_FLAG flag, VOOSMPType.VO_OSMP_SRC_FORMAT format, VOOSMPOpenParam param) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onPlayerEvent(PlayerUiEvent.APP_UI_EVENT_OPEN_FINISHED, 0, 0, null);
                }
            });
            return OK;
        }

        @Override
        public VOOSMPType.VO_OSMP_RETURN_CODE start() {
            return OK;
        }

        @Override
        public VOOSMPType.VO_OSMP_RETURN_CODE pause() {
            return OK;
        }

        @Override
        public VOOSMPType.VO_OSMP_RETURN_CODE stop() {
            return OK;
        }

        @Override
        public VOOSMPType.VO_OSMP_RETURN_CODE close() {
            return OK;
        }

        @Override
        public VOOSMPType.VO_OSMP_RETURN_CODE resume(View view) {
            return OK;
        }

        @Override
        public VOOSMPType.VO_OSMP_RETURN_CODE setSurfaceChangeFinished() {
            return OK;
        }

        /** The stand-in is no SDK build: it has no version. */
        @Override
        public String getVersion(VOOSMPType.VO_OSMP_MODULE_TYPE module) {
            return null;
        }
    }

    private final com.telvinex.OSMPPlayer.VOCommonPlayerAssetSelection assetSelection = new com.telvinex.OSMPPlayer.VOCommonPlayerAssetSelection();

    public com.telvinex.OSMPPlayer.VOCommonPlayerAssetSelection getAssetSelection() {
        return assetSelection;
    }

    // The stand-in plays nothing: no position, no duration, never playing.

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isPlaying2() {
        return false;
    }

    @Override
    public void play() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void pause2() {
    }

    @Override
    public void seekToPosition(long position) {
    }

    @Override
    public long getCurrentPositionVideo() {
        return 0;
    }

    @Override
    public long getDurationVideo() {
        return 0;
    }

    @Override
    public void seekTo(long position) {
    }

    @Override
    public void suspend() {
    }

    @Override
    public void resume() {
    }
}
