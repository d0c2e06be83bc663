package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;

/**
 * Cancel on the data error closes the loading screen.
 */
class HiddenCancelListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		MainActivity.currentActivity.finish();
	}
}
