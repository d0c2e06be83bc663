package fpt.rad.fbox.activities.ott;

import android.os.CountDownTimer;

/**
 * Two seconds after the last digit the typed channel number is taken.
 */
class ChannelInputTimer extends CountDownTimer {
	private final LiveTVPlayerActivity activity;

	ChannelInputTimer(LiveTVPlayerActivity activity) {
		super(2000, 1000);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		activity.submitChannelNumber();
	}
}
