package common;

/**
 * What the player screens ask of a video view.
 */
public interface MediaFunction {
    void seekToPosition(long position);

    long getCurrentPositionVideo();

    long getDurationVideo();

    void play();

    void pause2();

    boolean isPlaying2();

    boolean isPlaying();

    void pause();

    /**
     * Keeps the place and stops playing while the screen is away; resume goes on from it.
     */
    void suspend();

    void resume();

    default void seekTo(long position) {
        seekToPosition(position);
    }

    // What only the player that Builder makes (ExoMediaPlayer, over ExoPlayer 2) does.

    default Object getPlayer() {
        throw new UnsupportedOperationException();
    }

    default void setPlaybackListener(PlaybackListener listener) {
        throw new UnsupportedOperationException();
    }

    default void setVideoUri(android.net.Uri uri) {
        throw new UnsupportedOperationException();
    }

    default void setFormat(String format) {
        throw new UnsupportedOperationException();
    }

    default void setStartPosition(long position) {
        throw new UnsupportedOperationException();
    }

    default boolean isReady() {
        throw new UnsupportedOperationException();
    }

    default void markReady() {
        throw new UnsupportedOperationException();
    }

    default void prepareAndPlay() {
        throw new UnsupportedOperationException();
    }

    default void clear() {
        throw new UnsupportedOperationException();
    }

    default void release() {
        throw new UnsupportedOperationException();
    }

    default int getSavedPosition() {
        throw new UnsupportedOperationException();
    }

    default long getSavedIndex() {
        throw new UnsupportedOperationException();
    }

    default int getBitrateIndex() {
        throw new UnsupportedOperationException();
    }

    /**
     * Told how the stream goes: ready to play (onPrepared), stopped, buffering, played to its
     * end (onCompleted) or failed.
     */
    interface PlaybackListener {
        void onPrepared();

        void onStopped();

        void onBuffering();

        void onCompleted();

        void onFailed();
    }

    /**
     * Makes the player that shows in the given view.
     */
    class Builder {
        private com.google.android.exoplayer2.ui.SimpleExoPlayerView playerView;
        private android.content.Context context;

        public Builder setPlayerView(com.google.android.exoplayer2.ui.SimpleExoPlayerView playerView) {
            this.playerView = playerView;
            return this;
        }

        public Builder setEventListener(android.content.Context context) {
            this.context = context;
            return this;
        }

        public MediaFunction build() {
            return new ExoMediaPlayer(context != null ? context : playerView.getContext(), playerView);
        }
    }
}
