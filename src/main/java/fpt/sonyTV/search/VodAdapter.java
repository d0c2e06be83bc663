package fpt.sonyTV.search;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import common.MovieItem;

/**
 * The search results: a list of the found VODs' titles, in the order the server gave them.
 */
public class VodAdapter extends Fragment {
	private List vodList = new ArrayList();
	private ArrayAdapter<String> titles;

	public VodAdapter() {
	}

	VodAdapter(List vodList, Context context) {
		this.vodList = vodList;
	}

	/** Shows the list's titles again, once the view is there. */
	void refresh() {
		if (titles != null) {
			titles.clear();
			titles.addAll(titles());
		}
	}

	private List<String> titles() {
		List<String> result = new ArrayList<>();
		for (Object vod : vodList) {
			result.add(((MovieItem) vod).getTitle());
		}
		return result;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		titles = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, titles());
		ListView list = new ListView(inflater.getContext());
		list.setAdapter(titles);
		return list;
	}
}
