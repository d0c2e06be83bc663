package common;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK, a vendor SDK that no registry serves and that
 * needs the device: it plays nothing. The player opens a stream by telling its listener the open
 * finished; the rest only answers that it went through.
 */
/** What the DRM can ask of the app. */
public final class PlaybackBehavior {
    private PlaybackBehavior() {
    }

    public enum BehaviorType {
        APP_BEHAVIOR_CONTINUE_PLAY, APP_BEHAVIOR_PAUSE_PLAY, APP_BEHAVIOR_STOP_PLAY, APP_BEHAVIOR_SWITCH_ENGINE
    }
}
