/*
 * Builds a single-choice list of episode labels and reports clicks by position. newInstance fixes
 * the labels and the starting index up front, and onCreateView turns them into a ListView and
 * checks that index. The selection, focus and requestFocus methods change the view only after
 * onCreateView has run.
 */
package common;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import net.renretia.ottbox.models.VODItem_Episode;

import java.util.ArrayList;
import java.util.List;

/**
 * The older VOD player's episode list: one row an episode ("Tập N" for a series, episode_type 1, else
 * the episode's title), the episode playing checked; a click tells the listener the episode's index.
 */
public class EpisodeFragment extends Fragment {
    /**
     * The index is the clicked row's position, which matches the episode's place in the list given
     * to newInstance, because labels are added in that order.
     */
    public interface Listener {
        void onEpisodeSelected(int index);
    }

    private final List<String> labels = new ArrayList<>();
    private int selectedIndex;
    private Listener listener;
    private ListView listView;

    public static EpisodeFragment newInstance(Context context, ArrayList<VODItem_Episode> episodes, int selectedIndex,
                                              int episodeType) {
        EpisodeFragment fragment = new EpisodeFragment();
        for (int i = 0; i < episodes.size(); i++) {
            // With episodeType 1, three episodes are labelled as the content3_tv string followed
            // by 1, 2 and 3, counted from their position rather than read from the episode; any
            // other type uses each episode's title.
            fragment.labels.add(episodeType == 1
                    ? context.getString(net.renretia.ottbox.R.string.content3_tv) + " " + (i + 1)
                    : episodes.get(i).getTitle());
        }
        fragment.selectedIndex = selectedIndex;
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is checked before the listener hears of it, so the list already shows
                // the new episode when the screen reacts.
                setSelectedIndex(position);
                if (listener != null) {
                    listener.onEpisodeSelected(position);
                }
            }
        });
        // Applies an index set before the view existed, because setSelectedIndex only stores it
        // while listView is null.
        setSelectedIndex(selectedIndex);
        return listView;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        if (listView != null) {
            listView.setItemChecked(index, true);
        }
    }

    /**
     * Moves the list to the row without changing which row is checked.
     */
    public void setFocusedIndex(int index) {
        if (listView != null) {
            listView.setSelection(index);
        }
    }

    public void requestFocus() {
        if (listView != null) {
            listView.requestFocus();
        }
    }
}
