package fpt.sonyTV.search;

import android.view.View;

/**
 * A letter or digit key adds its label to the search text, which is then searched.
 */
class KeyDefaultClickListener implements View.OnClickListener {
	private final SearchVodActivity activity;
	private final KeyItemDefault key;

	KeyDefaultClickListener(SearchVodActivity activity, KeyItemDefault key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public void onClick(View v) {
		activity.searchText += key.getLabel();
		activity.checkConnectionAndSearch();
	}
}
