package fpt.rad.fbox.exo.player;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.audio.AudioCapabilities;

/**
 * A stream for the served ExoPlayer 2: its address, asked with the app's user agent. The audio
 * capabilities the device reported when it was made are kept with it.
 */
public class ExoPlayerSource implements PlayerSource {
	private final Context context;
	private final String userAgent;
	private final String url;
	private final AudioCapabilities audioCapabilities;

	public ExoPlayerSource(Context context, String userAgent, String url, AudioCapabilities audioCapabilities) {
		this.context = context;
		this.userAgent = userAgent;
		this.url = url;
		this.audioCapabilities = audioCapabilities;
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public String getUserAgent() {
		return userAgent;
	}

	@Override
	public MediaItem getMediaItem() {
		return MediaItem.fromUri(url);
	}
}
