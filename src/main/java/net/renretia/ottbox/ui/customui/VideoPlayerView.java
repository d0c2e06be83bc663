package net.renretia.ottbox.ui.customui;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The older player screen's (PlayerActivity) video: the platform's VideoView, which plays the
 * address it is given as soon as it is prepared and drives the control bar it is given (through
 * MediaControlManager: times, progress, seeking), telling the listener each second's position.
 */
public class VideoPlayerView extends VideoView implements MediaPlayer.OnPreparedListener {
    private final MediaControlManager controlManager = new MediaControlManager();
    private boolean prepared;

    public VideoPlayerView(Context context) {
        super(context);
        setOnPreparedListener(this);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(this);
    }

    public void setMediaControlView(MediaControlView view) {
        controlManager.setMediaControlView(view);
        controlManager.init();
        controlManager.setPlayerControl(this);
    }

    /**
     * Told each second's position while a video plays.
     */
    public void setOnClickButtonNavigation(MediaControlManager.Listener listener) {
        controlManager.setListener(listener);
    }

    public void setOnProcessErrorPlayer(MediaPlayer.OnErrorListener listener) {
        setOnErrorListener(listener);
    }

    public void setVideoUri(Uri uri) {
        prepared = false;
        setVideoURI(uri);
        start();
    }

    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        controlManager.reset();
    }
}
