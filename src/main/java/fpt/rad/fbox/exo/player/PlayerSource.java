package fpt.rad.fbox.exo.player;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;

/**
 * What a player plays: the stream's address and the user agent it is asked with.
 */
public interface PlayerSource {
	Context getContext();

	String getUserAgent();

	MediaItem getMediaItem();
}
