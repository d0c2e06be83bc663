/*
 * Moves the player's chapter panel one page forward and rebuilds the panel for that page.
 */
package fpt.rad.fbox.activities.ott;

import android.view.View;

/** The chapter panel's next page. */
final class NextPageListener implements View.OnClickListener {
	private final VodPlayerActivity activity;

	NextPageListener(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Pages run from 0 to pageCount - 1, so with pageCount 3 a click on page 2 changes
		// nothing.
		if (activity.currentPage < activity.pageCount - 1) {
			activity.currentPage++;
			activity.setupChapterPanel(activity.currentPage);
		}
	}
}
