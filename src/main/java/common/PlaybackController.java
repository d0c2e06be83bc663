package common;

/**
 * Told of the keys the player's control bar takes. The bar calls onSeekKeyPressed when a seek key
 * goes down, which hands on to onKeyAction; listeners override onKeyAction and call super first.
 */
public abstract class PlaybackController {
    public void onSeekKeyPressed() {
        onKeyAction();
    }

    public void onKeyAction() {
    }
}
