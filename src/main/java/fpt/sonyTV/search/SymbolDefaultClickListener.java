package fpt.sonyTV.search;

import android.view.View;

/**
 * The "&123" key puts the symbol keyboard in place of the letters, focus on its first key.
 */
class SymbolDefaultClickListener implements View.OnClickListener {
	private final SearchVodActivity activity;

	SymbolDefaultClickListener(SearchVodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SearchVodActivity.buildOtherKeyBoard(activity);
		activity.findViewById(((KeyItem) activity.otherKeyBoard.getKeys().get(0)).getId()).requestFocus();
	}
}
