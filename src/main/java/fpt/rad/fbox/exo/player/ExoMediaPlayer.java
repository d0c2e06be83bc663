package fpt.rad.fbox.exo.player;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The fpt players' player over the served ExoPlayer 2: it plays the source on a surface and tells
 * its listeners the state in the fpt players' numbering and each failure.
 */
public class ExoMediaPlayer {
	private final ExoPlayer player;
	private final List<PlayerEventListener> listeners = new ArrayList<>();
	private Surface surface;

	public ExoMediaPlayer(PlayerSource source) {
		DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setUserAgent(source.getUserAgent());
		player = new ExoPlayer.Builder(source.getContext())
				.setMediaSourceFactory(new DefaultMediaSourceFactory(source.getContext()).setDataSourceFactory(http)).build();
		player.setMediaItem(source.getMediaItem());
		player.addListener(new Player.Listener() {
			@Override
			public void onPlaybackStateChanged(int state) {
				tellState();
			}

			@Override
			public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
				tellState();
			}

			@Override
			public void onPlayerError(PlaybackException error) {
				for (PlayerEventListener listener : listeners) {
					listener.onPlayerError();
				}
			}
		});
	}

	private void tellState() {
		int state;
		switch (player.getPlaybackState()) {
			case Player.STATE_BUFFERING:
				state = 3;
				break;
			case Player.STATE_READY:
				state = 4;
				break;
			case Player.STATE_ENDED:
				state = 5;
				break;
			default:
				state = 1;
		}
		for (PlayerEventListener listener : listeners) {
			listener.onStateChanged(player.getPlayWhenReady(), state);
		}
	}

	public void addListener(PlayerEventListener listener) {
		listeners.add(listener);
	}

	public void prepare() {
		player.prepare();
	}

	public void setSurface(Surface surface) {
		this.surface = surface;
		player.setVideoSurface(surface);
	}

	public boolean getPlayWhenReady() {
		return player.getPlayWhenReady();
	}

	public void setPlayWhenReady(boolean playWhenReady) {
		player.setPlayWhenReady(playWhenReady);
	}

	/** Plays again on the surface it had, as the device's audio output came back unchanged. */
	public void restorePlayback() {
		player.setVideoSurface(surface);
		player.prepare();
	}

	public void release() {
		player.release();
	}

	// fptplay: what the VOD player asks of its player.
	public long getCurrentPosition() {
		return player.getCurrentPosition();
	}

	public long getBufferedPosition() {
		return player.getBufferedPosition();
	}

	public boolean isPlaying() {
		return player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED;
	}

	public void seekTo(long position) {
		player.seekTo(position);
	}

	/** The device's audio output changed but stays: the player plays on from where it is. */
	public void refresh() {
		restorePlayback();
	}
}
