/*
 * Key handler for the resume question: BACK closes the dialog and ends playback, which leaves the
 * player.
 */
package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** BACK on the resume question leaves the player. */
final class ResumeKeyListener implements DialogInterface.OnKeyListener {
	private final VodPlayerActivity activity;

	ResumeKeyListener(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only the release of BACK acts; its press and every other key return false, so the dialog
		// handles them as usual.
		if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
			return false;
		}
		dialog.dismiss();
		activity.finishPlayback();
		return true;
	}
}
