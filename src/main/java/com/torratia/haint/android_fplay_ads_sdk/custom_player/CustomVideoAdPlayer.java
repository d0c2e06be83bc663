/*
 * VideoView subclass that plays an ad video, tracks its own STOPPED, PAUSED or PLAYING state, and
 * reports each lifecycle event through one PlayerCallback. Every constructor calls init, which
 * starts the state at STOPPED and registers the completion, error and prepared listeners on the
 * superclass. The public completion and error listener setters throw, so callers see those events
 * only through setPlayerCallback. The prepared listener captures the MediaPlayer that stopPlayback
 * and release use later. setPlayerCallback must be called before preparation or playback, because
 * the listeners and pause, resume and stopPlayback call the callback directly.
 */
package com.torratia.haint.android_fplay_ads_sdk.custom_player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.torratia.haint.android_fplay_ads_sdk.utils.Utils;

public class CustomVideoAdPlayer extends VideoView implements VideoPlayer {

    private PlayerCallback mVideoPlayerCallbacks;
    /**
     * Captured in the prepared listener and cleared by stopPlayback; it is null before the first
     * preparation.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Tracked apart from the underlying player so the position and duration getters can skip
     * player calls while STOPPED. play and resume set PLAYING, pause sets PAUSED, and completion,
     * error and stopPlayback set STOPPED.
     */
    private PlaybackState mPlaybackState;
    /**
     * Raw STREAM_MUSIC level recorded at preparation, not the percentage that getVolume returns.
     */
    private int currentVolume = 0;


    public CustomVideoAdPlayer(Context context) {
        super(context);
        this.init();
    }

    public CustomVideoAdPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    public CustomVideoAdPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void init() {
        mPlaybackState = PlaybackState.STOPPED;
        // On API 26 and later, passing AUDIOFOCUS_NONE stops the view from requesting audio focus
        // when playback starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE); //the AUDIOFOCUS_NONE value as a parameter
        }
        // Places this SurfaceView's surface above other regular surface views in the window, while
        // still behind the window itself.
        setZOrderMediaOverlay(true);

        // Listeners are registered internally; the public setters are disabled below
        super.setOnCompletionListener((MediaPlayer mp) -> {
            // Reset returns the player to idle, and setting the display again reattaches it to
            // this view's surface holder for later reuse.
            mp.reset();
            mp.setDisplay(getHolder());
            mPlaybackState = PlaybackState.STOPPED;
            mVideoPlayerCallbacks.onCompleted();
        });

        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        super.setOnErrorListener((mp, what, extra) -> {
            mPlaybackState = PlaybackState.STOPPED;
            Utils.logError("FADS_SDK ", "CustomVideoAdPlayer onError " + what, false);
            Utils.logError("FADS_SDK ", "customVideoAdPlayer onError " + extra, false);
            mVideoPlayerCallbacks.onError();
            return true;
        });

        super.setOnPreparedListener(mp -> {
            Utils.logMessage("FADS_SDK ", "onPrepared playbackState: " + mPlaybackState, false);
            mediaPlayer = mp;
            mVideoPlayerCallbacks.onPrepared();
            // Read after onPrepared, so a callback that changes the stream volume during
            // onPrepared is reflected in the stored value.
            currentVolume = getCurrentVolume();
            Utils.logMessage("FADS_SDK ", "onPrepared currentVolume: " + currentVolume, false);
        });
    }


    // External listener registration is not supported

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        // Throws so the internal completion listener registered in init cannot be replaced.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        throw new UnsupportedOperationException();
    }


    @Override
    public void setPlayerCallback(PlayerCallback callback) {
        this.mVideoPlayerCallbacks = callback;
    }

    @Override
    public void play() {
        // Failures from start are only logged. onPlay and the PLAYING state still follow, so
        // callers get onPlay even when start threw.
        try {
            super.start();
        }  catch(IllegalStateException ise) {
            Utils.logError("FADS_SDK ", "CustomVideoAdPlayer play() IllegalState Exception", ise, false);
        } catch(Exception e) {
            Utils.logError("FADS_SDK ", "CustomVideoAdPlayer play() Exception", e, false);
        }

        if (mVideoPlayerCallbacks != null) {
            mVideoPlayerCallbacks.onPlay();
        }

        mPlaybackState = PlaybackState.PLAYING;
    }

    @Override
    public void pause() {
        try {
            super.pause();
        }
        catch(IllegalStateException ise) {

            Utils.logError("FADS_SDK ", "CustomVideoAdPlayer pause() IllegalState Exception", ise, false);
        }
        catch(Exception e) {
            Utils.logError("FADS_SDK ", "CustomVideoAdPlayer pause() Exception", e, false);
        }

        // PAUSED and onPause are applied even when the underlying pause threw.
        mPlaybackState = PlaybackState.PAUSED;
        mVideoPlayerCallbacks.onPause();
    }

    @Override
    public void resume() {
        try {
            super.start();

        }
        catch(IllegalStateException ise) {
            Utils.logError("FADS_SDK ", "CustomVideoAdPlayer resume() IllegalState Exception", ise, false);
        }
        catch(Exception e) {
            Utils.logError("FADS_SDK ", "CustomVideoAdPlayer resume() Exception", e, false);
        }
        mVideoPlayerCallbacks.onResume();
        mPlaybackState = PlaybackState.PLAYING;
    }

    /**
     * Returns the raw STREAM_MUSIC level, for example 7 on a scale whose maximum is 15. It returns
     * 0 when the audio service is unavailable or reports no positive maximum.
     */
    public int getCurrentVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int curVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            if (maxVol <= 0) return 0;
            return curVol;
        }
        return 0;
    }

    /**
     * Scales the music stream level to 0 to 100 with truncation. For example, level 7 of maximum
     * 15 gives 7 / 15 * 100 = 46.67, which is returned as 46.
     */
    @Override
    public int getVolume() {
        Utils.logError("FADS_SDK ", "CustomVideoAdPlayer getVolume()", false);
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            double maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            double curVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            if (maxVol <= 0) return 0;
            return (int) (curVol / maxVol * 100);
        }
        return 0;
    }

    /**
     * The release call is reached only when stopPlayback left the reference set. That happens, for
     * example, when the state was already STOPPED after completion, or after preparation without
     * play.
     */
    @Override
    public void release() {
        stopPlayback();

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void stopPlayback() {
        // Returns without calling onStop when already STOPPED, so a repeated call, or a call after
        // completion or error, reports nothing.
        if (mPlaybackState == PlaybackState.STOPPED)
            return;

        try {
            // Stops and releases the player whether playing or paused, then drops the reference
            // captured in onPrepared.
            if (mediaPlayer != null) {
                super.stopPlayback();
                mediaPlayer = null;
            }
        }  catch(IllegalStateException ise) {
            Utils.logError("FADS_SDK ", "CustomVideoAdPlayer stopPlayback() IllegalState Exception", ise, false);
        } catch(Exception e) {
            Utils.logError("FADS_SDK ", "CustomVideoAdPlayer stopPlayback() Exception", e, false);
        }
        // The state and onStop are applied even if the underlying stop threw.
        mPlaybackState = PlaybackState.STOPPED;
        mVideoPlayerCallbacks.onStop();
    }

    /**
     * STOPPED doubles as the initial state and as the state after completion or error; only pause
     * produces PAUSED.
     */
    public enum PlaybackState {
        STOPPED,
        PAUSED,
        PLAYING
    }

    @Override
    public int getCurrentPosition() {
        try {
            // Returns 0 without querying the player while STOPPED, and also when the query throws.
            if (mPlaybackState != PlaybackState.STOPPED) {
                return super.getCurrentPosition();
            }
        }  catch(IllegalStateException ise) {
            Utils.logError("FADS_SDK ", "CustomVideoAdPlayer getCurrentPosition() IllegalState Exception", ise, false);
        } catch(Exception e) {
            Utils.logError("FADS_SDK ", "CustomVideoAdPlayer getCurrentPosition() Exception", e, false);
        }

        return 0;
    }

    @Override
    public long getCurrentPositionLong() {
        // Widens the int millisecond value, so the same 0 results apply.
        return getCurrentPosition();
    }

    @Override
    public int getDuration() {
        try {
            if (mPlaybackState != PlaybackState.STOPPED) {
                return super.getDuration();
            }
        }  catch(IllegalStateException ise) {
            Utils.logError("FADS_SDK ", "CustomVideoAdPlayer getDuration() IllegalState Exception", ise, false);
        } catch(Exception e) {
            Utils.logError("FADS_SDK ", "CustomVideoAdPlayer getDuration() Exception", e, false);
        }
        return 0;
    }

    @Override
    public long getDurationLong() {
        // Widens getDuration, which is 0 while STOPPED or when the query throws.
        return getDuration();
    }
}
