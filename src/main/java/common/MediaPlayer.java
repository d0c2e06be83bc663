package common;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;

/**
 * The live TV screen's player: an ExoPlayer shown in the screen's player view (ExoPlayer 2's player
 * view or its styled one), playing the stream given by setSource (HLS when its type is "m3u8"), and
 * telling its listener how playback goes.
 */
public class MediaPlayer implements MediaFunction {
    private final ExoPlayer player;
    private final TrackSelectorHelper trackSelector;
    private Listener listener;
    private Uri source;
    private String streamType;
    private boolean prepared;

    /**
     * Told: onReady when a stream is first ready to play, onBuffering while it loads, onEnded when
     * playback stops before its end, onPlaying when the stream has played to its end (the next
     * programme may follow), onError when it can't be played.
     */
    public interface Listener {
        void onReady();

        void onEnded();

        void onBuffering();

        void onPlaying();

        void onError();
    }

    private MediaPlayer(Context context, View playerView) {
        trackSelector = new TrackSelectorHelper(context);
        player = new ExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
        // The screen shows its own controls.
        if (playerView instanceof SimpleExoPlayerView) {
            ((SimpleExoPlayerView) playerView).setPlayer(player);
        } else if (playerView instanceof PlayerView) {
            ((PlayerView) playerView).setPlayer(player);
        } else if (playerView instanceof StyledPlayerView) {
            ((StyledPlayerView) playerView).setPlayer(player);
        }
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (listener == null) {
                    return;
                }
                if (state == Player.STATE_BUFFERING) {
                    listener.onBuffering();
                } else if (state == Player.STATE_READY && !prepared) {
                    listener.onReady();
                } else if (state == Player.STATE_ENDED) {
                    listener.onPlaying();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (listener != null && !isPlaying && player.getPlaybackState() == Player.STATE_READY) {
                    listener.onEnded();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The next prepare plays this stream; the one that played stays ready until then.
     */
    public void setSource(Uri source) {
        this.source = source;
        prepared = false;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Once a stream was ready, play resumes it rather than loading it again.
     */
    public void markPrepared() {
        prepared = true;
    }

    public void prepare() {
        MediaItem.Builder item = new MediaItem.Builder().setUri(source);
        if ("m3u8".equals(streamType)) {
            item.setMimeType(MimeTypes.APPLICATION_M3U8);
        }
        player.setMediaItem(item.build());
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void play() {
        player.setPlayWhenReady(true);
    }

    public void resume() {
        play();
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    /**
     * Stops playing while the screen is away; resume goes on from the same place.
     */
    public void suspend() {
        pause();
    }

    public void stopPlayer() {
        player.stop();
        prepared = false;
    }

    public void release() {
        player.release();
    }

    /**
     * The tracks of each renderer of the stream that plays; the track selector and the mapped
     * tracks are kept in TrackInfo for the bitrate list.
     */
    public ArrayList<TrackInfo> getVideoTracks() {
        ArrayList<TrackInfo> tracks = new ArrayList<>();
        MappingTrackSelector.MappedTrackInfo mapped = trackSelector.getCurrentMappedTrackInfo();
        TrackInfo.trackSelector = trackSelector;
        TrackInfo.mappedTrackInfo = mapped;
        if (mapped == null) {
            return tracks;
        }
        for (int i = 0; i < mapped.getRendererCount(); i++) {
            int type = mapped.getRendererType(i);
            String name = type == C.TRACK_TYPE_VIDEO ? "videos" : type == C.TRACK_TYPE_AUDIO ? "audios" : "texts";
            tracks.add(new TrackInfo(name, i, mapped.getTrackGroups(i)));
        }
        return tracks;
    }

    @Override
    public void seekToPosition(long position) {
        seekTo(position);
    }

    @Override
    public long getCurrentPositionVideo() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDurationVideo() {
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public void pause2() {
        pause();
    }

    @Override
    public boolean isPlaying2() {
        return isPlaying();
    }

    public static class Builder {
        private View playerView;
        private Context context;

        public Builder setPlayerView(View playerView) {
            this.playerView = playerView;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public MediaPlayer build() {
            return new MediaPlayer(context, playerView);
        }
    }
}
