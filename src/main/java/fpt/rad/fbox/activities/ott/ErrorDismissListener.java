package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;

/** The error dialog closed: so does the detail screen. */
final class ErrorDismissListener implements DialogInterface.OnDismissListener {
	private final VodDetailsActivity activity;

	ErrorDismissListener(VodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.finish();
	}
}
