/*
 * Takes the keyboard screen's search results and, on the UI thread, hides the spinner, stores the
 * list and redraws the results fragment, showing the no-results text for an empty list.
 */
package fpt.sonyTV.search;

import android.view.View;

import java.util.ArrayList;

import common.MovieItem;
import common.ResponseCallback;

/**
 * Shows what a search of the keyboard screen found, or that it found nothing.
 */
class SearchCallback extends ResponseCallback<ArrayList<MovieItem>> {
	private final SearchVodActivity activity;

	SearchCallback(SearchVodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final ArrayList<MovieItem> response) {
		activity.runOnUiThread(() -> {
			activity.loadingBar.setVisibility(View.GONE);
			activity.noItemText.setVisibility(response.isEmpty() ? View.VISIBLE : View.GONE);
			activity.vodList = response;
			SearchVodActivity.showResultFragment(activity);
		});
	}

	@Override
	public void onFailure(int errorCode) {
		// On failure the previous vodList and fragment stay as they were, and only the spinner is
		// hidden and the no-results text shown.
		activity.runOnUiThread(() -> {
			activity.loadingBar.setVisibility(View.GONE);
			activity.noItemText.setVisibility(View.VISIBLE);
		});
	}
}
