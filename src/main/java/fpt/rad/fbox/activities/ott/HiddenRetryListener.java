package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;
import android.view.View;

/**
 * Try again on the data error loads the data again; the main screen opens once it is in.
 */
class HiddenRetryListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (MainActivity.loadingBar != null) {
			MainActivity.loadingBar.setVisibility(View.VISIBLE);
		}
		MainActivity.launchMainOnFinish = true;
		MainActivity.loadRemoteData();
	}
}
