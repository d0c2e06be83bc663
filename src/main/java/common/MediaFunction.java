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
}
