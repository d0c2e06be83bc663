package fpt.rad.fbox.activities.ott;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * The VOD player's network watch: the first network asks for the ads (then the stream); a network
 * that came back plays the episode again; a lost one shows the connection error.
 */
final class VodPlayerConnectivityReceiver extends BroadcastReceiver {
	private final VodPlayerActivity activity;

	VodPlayerConnectivityReceiver(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!VodPlayerActivity.isNetworkAvailable(context)) {
			VodPlayerActivity.showConnectionLost(activity);
		} else if (!activity.adRequested) {
			VodPlayerActivity.requestAds(activity);
		} else if (activity.connectLayout.getVisibility() == View.VISIBLE) {
			activity.connectLayout.setVisibility(View.GONE);
			if (activity.errorTimer != null) {
				activity.errorTimer.cancel();
				activity.errorTimer = null;
			}
			if (activity.playerControls != null) {
				activity.playerControls.setDisconnected(false);
			}
			if (activity.videoPlayer == null && activity.chapters != null && activity.chapters.size() > 0) {
				activity.startPlayback();
			}
		}
	}
}
