package fpt.rad.fbox.activities.ott;

import android.view.KeyEvent;
import android.view.View;

/**
 * The play/pause button does what the remote's play/pause key does.
 */
class PlayPauseClickListener implements View.OnClickListener {
	private final LiveTVPlayerActivity activity;

	PlayPauseClickListener(LiveTVPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onKeyUp(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
	}
}
