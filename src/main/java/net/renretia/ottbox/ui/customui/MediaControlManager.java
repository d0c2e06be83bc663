package net.renretia.ottbox.ui.customui;

import android.os.Handler;
import android.os.Looper;
import android.widget.MediaController;

/**
 * Keeps a MediaControlView in step with the player's control: each second the times, the progress bar
 * and the play/pause icon, and the position told to the listener; the view's fast forward and rewind
 * buttons move a seek point 10 s a press, sought when seeking ends.
 */
public class MediaControlManager implements EventsListener, Runnable {
    static final int SEEK_STEP = 10000;

    public interface Listener {
        void onProgress(long position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaControlView view;
    private MediaController.MediaPlayerControl control;
    private Listener listener;
    private int seekPosition = -1;

    public void setMediaControlView(MediaControlView view) {
        this.view = view;
    }

    public void init() {
        view.setOnEventsListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPlayerControl(MediaController.MediaPlayerControl control) {
        this.control = control;
    }

    /**
     * Starts over with a stream that just became ready.
     */
    public void reset() {
        handler.removeCallbacks(this);
        seekPosition = -1;
        run();
    }

    @Override
    public void run() {
        // a closed screen's view is detached: its ticks end
        if (control == null || !view.isAttachedToWindow()) {
            return;
        }
        int duration = control.getDuration();
        int position = seekPosition >= 0 ? seekPosition : control.getCurrentPosition();
        view.setMaxProgress(duration);
        view.setProgress(position);
        view.setStartTime(position);
        view.setEndTime(duration);
        if (control.isPlaying()) {
            view.showPauseIcon();
        } else {
            view.showPlayIcon();
        }
        if (listener != null) {
            listener.onProgress(control.getCurrentPosition());
        }
        handler.postDelayed(this, 1000);
    }

    @Override
    public void onFastForward() {
        moveSeekPoint(SEEK_STEP);
    }

    @Override
    public void onFastRewind() {
        moveSeekPoint(-SEEK_STEP);
    }

    @Override
    public void onSeekEnd() {
        if (control != null && seekPosition >= 0) {
            control.seekTo(seekPosition);
        }
        seekPosition = -1;
    }

    private void moveSeekPoint(int step) {
        if (control == null) {
            return;
        }
        int from = seekPosition >= 0 ? seekPosition : control.getCurrentPosition();
        seekPosition = Math.max(0, Math.min(control.getDuration(), from + step));
        view.setProgress(seekPosition);
        view.setStartTime(seekPosition);
    }
}
