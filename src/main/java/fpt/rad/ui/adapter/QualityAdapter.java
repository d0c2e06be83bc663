/*
 * Lists quality choices in the stock one-line row, showing each item's name; the selected item
 * gets a check mark and a space before it, so a selected "720p" reads "✓ 720p".
 */
package fpt.rad.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import fpt.rad.fbox.model.entity.QualityItem;

/** The player's quality list: each stream's name, the playing one marked. */
public class QualityAdapter extends ArrayAdapter<QualityItem> {
	public QualityAdapter(Context context, List<QualityItem> items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		QualityItem item = getItem(position);
		view.setText(item.selected ? "\u2713 " + item.name : item.name);
		return view;
	}
}
