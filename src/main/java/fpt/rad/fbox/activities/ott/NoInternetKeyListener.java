package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the no-connection dialog closes it and the loading screen.
 */
class NoInternetKeyListener implements DialogInterface.OnKeyListener {
	private final MainActivity activity;

	NoInternetKeyListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		dialog.dismiss();
		activity.finish();
		return true;
	}
}
