package fpt.sonyTV.search;

import android.view.View;

/**
 * Takes the last character off the search text, which is then searched.
 */
class ClearClickListener implements View.OnClickListener {
	private final SearchVodActivity activity;

	ClearClickListener(SearchVodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.searchText.isEmpty()) {
			activity.searchText = activity.searchText.substring(0, activity.searchText.length() - 1);
			activity.checkConnectionAndSearch();
		}
	}
}
