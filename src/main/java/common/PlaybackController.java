package common;

/**
 * Told by a player's controls what the user does with them; each member does nothing unless the
 * listener overrides it.
 */
public abstract class PlaybackController {
    /**
     * A seek key is held down.
     */
    public void onSeekStarted() {
    }

    /**
     * A key acted on the controls.
     */
    public void onKeyAction() {
    }
}
