package fpt.sonyTV.search;

import android.view.View;

/**
 * A click on the search text shows the keyboard again when it was hidden.
 */
class TextSearchClickListener implements View.OnClickListener {
	private final SearchVodActivity activity;

	TextSearchClickListener(SearchVodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.keyBoardShown) {
			SearchVodActivity.showView(activity.keyBoardLayout);
			SearchVodActivity.setKeyBoardShown(activity);
		}
	}
}
