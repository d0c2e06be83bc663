/*
 * Moves the player's chapter panel one page back and rebuilds the panel for that page.
 */
package fpt.rad.fbox.activities.ott;

import android.view.View;

/** The chapter panel's previous page. */
final class PrevPageListener implements View.OnClickListener {
	private final VodPlayerActivity activity;

	PrevPageListener(VodPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Page 0 is the first, so a click there changes nothing and the index never goes below
		// zero.
		if (activity.currentPage > 0) {
			activity.currentPage--;
			activity.setupChapterPanel(activity.currentPage);
		}
	}
}
