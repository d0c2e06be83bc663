package common;

/**
 * Told the size of VideoPlayer's video, as ExoPlayer gives it.
 */
public interface VideoSizeListener {
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
}
