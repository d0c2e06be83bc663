/*
 * Shows the titles of the highlights behind the home menu's first page, using two chained
 * requests: getMenu first, then getHighlights with that page's first highlight id. The titles go
 * to showTitles.
 */
package common;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;

/**
 * The older main screen's highlights page: the highlights of the home menu's first page.
 */
public class HighlightFragment extends BrowseFragment {

    public static HighlightFragment newInstance(Context context) {
        return new HighlightFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ApiHelper api = RenreTiaApplication.getApiHelper();
        api.getMenu(new ResponseCallback<ArrayList<MainMenu>>() {
            @Override
            public void onSuccess(ArrayList<MainMenu> menu) {
                // Stops without a second request when the menu is empty or its first page has no
                // highlight ids, so showTitles is never called. Only the first id is used, even
                // when there are several.
                if (menu.isEmpty() || menu.get(0).getHighlightIds() == null || menu.get(0).getHighlightIds().isEmpty()) {
                    return;
                }
                api.getHighlights(menu.get(0).getHighlightIds().get(0), new ResponseCallback<ArrayList<HighlightItem>>() {
                    @Override
                    public void onSuccess(ArrayList<HighlightItem> items) {
                        ArrayList<String> titles = new ArrayList<>();
                        for (HighlightItem item : items) {
                            titles.add(item.getTitle());
                        }
                        showTitles(titles);
                    }
                });
            }
        });
    }
}
