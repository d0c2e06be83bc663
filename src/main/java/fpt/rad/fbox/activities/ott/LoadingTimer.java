package fpt.rad.fbox.activities.ott;

import android.os.CountDownTimer;
import android.view.View;

import common.AppSession;

/**
 * Started with the no-connection state: every second it looks for the network, and once it is
 * back the channel loads again.
 */
class LoadingTimer extends CountDownTimer {
	private final LiveTVPlayerActivity activity;

	LoadingTimer(LiveTVPlayerActivity activity) {
		super(Long.MAX_VALUE, 1000);
		this.activity = activity;
		start();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (LiveTVPlayerActivity.isNetworkAvailable(activity)) {
			cancel();
			activity.loadingTimer = null;
			activity.connectLayout.setVisibility(View.GONE);
			activity.loadChannel(AppSession.channelId, AppSession.channelName);
		}
	}

	@Override
	public void onFinish() {
	}
}
