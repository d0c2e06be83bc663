package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;

import common.AppSession;

/** The resume question's start over: the chosen chapter plays from its start. */
final class ReplayListener implements DialogInterface.OnClickListener {
	private final VodPlayerActivity activity;

	ReplayListener(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.resumeState = 2;
		AppSession.resumePosition = 0;
		dialog.dismiss();
		activity.loadStreamUrl();
	}
}
