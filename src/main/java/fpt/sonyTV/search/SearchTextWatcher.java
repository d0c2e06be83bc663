package fpt.sonyTV.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

/**
 * Searches the search field's text each time the keys change it; an emptied field
 * clears the results.
 */
class SearchTextWatcher implements TextWatcher {
	private final SearchVodActivity activity;

	SearchTextWatcher(SearchVodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 0) {
			clear();
		} else {
			activity.search(s.toString());
		}
	}

	/** An emptied field shows no results and no message. */
	private void clear() {
		activity.loadingBar.setVisibility(View.GONE);
		activity.noItemText.setVisibility(View.GONE);
		activity.vodList = new ArrayList();
		SearchVodActivity.showResultFragment(activity);
	}
}
