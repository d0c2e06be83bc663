/*
 * Wraps one ExoPlayer behind MediaFunction: setters store the address, format and start point,
 * prepareAndPlay builds the player on demand and loads them, and player state changes are
 * forwarded to the PlaybackListener. The track selector lives in TrackInfo's static fields, which
 * onTracksChanged keeps current. suspend and release remember the playlist item and time, and
 * resume uses that time to rebuild a released player.
 */
package common;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * The VOD player over ExoPlayer 2: it plays the set address (HLS when the format is "m3u8"),
 * shows it in the view and tells its listener how the stream goes. The player is made at the
 * first prepareAndPlay and made again after release.
 */
class ExoMediaPlayer implements MediaFunction, Player.Listener {
    private final Context context;
    private final SimpleExoPlayerView playerView;
    private ExoPlayer player;
    private PlaybackListener listener;
    private Uri uri;
    private String format;
    /**
     * Is false from each prepareAndPlay until markReady is called; while it stays false, every
     * move to STATE_READY reports onPrepared again.
     */
    private boolean ready;
    /**
     * A one-shot start time in milliseconds: prepareAndPlay uses it and resets it to C.TIME_UNSET,
     * so a later prepare starts from the beginning.
     */
    private long startPosition = C.TIME_UNSET;
    /**
     * Both stay -1 until suspend or release first saves the place.
     */
    private int savedWindow = -1;
    private long savedTime = -1;

    ExoMediaPlayer(Context context, SimpleExoPlayerView playerView) {
        this.context = context;
        this.playerView = playerView;
    }

    @Override
    public ExoPlayer getPlayer() {
        return player;
    }

    @Override
    public void setPlaybackListener(PlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVideoUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    public void setStartPosition(long position) {
        startPosition = position;
    }

    @Override
    public boolean isReady() {
        return ready && player != null;
    }

    @Override
    public void markReady() {
        ready = true;
    }

    @Override
    public void prepareAndPlay() {
        if (player == null) {
            // Is set before the listener is added, because onTracksChanged reads
            // TrackInfo.trackSelector.
            TrackInfo.trackSelector = new TrackSelectorHelper(context);
            player = new ExoPlayer.Builder(context).setTrackSelector(TrackInfo.trackSelector).build();
            player.addListener(this);
            if (playerView != null) {
                playerView.setPlayer(player);
            }
        }
        ready = false;
        MediaItem item = new MediaItem.Builder().setUri(uri)
                .setMimeType("m3u8".equals(format) ? MimeTypes.APPLICATION_M3U8 : null).build();
        if (startPosition != C.TIME_UNSET) {
            player.setMediaItem(item, startPosition);
            startPosition = C.TIME_UNSET;
        } else {
            player.setMediaItem(item);
        }
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void pause2() {
        pause();
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public boolean isPlaying2() {
        return isPlaying();
    }

    @Override
    public void suspend() {
        if (player != null) {
            savePlace();
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Plays on from where suspend left it, making the player again when it was released.
     */
    @Override
    public void resume() {
        if (player == null && uri != null) {
            // savedTime is -1 when no place was ever saved, so the rebuilt player starts at 0;
            // after a release at 95000 ms it starts at 95000.
            startPosition = Math.max(savedTime, 0);
            prepareAndPlay();
        } else {
            // A suspended player that is still built just plays on from where it paused.
            play();
        }
    }

    @Override
    public void seekToPosition(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    @Override
    public long getCurrentPositionVideo() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDurationVideo() {
        // Reports 0 instead of C.TIME_UNSET while the duration is unknown, such as before the
        // stream is prepared.
        return player == null || player.getDuration() == C.TIME_UNSET ? 0 : player.getDuration();
    }

    @Override
    public void clear() {
        if (player != null) {
            // stop moves the player to STATE_IDLE, so the listener hears onStopped; the player
            // stays built for the next prepareAndPlay.
            player.stop();
            player.clearMediaItems();
        }
        ready = false;
    }

    @Override
    public void release() {
        if (player != null) {
            savePlace();
            // The listener is removed first, so no further callbacks reach the screen from this
            // player.
            player.removeListener(this);
            player.release();
            player = null;
            if (playerView != null) {
                playerView.setPlayer(null);
            }
        }
        ready = false;
    }

    /**
     * Needs a non-null player; suspend and release call it only inside their null checks.
     */
    private void savePlace() {
        savedWindow = player.getCurrentMediaItemIndex();
        savedTime = player.getContentPosition();
    }

    /**
     * The item of the playlist where the player was left (the screen stores it as the record's
     * position).
     */
    @Override
    public int getSavedPosition() {
        return savedWindow;
    }

    /**
     * The time in milliseconds where the player was left (the record's duration).
     */
    @Override
    public long getSavedIndex() {
        return savedTime;
    }

    @Override
    public int getBitrateIndex() {
        // Returns the index of the playlist item now playing, or 0 without a player.
        return player == null ? 0 : player.getCurrentMediaItemIndex();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Events are dropped while no listener is set.
        if (listener == null) {
            return;
        }
        if (state == Player.STATE_BUFFERING) {
            listener.onBuffering();
        } else if (state == Player.STATE_READY && !ready) {
            listener.onPrepared();
        } else if (state == Player.STATE_ENDED) {
            listener.onCompleted();
        } else if (state == Player.STATE_IDLE) {
            listener.onStopped();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (listener != null) {
            listener.onFailed();
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // Refreshes the shared mapped track info on every track change, so
        // TrackInfo.mappedTrackInfo follows the streams now loaded.
        TrackInfo.mappedTrackInfo = TrackInfo.trackSelector.getCurrentMappedTrackInfo();
    }
}
