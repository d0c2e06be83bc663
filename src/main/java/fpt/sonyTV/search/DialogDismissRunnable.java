/*
 * Runnable that dismisses the given dialog when run, and does nothing if the dialog is no longer
 * showing.
 */
package fpt.sonyTV.search;

import android.app.AlertDialog;

/**
 * Closes the no-connection message.
 */
class DialogDismissRunnable implements Runnable {
	private final AlertDialog dialog;

	DialogDismissRunnable(SearchVodActivity activity, AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
