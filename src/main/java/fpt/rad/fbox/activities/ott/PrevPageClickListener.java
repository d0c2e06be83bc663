package fpt.rad.fbox.activities.ott;

import android.view.View;

/** Shows the previous page of the chapters, when there is one. */
final class PrevPageClickListener implements View.OnClickListener {
	private final VodDetailsActivity activity;

	PrevPageClickListener(VodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.currentPage > 0) {
			activity.currentPage--;
			activity.loadPage(activity.currentPage);
		}
	}
}
