package fpt.sonyTV.search;

import android.view.View;

/**
 * The symbol keyboard's space bar adds a space to the search text, which is then searched.
 */
class SpaceItemClickListener implements View.OnClickListener {
	private final SearchVodActivity activity;

	SpaceItemClickListener(SearchVodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchText += " ";
		activity.checkConnectionAndSearch();
	}
}
