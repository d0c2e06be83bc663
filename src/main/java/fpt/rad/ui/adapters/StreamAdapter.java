/*
 * Backs a list of streams with the given list itself, not a copy, so the count and rows come from
 * it on each call; each row is a plain TextView with the stream's title.
 */
package fpt.rad.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import fpt.rad.fbox.models.livetv.StreamItem;

/**
 * The live player's quality list: a stream's title each, the one playing in the focus colour.
 */
public class StreamAdapter extends BaseAdapter {
	private final Context context;
	private final List<StreamItem> items;

	public StreamAdapter(Context context, List<StreamItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so a row's id changes whenever items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused only when it is a TextView, and otherwise a bare one is made;
		// text and colour are both set on every call so a reused row never keeps the previous
		// stream's look.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setText(items.get(position).getTitle());
		// Orange marks the selected stream and white marks every other one.
		view.setTextColor(items.get(position).isSelected() ? Color.parseColor("#ff8a01") : Color.WHITE);
		return view;
	}
}
