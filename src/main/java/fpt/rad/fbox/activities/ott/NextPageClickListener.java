package fpt.rad.fbox.activities.ott;

import android.view.View;

/** Shows the next page of the chapters, when there is one. */
final class NextPageClickListener implements View.OnClickListener {
	private final VodDetailsActivity activity;

	NextPageClickListener(VodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.currentPage < activity.pageCount - 1) {
			activity.currentPage++;
			activity.loadPage(activity.currentPage);
		}
	}
}
