package fpt.rad.fbox.activities.ott;

import android.os.CountDownTimer;

/**
 * Counts the controls' idle seconds down (idleCounter, 7 after each key); at 0 they hide.
 */
class AutoHideTimer extends CountDownTimer {
	private final LiveTVPlayerActivity activity;

	AutoHideTimer(LiveTVPlayerActivity activity) {
		super(Long.MAX_VALUE, 1000);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (!activity.controlsVisible) {
			cancel();
			return;
		}
		activity.idleCounter--;
		if (activity.idleCounter <= 0) {
			cancel();
			activity.hideControls();
		}
	}

	@Override
	public void onFinish() {
	}
}
