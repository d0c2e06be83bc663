/*
 * Callback for the live player's stream request. On success it stores the address, clears the
 * channel change, marks the player ready and builds the player. On error it hides the loading bar
 * and shows the disconnected state.
 */
package fpt.rad.fbox.activities.ott;

import android.view.View;

import common.ResponseCallback;

/**
 * The stream's address in: the player plays it. Without one the no-connection state shows.
 */
class StreamLoadCallback extends ResponseCallback<String> {
	private final LiveTVPlayerActivity activity;

	StreamLoadCallback(LiveTVPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.mediaUrl = response;
		LiveTVPlayerActivity.clearChannelChanging(activity);
		LiveTVPlayerActivity.markReady(activity);
		LiveTVPlayerActivity.initPlayer(activity);
	}

	@Override
	public void onError(int errorCode) {
		// Cleared on both paths, so the channel change ends whether or not an address came back.
		LiveTVPlayerActivity.clearChannelChanging(activity);
		activity.loadingBar.setVisibility(View.GONE);
		LiveTVPlayerActivity.showDisconnected(activity);
	}
}
