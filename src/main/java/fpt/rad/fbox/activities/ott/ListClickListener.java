/*
 * Slides in the chapter panel on the details screen and hands the focus to its chapter grid.
 */
package fpt.rad.fbox.activities.ott;

import android.view.View;

/** Opens the chapter panel and gives its grid the focus. */
final class ListClickListener implements View.OnClickListener {
	private final VodDetailsActivity activity;

	ListClickListener(VodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no movie or no items the click is ignored.
		if (activity.myMovie != null && activity.totalItems > 0) {
			VodDetailsActivity.slideIn(activity.chapterLayout);
			activity.chapterFocused = true;
			VodDetailsActivity.focusChapterGrid(activity);
		}
	}
}
