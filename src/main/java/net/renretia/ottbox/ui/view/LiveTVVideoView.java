/*
 * Adapts the platform VideoView to the MediaFunction interface so callers can drive it through one
 * set of calls; seeking, position, duration, play, pause and playing state each pass straight to
 * the matching VideoView method.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import common.MediaFunction;

public class LiveTVVideoView extends VideoView implements MediaFunction {
    public LiveTVVideoView(Context context) {
        super(context);
    }

    public LiveTVVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveTVVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void seekToPosition(long position) {
        // VideoView seeks by int milliseconds, so the long position is cast down and values beyond
        // the int range wrap.
        seekTo((int) position);
    }

    @Override
    public long getCurrentPositionVideo() {
        // The int results from VideoView are widened to long for the interface.
        return getCurrentPosition();
    }

    @Override
    public long getDurationVideo() {
        return getDuration();
    }

    @Override
    public void play() {
        start();
    }

    @Override
    public void pause2() {
        pause();
    }

    @Override
    public boolean isPlaying2() {
        return isPlaying();
    }
}
