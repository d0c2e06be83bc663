package common;

/**
 * Told of the keys the player's control bar takes; each member does nothing unless the listener overrides it.
 * The VOD bar calls onSeekKeyPressed when a seek key goes down, which hands on to onKeyAction (listeners override
 * onKeyAction and call super first); the live bar calls onSeekStarted.
 */
public abstract class PlaybackController {
    /**
     * A seek key is held down (the live bar).
     */
    public void onSeekStarted() {
    }

    public void onSeekKeyPressed() {
        onKeyAction();
    }

    /**
     * A key acted on the controls.
     */
    public void onKeyAction() {
    }
}
