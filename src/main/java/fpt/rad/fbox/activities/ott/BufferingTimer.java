package fpt.rad.fbox.activities.ott;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

/**
 * Started when playback failed with the network up: after five seconds the player is built again
 * on the same stream.
 */
class BufferingTimer extends CountDownTimer {
	private final LiveTVPlayerActivity activity;

	BufferingTimer(LiveTVPlayerActivity activity) {
		super(5000, 1000);
		this.activity = activity;
		start();
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		activity.bufferingTimer = null;
		activity.connectLayout.setVisibility(View.GONE);
		activity.loadingBar.setVisibility(View.VISIBLE);
		activity.surfaceView.setBackgroundColor(Color.alpha(0));
		if (activity.player != null) {
			activity.player.release();
			activity.player = null;
		}
		activity.resumePlayer();
	}
}
