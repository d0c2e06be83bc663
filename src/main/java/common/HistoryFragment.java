/*
 * Shows the titles of the VODs whose ids PlayerStorage keeps. onCreate asks the API helper for
 * each id's detail. Each answer adds its title and shows the whole list again, so the page fills
 * up one title at a time.
 */
package common;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;

/**
 * The older main screen's history page: the VODs the player kept a place of (PlayerStorage),
 * by their titles.
 */
public class HistoryFragment extends BrowseFragment {
    /**
     * Titles are appended in the order the answers arrive, not in the order of the stored ids.
     * With no stored ids, showTitles is never called.
     */
    private final List<String> titles = Collections.synchronizedList(new ArrayList<String>());

    public static HistoryFragment newInstance(Context context) {
        return new HistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (String vodId : PlayerStorage.from(getActivity()).getVodIds()) {
            RenreTiaApplication.getApiHelper().getVodDetail(vodId, new ResponseCallback<VodDetail>() {
                @Override
                public void onSuccess(VodDetail detail) {
                    titles.add(detail.getTitle());
                    // A copy is passed on, so later answers that append to titles don't change the
                    // list already handed to showTitles.
                    showTitles(new ArrayList<>(titles));
                }
            });
        }
    }
}
