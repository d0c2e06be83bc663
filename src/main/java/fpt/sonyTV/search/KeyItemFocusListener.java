package fpt.sonyTV.search;

/**
 * Keeps the focused symbol key's id, as KeyDefaultFocusListener does.
 */
class KeyItemFocusListener extends KeyDefaultFocusListener {

	KeyItemFocusListener(SearchVodActivity activity, KeyItem key) {
		super(activity, key);
	}
}
