package fpt.rad.fbox.activities.ott;

import android.view.View;
import android.widget.AdapterView;

/** Plays the chapter clicked on the page: its index is the page's first plus the grid position. */
final class ChapterClickListener implements AdapterView.OnItemClickListener {
	private final VodDetailsActivity activity;
	private final int page;

	ChapterClickListener(VodDetailsActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (player != null) {
			player.onChapterSelected(player.chaptersPerPage * page + position);
		} else {
			WatchClickListener.play(activity, activity.pageSize * page + position);
		}
	}

	/** The player's chapter grid: the chapter clicked plays in it. */
	private VodPlayerActivity player;

	ChapterClickListener(VodPlayerActivity player, int page) {
		this.activity = null;
		this.page = page;
		this.player = player;
	}
}
