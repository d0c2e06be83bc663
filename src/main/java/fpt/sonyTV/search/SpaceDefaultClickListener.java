package fpt.sonyTV.search;

import android.view.View;

/**
 * The space bar adds a space to the search text, which is then searched.
 */
class SpaceDefaultClickListener implements View.OnClickListener {
	private final SearchVodActivity activity;

	SpaceDefaultClickListener(SearchVodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchText += " ";
		activity.checkConnectionAndSearch();
	}
}
