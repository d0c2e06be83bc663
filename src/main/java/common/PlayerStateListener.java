package common;

/**
 * Told of VideoPlayer's state: playWhenReady with the state (VideoPlayer.STATE_IDLE 1, PREPARING 2,
 * BUFFERING 3, READY 4, ENDED 5), and of a playback error.
 */
public interface PlayerStateListener {
    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onPlayerError(Exception e);
}
