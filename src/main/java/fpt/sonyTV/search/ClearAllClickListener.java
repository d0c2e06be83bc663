/*
 * Click handler that empties the activity's shared search text, then has the activity check the
 * connection and run the search again.
 */
package fpt.sonyTV.search;

import android.view.View;

/**
 * Empties the search text.
 */
class ClearAllClickListener implements View.OnClickListener {
	private final SearchVodActivity activity;

	ClearAllClickListener(SearchVodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchText = "";
		activity.checkConnectionAndSearch();
	}
}
