package common;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the older main screen: a list of the titles it loaded. A page given the search
 * listener shows the main screen's search bar when it starts.
 */
public class BrowseFragment extends Fragment {
    private final ArrayList<String> titles = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private SearchVisibilityListener listener;

    public void setListener(SearchVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, titles);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            listener.onSearchVisibilityChanged(false);
        }
    }

    /**
     * The left key on the page: not taken, so focus moves left as usual.
     */
    public boolean handleLeftKey() {
        return false;
    }

    /**
     * Shows the titles (from any thread).
     */
    protected void showTitles(final List<String> loaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                titles.clear();
                titles.addAll(loaded);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
