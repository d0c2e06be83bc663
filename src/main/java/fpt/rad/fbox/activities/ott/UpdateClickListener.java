package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Update: the app's page in the store opens and the loading screen closes.
 */
class UpdateClickListener implements DialogInterface.OnClickListener {
	private final MainActivity activity;

	UpdateClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
		activity.finish();
	}
}
