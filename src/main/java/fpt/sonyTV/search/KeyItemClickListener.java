package fpt.sonyTV.search;

import android.view.View;
import android.widget.Button;

/**
 * A symbol key adds the symbol it shows to the search text, which is then searched.
 */
class KeyItemClickListener implements View.OnClickListener {
	private final SearchVodActivity activity;
	private final Button item;

	KeyItemClickListener(SearchVodActivity activity, Button item, KeyItem key) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		activity.searchText += item.getText().toString();
		activity.checkConnectionAndSearch();
	}
}
