/*
 * Dismisses the given dialog when run; unlike the player's runnable, it doesn't check whether the
 * activity is finishing.
 */
package fpt.rad.fbox.activities.ott;

import android.app.AlertDialog;

/** Closes the wait dialog. */
final class DismissDialogRunnable implements Runnable {
	private final VodDetailsActivity activity;
	private final AlertDialog dialog;

	DismissDialogRunnable(VodDetailsActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		// A dialog the user already closed is left alone.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
