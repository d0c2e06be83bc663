/*
 * Key handler for the live player's VIP question: BACK closes it, and any other key is passed on.
 */
package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the VIP question closes it.
 */
class VipDialogKeyListener implements DialogInterface.OnKeyListener {

	/**
	 * The activity argument is not kept; the handler needs only the dialog.
	 */
	VipDialogKeyListener(LiveTVPlayerActivity activity) {
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		dialog.dismiss();
		return true;
	}
}
