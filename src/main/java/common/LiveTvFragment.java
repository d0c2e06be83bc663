/*
 * Shows the names of the live channels. onCreate makes one channel-list request, and its answer is
 * turned into names and shown in a single call.
 */
package common;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;

/**
 * The older main screen's live TV page: the channels.
 */
public class LiveTvFragment extends BrowseFragment {

    public static LiveTvFragment newInstance(Context context) {
        return new LiveTvFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RenreTiaApplication.getApiHelper().getChannelList(new ResponseCallback<ArrayList<Channel>>() {
            @Override
            public void onSuccess(ArrayList<Channel> channels) {
                // Names keep the order of the server's list. An empty answer still reaches
                // showTitles, as an empty list.
                ArrayList<String> titles = new ArrayList<>();
                for (Channel channel : channels) {
                    titles.add(channel.getName());
                }
                showTitles(titles);
            }
        });
    }
}
