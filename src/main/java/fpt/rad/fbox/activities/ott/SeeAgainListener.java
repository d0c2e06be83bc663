package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;

import common.AppSession;

/** The resume question's see again: the chapter left plays from its start. */
final class SeeAgainListener implements DialogInterface.OnClickListener {
	private final VodPlayerActivity activity;

	SeeAgainListener(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.resumeState = 2;
		activity.chapterIndex = AppSession.resumeChapter;
		AppSession.resumePosition = 0;
		dialog.dismiss();
		activity.loadStreamUrl();
	}
}
