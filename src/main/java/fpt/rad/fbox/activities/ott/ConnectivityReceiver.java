package fpt.rad.fbox.activities.ott;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The live player's network watch: without a network the no-connection state shows (its timer
 * waits for the network to come back).
 */
class ConnectivityReceiver extends BroadcastReceiver {
	private final LiveTVPlayerActivity activity;

	ConnectivityReceiver(LiveTVPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!LiveTVPlayerActivity.isNetworkAvailable(context)) {
			LiveTVPlayerActivity.showDisconnected(activity);
		}
	}
}
