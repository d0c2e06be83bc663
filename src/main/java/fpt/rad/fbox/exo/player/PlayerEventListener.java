package fpt.rad.fbox.exo.player;

/**
 * Told how the fpt player is doing: its state (1 idle, 2 preparing, 3 buffering, 4 ready, 5 ended)
 * as it changes, and a failure.
 */
public interface PlayerEventListener {
	default void onStateChanged(boolean playWhenReady, int playbackState) {
		onPlaybackStateChanged(playWhenReady, playbackState);
	}

	default void onPlayerError() {
	}

	/** The VOD player's name for onStateChanged. */
	default void onPlaybackStateChanged(boolean playWhenReady, int playbackState) {
	}
}
