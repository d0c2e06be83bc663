package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;

/**
 * Try again on the no-connection dialog: with a network the load starts (if it has not), else
 * the dialog shows again.
 */
class NoInternetRetryListener implements DialogInterface.OnClickListener {
	private final MainActivity activity;

	NoInternetRetryListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!MainActivity.isNetworkAvailable(activity)) {
			activity.showNoInternetDialog();
			return;
		}
		dialog.dismiss();
		if (MainActivity.loadState == 0) {
			activity.initData();
		}
	}
}
