/*
 * Loads the categories of one VOD menu when the page is created and shows their titles in the list
 * the page inherits. newInstance stores the menu id, which onCreate then reads for the request.
 */
package common;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import net.renretia.ottbox.ui.activity.RenreTiaApplication;

/**
 * The older main screen's page of a VOD menu: the menu's categories.
 */
public class CategoryFragment extends BrowseFragment {
    private String menuId;

    public static CategoryFragment newInstance(Context context, String menuId) {
        CategoryFragment fragment = new CategoryFragment();
        fragment.menuId = menuId;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RenreTiaApplication.getApiHelper().getMenuCategories(menuId, new ResponseCallback<ArrayList<MenuCategory>>() {
            @Override
            public void onSuccess(ArrayList<MenuCategory> categories) {
                ArrayList<String> titles = new ArrayList<>();
                for (MenuCategory category : categories) {
                    titles.add(category.getTitle());
                }
                // showTitles posts to the main thread, so the answer may come on any thread and
                // even before the list view exists.
                showTitles(titles);
            }
        });
    }
}
