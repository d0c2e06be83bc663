/*
 * Loads the user's favourite VODs once, when the fragment is created, and shows their titles
 * through BrowseFragment's showTitles.
 */
package common;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;

/**
 * The older main screen's favourites page: the VODs the user follows.
 */
public class FavoriteFragment extends BrowseFragment {

    public static FavoriteFragment newInstance(Context context) {
        return new FavoriteFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests favourites of type "vod"; only onSuccess is overridden here.
        RenreTiaApplication.getApiHelper().getFavorites("vod", "", "1", new ResponseCallback<ArrayList<HighlightItem>>() {
            @Override
            public void onSuccess(ArrayList<HighlightItem> items) {
                // Keeps only each item's title, in the list's order.
                ArrayList<String> titles = new ArrayList<>();
                for (HighlightItem item : items) {
                    titles.add(item.getTitle());
                }
                showTitles(titles);
            }
        });
    }
}
