package fpt.rad.fbox.activities.ott;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the video brings the controls back (or keeps them up).
 */
class SurfaceTouchListener implements View.OnTouchListener {
	private final LiveTVPlayerActivity activity;

	SurfaceTouchListener(LiveTVPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.showControls();
			activity.resetIdleCounter();
		}
		return true;
	}
}
