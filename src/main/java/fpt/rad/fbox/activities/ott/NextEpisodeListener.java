package fpt.rad.fbox.activities.ott;

import android.content.DialogInterface;

import common.AppSession;

/** The resume question's go on: the chapter left plays from where it was left. */
final class NextEpisodeListener implements DialogInterface.OnClickListener {
	private final VodPlayerActivity activity;

	NextEpisodeListener(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.resumeState = 2;
		activity.chapterIndex = AppSession.resumeChapter;
		dialog.dismiss();
		activity.loadStreamUrl();
	}
}
