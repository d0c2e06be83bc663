/*
 * Fragment showing a ListView of related VOD titles. The view starts on the shared titles list;
 * loadItems refills that list from the items given at construction and notifies the adapter only
 * once it exists, so it works whether called before or after onCreateView.
 */
package fpt.sonyTV.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import common.RelatedVideo;

/**
 * The VODs related to the one a detail screen shows, listed by title.
 */
public class MovieListFragment extends Fragment {
	private final List<RelatedVideo> items;
	private final Activity activity;
	private final List<String> titles = new ArrayList<>();
	private ArrayAdapter<String> adapter;

	public MovieListFragment() {
		// The no-argument form has no items and no activity, so loadItems leaves the list empty
		// here.
		this(null, null);
	}

	public MovieListFragment(List<RelatedVideo> items, Activity activity) {
		this.items = items;
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// When no activity was passed in, the fragment uses the one it is attached to.
		Activity context = activity != null ? activity : getActivity();
		ListView list = new ListView(context);
		adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles);
		list.setAdapter(adapter);
		list.setFocusable(true);
		return list;
	}

	public void loadItems() {
		// Clearing first means repeated calls replace the titles rather than adding duplicates.
		titles.clear();
		if (items != null) {
			for (RelatedVideo item : items) {
				titles.add(item.getTitle());
			}
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
