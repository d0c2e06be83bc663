/*
 * Takes the typing screen's search results, hides the spinner, shows the no-results text when the
 * list is empty, stores the list on the activity and redraws the results fragment.
 */
package fpt.sonyTV.search;

import android.view.View;

import java.util.ArrayList;

import common.MovieItem;
import common.ResponseCallback;

/**
 * Shows what a search of the typing screen found, or that it found nothing.
 */
class DefaultSearchCallback extends ResponseCallback<ArrayList<MovieItem>> {
	private final SearchVod_DefaultKeyBoardActivity activity;

	DefaultSearchCallback(SearchVod_DefaultKeyBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final ArrayList<MovieItem> response) {
		// The answer may come on a background thread, so every view change is posted to the UI
		// thread.
		activity.runOnUiThread(() -> {
			activity.loadingBar.setVisibility(View.GONE);
			activity.noItemText.setVisibility(response.isEmpty() ? View.VISIBLE : View.GONE);
			activity.vodList = response;
			SearchVod_DefaultKeyBoardActivity.showResultFragment(activity);
		});
	}

	@Override
	public void onFailure(int errorCode) {
		// A failure leaves the previous vodList and fragment in place and only shows the
		// no-results text.
		activity.runOnUiThread(() -> {
			activity.loadingBar.setVisibility(View.GONE);
			activity.noItemText.setVisibility(View.VISIBLE);
		});
	}
}
