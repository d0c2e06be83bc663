package fpt.sonyTV.ui;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The names of a page of a VOD's chapters, one cell each, in the detail screen's grid.
 */
public class ChapterAdapter extends ArrayAdapter<String> {
	public ChapterAdapter(Context context, String[] names) {
		super(context, android.R.layout.simple_list_item_1, names);
	}
}
