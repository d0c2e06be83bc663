package fpt.rad.fbox.activities.ott;

import android.os.CountDownTimer;
import android.view.View;

/** Started when the player fell idle with a network: after five seconds the episode is asked again. */
final class LoadingHideTimer extends CountDownTimer {
	private final VodPlayerActivity activity;

	LoadingHideTimer(VodPlayerActivity activity) {
		super(5000L, 1000L);
		this.activity = activity;
		start();
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		activity.hideTimer = null;
		activity.focusMode = 0;
		activity.connectLayout.setVisibility(View.GONE);
		if (!activity.stopped && activity.chapters != null && activity.chapters.size() > 0) {
			activity.startPlayback();
		}
	}
}
