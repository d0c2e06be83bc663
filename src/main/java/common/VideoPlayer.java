/*
 * Wraps an ExoPlayer for the VOD screen and turns its callbacks into this class's own states and
 * listener calls. prepare hands the player a fresh media source and marks it preparing, so
 * buffering before the first ready is reported as 2 and later buffering as 3. reportState tells
 * state listeners a (playWhenReady, state) pair only when either part changes. Errors, video size,
 * ID3 frames, cues and bandwidth estimates go to their own listener lists, and release frees the
 * player and empties the lists.
 */
package common;

import android.view.Surface;
import android.widget.MediaController;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The older VOD player's player (ExoPlayerActivity), on the served ExoPlayer 2.19.1: it plays its
 * MediaSource once prepared, and tells its listeners the state in the numbers the screen reads
 * (STATE_IDLE 1, STATE_PREPARING 2 until the stream is first ready, STATE_BUFFERING 3, STATE_READY 4,
 * STATE_ENDED 5), errors, the video's size, ID3 frames, captions and loading. A player whose playback
 * is pending (set aside while it is rebuilt) plays its sound with the video turned off.
 */
public class VideoPlayer implements Player.Listener {
    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_READY = 4;
    public static final int STATE_ENDED = 5;

    private final ExoPlayer player;
    private final MediaSource source;
    /**
     * Copy-on-write lists iterate a snapshot, so a listener added or removed while others are
     * being told does not break the loop.
     */
    private final List<PlayerStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<VideoSizeListener> sizeListeners = new CopyOnWriteArrayList<>();
    private final List<MetadataListener> metadataListeners = new CopyOnWriteArrayList<>();
    private final List<ProgressListener> progressListeners = new CopyOnWriteArrayList<>();
    /**
     * Set by prepare and cleared on the first READY, ENDED or IDLE; while it is set, ExoPlayer's
     * BUFFERING is reported as STATE_PREPARING.
     */
    private boolean preparing;
    private boolean playbackPending;
    /**
     * The last pair told to state listeners. It starts as IDLE and not playing, so the first
     * change is told.
     */
    private int reportedState = STATE_IDLE;
    private boolean reportedPlayWhenReady;

    public VideoPlayer(MediaSource source) {
        this.source = source;
        player = new ExoPlayer.Builder(source.context).build();
        player.addListener(this);
        // Bandwidth estimates go to progress listeners as they come: load time in ms, bytes loaded
        // and the estimated bitrate in bits per second.
        player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
                for (ProgressListener listener : progressListeners) {
                    listener.onBandwidthSample(totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
                }
            }
        });
    }

    public void addListener(PlayerStateListener listener) {
        stateListeners.add(listener);
    }

    public void addListener(VideoSizeListener listener) {
        sizeListeners.add(listener);
    }

    public void addListener(MetadataListener listener) {
        metadataListeners.add(listener);
    }

    public void addListener(ProgressListener listener) {
        progressListeners.add(listener);
    }

    public void addListener(AnalyticsListener listener) {
        player.addAnalyticsListener(listener);
    }

    /**
     * The player as a MediaController's control: playing is playWhenReady, positions in milliseconds.
     */
    public MediaController.MediaPlayerControl getPlayerControl() {
        return new MediaController.MediaPlayerControl() {
            @Override
            public void start() {
                player.setPlayWhenReady(true);
            }

            @Override
            public void pause() {
                player.setPlayWhenReady(false);
            }

            @Override
            public int getDuration() {
                return (int) VideoPlayer.this.getDuration();
            }

            @Override
            public int getCurrentPosition() {
                return (int) VideoPlayer.this.getCurrentPosition();
            }

            @Override
            public void seekTo(int position) {
                VideoPlayer.this.seekTo(position);
            }

            // Reports playWhenReady, so it reads true also while the player buffers.
            @Override
            public boolean isPlaying() {
                return player.getPlayWhenReady();
            }

            @Override
            public int getBufferPercentage() {
                return player.getBufferedPercentage();
            }

            @Override
            public boolean canPause() {
                return true;
            }

            @Override
            public boolean canSeekBackward() {
                return true;
            }

            @Override
            public boolean canSeekForward() {
                return true;
            }

            @Override
            public int getAudioSessionId() {
                return player.getAudioSessionId();
            }
        };
    }

    public void prepare() {
        // Each prepare asks the source for a new media source to play.
        player.setMediaSource(source.create());
        // Set before player.prepare, so if the player tells its BUFFERING state during that call,
        // it is already reported as STATE_PREPARING (2), not 3.
        preparing = true;
        player.prepare();
        // Tells the new state even if no callback came during prepare; if one did, the pair is
        // unchanged and nothing is told twice.
        reportState();
    }

    public boolean isPlaybackPending() {
        return playbackPending;
    }

    public void setPlaybackPending(boolean pending) {
        playbackPending = pending;
        // Disabling the video track type keeps the sound playing while the player is set aside;
        // building on the current parameters keeps every other track setting.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, pending).build());
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public void setSurface(Surface surface) {
        player.setVideoSurface(surface);
    }

    public void clearSurface() {
        player.clearVideoSurface();
    }

    public int getPlaybackState() {
        // Example: right after prepare, BUFFERING gives 2; once READY has been seen, a later stall
        // gives 3; IDLE and any other value give 1.
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                return preparing ? STATE_PREPARING : STATE_BUFFERING;
            case Player.STATE_READY:
                return STATE_READY;
            case Player.STATE_ENDED:
                return STATE_ENDED;
            default:
                return STATE_IDLE;
        }
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /**
     * The stream's length in milliseconds, 0 while it is not known.
     */
    public long getDuration() {
        long duration = player.getDuration();
        // ExoPlayer gives the negative C.TIME_UNSET until the length is known; callers get 0 in
        // its place.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public void release() {
        // The player is released first, then emptying the lists drops the listeners so nothing
        // more is told to them.
        player.release();
        stateListeners.clear();
        sizeListeners.clear();
        metadataListeners.clear();
        progressListeners.clear();
    }

    private void reportState() {
        int state = getPlaybackState();
        boolean playWhenReady = player.getPlayWhenReady();
        // Example: pausing while READY turns (true, 4) into (false, 4), which is told; a repeated
        // BUFFERING while preparing stays (true, 2) and is not.
        if (state != reportedState || playWhenReady != reportedPlayWhenReady) {
            reportedState = state;
            reportedPlayWhenReady = playWhenReady;
            for (PlayerStateListener listener : stateListeners) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // An error also sends the player to IDLE, which ends preparing; the next prepare sets it
        // again.
        if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED
                || playbackState == Player.STATE_IDLE) {
            preparing = false;
        }
        reportState();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        reportState();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        for (PlayerStateListener listener : stateListeners) {
            listener.onPlayerError(error);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        for (VideoSizeListener listener : sizeListeners) {
            listener.onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees,
                    videoSize.pixelWidthHeightRatio);
        }
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // Only ID3 frames are kept: metadata of three entries with one ID3 frame gives a list of
        // one, and metadata with none tells nobody.
        List<Id3Frame> frames = new ArrayList<>();
        for (int i = 0; i < metadata.length(); i++) {
            if (metadata.get(i) instanceof Id3Frame) {
                frames.add((Id3Frame) metadata.get(i));
            }
        }
        if (!frames.isEmpty()) {
            for (MetadataListener listener : metadataListeners) {
                listener.onMetadata(frames);
            }
        }
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        // Every cue group is passed on, an empty one too, so listeners can clear captions shown
        // before.
        for (MetadataListener listener : metadataListeners) {
            listener.onCues(cueGroup.cues);
        }
    }
}
