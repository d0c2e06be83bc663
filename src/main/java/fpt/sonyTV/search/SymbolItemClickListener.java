package fpt.sonyTV.search;

import android.view.View;

/**
 * The symbol keyboard's "ABC" key puts the letters back, focus on the "1" key.
 */
class SymbolItemClickListener implements View.OnClickListener {
	private final SearchVodActivity activity;

	SymbolItemClickListener(SearchVodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.buildKeyBoard();
		activity.findViewById(activity.defaultKeyBoard.getKey("1").getId()).requestFocus();
	}
}
