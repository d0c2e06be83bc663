package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;

/** The resume question closed: it is not asked again while the player is open. */
final class ResumeDismissListener implements DialogInterface.OnDismissListener {
	private final VodPlayerActivity activity;

	ResumeDismissListener(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.resumeState = 2;
	}
}
