/*
 * Lists the channels by name and tells the listener the id of the one clicked. The list starts
 * empty and fills when the fetch started with the view answers. The channels field keeps the
 * Channel objects in the adapter's order, so a row's position finds its channel.
 */
package common;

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

import net.renretia.ottbox.ui.activity.RenreTiaApplication;

/**
 * The older live player's channel list: the channels (ApiHelper.getChannelList) by name; the one
 * clicked is told to the listener.
 */
public class SlideshowFragment extends Fragment {
    private final List<Channel> channels = new ArrayList<>();
    private SlideshowListener listener;

    public static SlideshowFragment newInstance(Context context) {
        return new SlideshowFragment();
    }

    public void setListener(SlideshowListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> listener.onChannelSelected(channels.get(position).getId()));
        RenreTiaApplication.getApiHelper().getChannelList(new ResponseCallback<ArrayList<Channel>>() {
            @Override
            public void onSuccess(final ArrayList<Channel> response) {
                // The answer may arrive off the UI thread, so both lists are filled on it through
                // post, in the same step. On a failure the callback does nothing and the list
                // stays empty.
                list.post(() -> {
                    channels.addAll(response);
                    for (Channel channel : response) {
                        adapter.add(channel.getName());
                    }
                });
            }
        });
        return list;
    }
}
