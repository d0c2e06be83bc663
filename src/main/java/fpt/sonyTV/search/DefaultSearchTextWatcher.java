package fpt.sonyTV.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

/**
 * Keeps the typed text and searches it each time it changes; an emptied
 * field clears the results.
 */
class DefaultSearchTextWatcher implements TextWatcher {
	private final SearchVod_DefaultKeyBoardActivity activity;

	DefaultSearchTextWatcher(SearchVod_DefaultKeyBoardActivity activity) {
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
		activity.searchText = s.toString();
		if (s.length() == 0) {
			clear();
		} else {
			activity.search(activity.searchText);
		}
	}

	/** An emptied field shows no results and no message. */
	private void clear() {
		activity.loadingBar.setVisibility(View.GONE);
		activity.noItemText.setVisibility(View.GONE);
		activity.vodList = new ArrayList();
		SearchVod_DefaultKeyBoardActivity.showResultFragment(activity);
	}
}
