/*
 * Dismisses the given dialog when run, as long as it still shows.
 */
package fpt.rad.fbox.activities.ott;

import android.app.AlertDialog;

/** Closes the "please wait" dialog after its two seconds. */
final class DelayedStartRunnable implements Runnable {
	private final VodPlayerActivity activity;
	private final AlertDialog dialog;

	DelayedStartRunnable(VodPlayerActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		// The activity check avoids dismissing a dialog whose window is already going away.
		if (dialog.isShowing() && !activity.isFinishing()) {
			dialog.dismiss();
		}
	}
}
