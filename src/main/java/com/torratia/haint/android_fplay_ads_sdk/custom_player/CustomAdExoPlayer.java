/*
 * Plays a video URI through ExoPlayer behind the VideoPlayer interface and turns player events
 * into PlayerCallback calls. The constructor builds the HTTP data-source factories and the
 * CustomAudioProcessor. On each play(), the ExoPlayer is built if none exists, with decoded audio
 * routed through that processor, and a media source is chosen from the URI's inferred content
 * type, then prepared and started. The listeners report onPrepared, completion and errors, and
 * pass the audio session id to the processor. setVideoPath and setPlayerCallback must be called
 * before play() to take effect. mPlaybackState is kept by the wrapper's own calls and lets
 * stopPlayback skip a repeat stop.
 */
package com.torratia.haint.android_fplay_ads_sdk.custom_player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.torratia.haint.android_fplay_ads_sdk.R;
import com.torratia.haint.android_fplay_ads_sdk.audio_processor.CustomAudioProcessor;
import com.torratia.haint.android_fplay_ads_sdk.utils.Utils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;

public class CustomAdExoPlayer implements VideoPlayer {
    private static final String TAG = "FADS_EXOPLAYER";

    /**
     * Used for media chunks in DASH and SmoothStreaming, and for the whole load in HLS and
     * progressive playback.
     */
    private DataSource.Factory mediaDataSourceFactory;
    /**
     * Only DASH and SmoothStreaming read their manifests through this factory; its setup matches
     * mediaDataSourceFactory.
     */
    private DataSource.Factory manifestDataSourceFactory;
    private Context context;
    private ExoPlayer exoPlayer;
    /**
     * Created once in init(), so createRenderersFactory finds it non-null for any instance built
     * through the constructor; release() releases it along with the player.
     */
    private CustomAudioProcessor customAudioProcessor;

    // URI for playing video
    private Uri uri;

    // Callback
    private PlayerCallback mVideoPlayerCallback;

    // Prepared callback
    private boolean inFirstPlayed = true;
    /**
     * Set on STATE_BUFFERING and cleared on STATE_READY; it is read only to decide whether to log
     * the end of buffering.
     */
    private boolean isBuffering = false;

    // View ExoPlayer
    private StyledPlayerView playerView;

    // PlaybackState
    private PlaybackState mPlaybackState;

    /**
     * Passes false for both flags, which selects EXTENSION_RENDERER_MODE_OFF.
     */
    private RenderersFactory createRenderersFactory() {
        return createRenderersFactory(false, false);
    }

    /**
     * Returns null when no audio processor exists, so the caller can fall back to a plain
     * DefaultRenderersFactory.
     */
    private RenderersFactory createRenderersFactory(boolean enableDecoderFallback, boolean preferExtensionRenderer) {
        if (customAudioProcessor == null) {
            return null;
        }
        // For example, fallback false gives OFF whatever the second flag is; true with true gives
        // PREFER; true with false gives ON.
        int extensionRendererMode =
                enableDecoderFallback
                        ? (preferExtensionRenderer
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        return new DefaultRenderersFactory(context.getApplicationContext())
                        {
                            // Replaces the default audio renderers with one
                            // MediaCodecAudioRenderer. Its new DefaultAudioSink sends all decoded
                            // audio through customAudioProcessor. The supplied sink and extension
                            // mode are not used here, so no extension audio renderer is added.
                            @Override
                            public void buildAudioRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, AudioSink audioSink, Handler eventHandler, AudioRendererEventListener eventListener, ArrayList<Renderer> out) {
                                 AudioProcessor[] audioProcessors = new AudioProcessor[]{
                                         customAudioProcessor
                                 };
                                 DefaultAudioSink audioSink1 = new DefaultAudioSink.Builder().setAudioProcessors(audioProcessors).build();
                                 out.add(new MediaCodecAudioRenderer(context,mediaCodecSelector,enableDecoderFallback,eventHandler, eventListener,audioSink1));

                            }
                        }.setExtensionRendererMode(extensionRendererMode);

    }

    // Create MediaSource
    private MediaSource buildMediaSource(Uri uri) {
        if(uri ==null)
        {
            return null;
        }
        MediaSource mediaSource;
        // inferContentType works from the URI path: a path ending in .mpd gives TYPE_DASH, .m3u8
        // gives TYPE_HLS, .ism gives TYPE_SS, and a plain file such as .mp4 gives TYPE_OTHER,
        // which plays progressively.
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                        manifestDataSourceFactory
                ).createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.TYPE_SS:
                mediaSource = new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                        manifestDataSourceFactory
                ).createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.TYPE_OTHER:
                mediaSource = new ProgressiveMediaSource
                        .Factory(mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
                break;
            // Any other type, such as RTSP, throws here; when called from play(), the generic
            // catch there logs it.
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
        return mediaSource;
    }

    /**
     * context must be non-null, because init() reads a string resource and builds factories from
     * it. A null playerView is only reported when play() runs.
     */
    public CustomAdExoPlayer(Context context, StyledPlayerView playerView) {
        this.context = context;
        this.playerView = playerView;
        init();
    }

    // Creates when initalize video player
    private void init() {
        // Produce DataSource instances through which media data is loaded.
        manifestDataSourceFactory = new DefaultDataSource.Factory(context,
                new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(context, context.getString(R.string.app_name))));
        // The user agent for both factories is built from the app_name string resource.
        mediaDataSourceFactory = new DefaultDataSource.Factory(context,
                new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(context, context.getString(R.string.app_name))));
        customAudioProcessor = new CustomAudioProcessor();
    }

    /**
     * The player is built only on the first call, or after release(). Later calls reuse it and
     * only swap in the current URI's media source. The state set to STOPPED here is replaced by
     * PLAYING once play() returns.
     */
    private void initAndPlay() {
        mPlaybackState = PlaybackState.STOPPED;

        if (exoPlayer == null) {
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            // Caps video track selection at standard definition, whatever resolutions the stream
            // offers.
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd());

            // createRenderersFactory is called twice, so the factory passed on is a second, fresh
            // instance; the default factory is used only when the processor is null.
            RenderersFactory renderersFactory = createRenderersFactory()!=null? createRenderersFactory(): new DefaultRenderersFactory(context);


            ExoPlayer.Builder defaultBuilder = new ExoPlayer.Builder(context)
                    .setRenderersFactory(renderersFactory);
            defaultBuilder.setTrackSelector(trackSelector);
            exoPlayer = defaultBuilder.build();
            // Both listeners are attached before prepare(), so the first BUFFERING and READY
            // changes are seen.
            exoPlayer.addAnalyticsListener(analyticsListener);
            exoPlayer.addListener(playerListener);
            if(playerView!=null) {
                playerView.setPlayer(exoPlayer);
            }
            else {
                // No return follows, so a media source is still set and prepared with no view
                // attached.
                Utils.logError("FADS_SDK ", "PlayerView null",false);
                onError();
            }
        }

        // uri is null when setVideoPath was never called or its parse threw.
        if (uri == null){
            onError();
            return;
        }

        MediaSource mediaSource = buildMediaSource(uri);
        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        // Resetting this for each play makes the next READY with playWhenReady fire onPrepared
        // again.
        inFirstPlayed = true;
    }

    /**
     * Logs, then forwards to the callback only if one has been set.
     */
    private void onError() {
        Utils.logMessage(TAG, "CustomAdExoPlayer:onError",false);
        if(Utils.isNotNull(mVideoPlayerCallback)) {
            mVideoPlayerCallback.onError();
        }
    }

    /**
     * Turns ExoPlayer state changes into callbacks. Example: play() gives BUFFERING with no log,
     * then READY with playWhenReady true, which fires onPrepared. A later BUFFERING and READY pair
     * logs the start and end of buffering, and ENDED fires onCompleted.
     */
    private Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlayerError(PlaybackException error) {
            Utils.logError("FADS_SDK ", "CustomAdExoPlayer onPlayerError " + error.errorCode,false);
            mPlaybackState = PlaybackState.STOPPED;
            onError();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_READY:
                    // If the first READY comes while paused, onPrepared waits until playWhenReady
                    // turns true. ExoPlayer reports that change through this same callback, with
                    // STATE_READY again.
                    if (inFirstPlayed && playWhenReady) {
                        Utils.logMessage("FADS_SDK ", "onPrepared",false);
                        if (mVideoPlayerCallback != null)
                            mVideoPlayerCallback.onPrepared();
                        inFirstPlayed = false;
                    } else {
                        if (!inFirstPlayed && isBuffering)
                            Utils.logMessage("FADS_SDK ", "onEndBuffering",true);
                    }

                    isBuffering = false;
                    break;
                case Player.STATE_ENDED:
                    // ENDED before the first prepared READY is ignored, so no onCompleted fires
                    // before onPrepared.
                    if (!inFirstPlayed) {
                        Utils.logMessage("FADS_SDK ", "onEnd",true);
                        mPlaybackState = PlaybackState.STOPPED;
                        if (mVideoPlayerCallback != null)
                            mVideoPlayerCallback.onCompleted();
                    }
                    break;
                case Player.STATE_BUFFERING:
                    // STATE_IDLE has no case and changes nothing.
                    if (!inFirstPlayed)
                        Utils.logMessage("FADS_SDK ", "onStartBuffering",true);

                    isBuffering = true;
                    break;
            }
        }
    };

    /**
     * Each time the audio input format changes, the player's current audio session id is handed to
     * the processor.
     */
    private AnalyticsListener analyticsListener = new AnalyticsListener() {

        @Override
        public void onAudioInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
            customAudioProcessor.updateSessionId(exoPlayer.getAudioSessionId());

        }
    };

     /**
      * Returns milliseconds, or 0 when no player exists or the call throws.
      */
     @Override
    public long getCurrentPositionLong() {
        try {
            if (exoPlayer != null)
                return exoPlayer.getCurrentPosition();
            else
                return 0;

        } catch (IllegalStateException exception) {
            Utils.logError("FADS_SDK ", "CustomVideoAdExoPlayer getCurrentPosition() IllegalState Exception",exception,false);
        } catch (Exception exception) {
            Utils.logError("FADS_SDK ", "CustomVideoAdExoPlayer getCurrentPosition() Exception",exception,false);
        }
        return 0;
    }

     /**
      * The player's value is passed through unchanged, including ExoPlayer's C.TIME_UNSET when the
      * duration is not yet known; 0 means no player or an exception.
      */
     @Override
    public long getDurationLong() {
        try {
            if (exoPlayer != null)
                return exoPlayer.getDuration();
            else
                return 0;

        } catch (IllegalStateException exception) {
            Utils.logError("FADS_SDK ", "CustomVideoAdExoPlayer getDuration() IllegalState Exception",exception,false);
        } catch (Exception exception) {
            Utils.logError("FADS_SDK ", "CustomVideoAdExoPlayer getDuration() Exception",exception,false);
        }
        return 0;
    }

    /**
     * Gives the device music-stream volume as a whole percentage, not the player's own volume.
     * Example: 7 of 15 gives 46.67, which the int cast truncates to 46. A max of 0 or less returns
     * 0, so no division happens.
     */
    @Override
    public int getVolume() {
        if (context != null) {
            //Get the device volumes settings
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                double currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                double maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                if (maxVolume <= 0) {
                    return 0;
                } else {
                    return (int) ((currentVolume / maxVolume) * 100);
                }
            }
        }
        return 0;
    }

     /**
      * The state becomes PAUSED and onPause fires even when no player exists or the call threw.
      */
     @Override
    public void pause() {
        try {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
            }
        } catch (IllegalStateException exception) {
            Utils.logError("FADS_SDK ", "CustomVideoAdExoPlayer pause() IllegalState Exception",exception,false);
        } catch (Exception exception) {
            Utils.logError("FADS_SDK ", "CustomVideoAdExoPlayer pause() Exception",exception,false);
        }
        mPlaybackState = PlaybackState.PAUSED;
        if (mVideoPlayerCallback != null) {
            mVideoPlayerCallback.onPause();
        }
    }

     /**
      * onPlay fires and the state becomes PLAYING even if initAndPlay threw or reported an error.
      */
     @Override
    public void play() {
        try {
            Utils.logMessage("FADS_SDK ", "CustomVideoAdExoPlayer play()",false);
            initAndPlay();
        } catch (IllegalStateException exception) {
            Utils.logError("FADS_SDK ", "CustomVideoAdExoPlayer play() IllegalState Exception",exception,false);
        } catch (Exception exception) {
            Utils.logError("FADS_SDK ", "CustomVideoAdExoPlayer play() Exception",exception,false);
        }
        if (mVideoPlayerCallback != null) {
            mVideoPlayerCallback.onPlay();
        }
        mPlaybackState = PlaybackState.PLAYING;
    }

     /**
      * stopPlayback runs first and may fire onStop. Setting exoPlayer to null makes the next
      * play() build a fresh player.
      */
     @Override
    public void release() {
        stopPlayback();
        if (exoPlayer != null) {
            exoPlayer.removeListener(playerListener);
            exoPlayer.removeAnalyticsListener(analyticsListener);
            exoPlayer.release();
            customAudioProcessor.release();
        }
        exoPlayer = null;


    }

     /**
      * Like pause(), this notifies and sets PLAYING whether or not a player exists.
      */
     @Override
    public void resume() {
        try {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
            }
        } catch (IllegalStateException exception) {
            Utils.logError("FADS_SDK ", "CustomVideoAdExoPlayer resume() IllegalState Exception",exception,false);
        } catch (Exception exception) {
            Utils.logError("FADS_SDK ", "CustomVideoAdExoPlayer resume() Exception",exception,false);
        }
        if (mVideoPlayerCallback != null) {
            mVideoPlayerCallback.onResume();
        }
        mPlaybackState = PlaybackState.PLAYING;
    }

     /**
      * The int milliseconds value widens to ExoPlayer's long position.
      */
     @Override
    public void seekTo(int positionMs) {
        if (exoPlayer != null) {
            exoPlayer.seekTo(positionMs);
        }
    }

     @Override
    public void setPlayerCallback(PlayerCallback playerCallback) {
        this.mVideoPlayerCallback = playerCallback;
    }

     /**
      * Only stores the parsed URI; it takes effect on the next play().
      */
     @Override
    public void setVideoPath(String Url) {
        try {
            uri = Uri.parse(Url);
        } catch (Exception exception) {
            uri = null;
            Utils.logError("FADS_SDK ", "CustomVideoAdExoPlayer setVideoPath(" + Url + ") Exception",exception,false);
        }
    }

     /**
      * The STOPPED check makes repeat calls no-ops, so onStop fires once per stop. stop() runs
      * only when playWhenReady is true, so a paused player is marked STOPPED without being
      * stopped.
      */
     @Override
    public void stopPlayback() {
        if (mPlaybackState == PlaybackState.STOPPED)
            return;
        try {
            if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                exoPlayer.stop();
            }
        } catch (IllegalStateException exception) {
            Utils.logError("FADS_SDK ", "CustomVideoAdExoPlayer stopPlayback() IllegalState Exception",exception,false);
        } catch (Exception exception) {
            Utils.logError("FADS_SDK ", "CustomVideoAdExoPlayer stopPlayback() Exception",exception,false);
        }
        mPlaybackState = PlaybackState.STOPPED;
        if (mVideoPlayerCallback != null) {
            mVideoPlayerCallback.onStop();
        }
    }

    /**
     * Follows the wrapper's own calls, plus player errors and the end of playback, not every
     * ExoPlayer state.
     */
    public enum PlaybackState {
        STOPPED, // Initial State before init
        PAUSED, // After call pause
        PLAYING // After call play and resume
    }
}
