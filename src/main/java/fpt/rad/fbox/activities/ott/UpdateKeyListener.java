package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the update dialog closes it and the loading screen.
 */
class UpdateKeyListener implements DialogInterface.OnKeyListener {
	private final MainActivity activity;

	UpdateKeyListener(MainActivity activity) {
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
