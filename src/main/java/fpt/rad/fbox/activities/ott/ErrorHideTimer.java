package fpt.rad.fbox.activities.ott;

import android.graphics.Color;
import android.os.CountDownTimer;

/** Started when the connection is lost: after five seconds the error's colour leaves the overlay. */
final class ErrorHideTimer extends CountDownTimer {
	private final VodPlayerActivity activity;

	ErrorHideTimer(VodPlayerActivity activity) {
		super(5000L, 1000L);
		this.activity = activity;
		start();
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		activity.connectLayout.setBackgroundColor(Color.TRANSPARENT);
		activity.errorTimer = null;
	}
}
