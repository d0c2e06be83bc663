package fpt.rad.fbox.activities.ott;

import android.os.CountDownTimer;
import android.view.View;

/**
 * The number of the channel switched to shows for three seconds.
 */
class NumberInputTimer extends CountDownTimer {
	private final LiveTVPlayerActivity activity;

	NumberInputTimer(LiveTVPlayerActivity activity) {
		super(3000, 1000);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		activity.numberAfter.setVisibility(View.GONE);
	}
}
