package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;

/**
 * Cancel on the no-connection dialog closes the loading screen.
 */
class NoInternetCancelListener implements DialogInterface.OnClickListener {
	private final MainActivity activity;

	NoInternetCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
