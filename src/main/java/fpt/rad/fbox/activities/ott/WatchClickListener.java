package fpt.rad.fbox.activities.ott;

import android.content.Intent;
import android.view.View;

import common.AppSession;

/**
 * Plays the VOD from its first chapter: it goes in the history, and the VOD player opens on it
 * (the session's current movie) with the chapter.
 */
final class WatchClickListener implements View.OnClickListener {
	private final VodDetailsActivity activity;

	WatchClickListener(VodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.myMovie != null) {
			play(activity, 0);
		}
	}

	static void play(VodDetailsActivity activity, int chapter) {
		VodDetailsActivity.addHistory(activity);
		AppSession.currentTitle = activity.myMovie.getTitle();
		AppSession.getInstance().setCurrentMovie(new fpt.rad.fbox.model.entity.Movie(activity.myMovie));
		Intent intent = new Intent(activity, VodPlayerActivity.class);
		intent.putExtra("chapter", chapter);
		activity.startActivity(intent);
	}
}
