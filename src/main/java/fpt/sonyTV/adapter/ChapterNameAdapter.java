package fpt.sonyTV.adapter;

import android.content.Context;

import fpt.sonyTV.ui.ChapterAdapter;

/** The player's chapter grid: the chapter names, as the detail screen's grid shows them. */
public class ChapterNameAdapter extends ChapterAdapter {
	public ChapterNameAdapter(Context context, String[] names) {
		super(context, names);
	}
}
