package com.example.myapplication;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import common.ApiHelper;
import common.AppSession;
import common.HighlightItem;
import common.ResponseCallback;
import fpt.rad.fbox.data.model.ContentItem;

/**
 * The main screen's content: the entries of the category selected in the left menu (its highlight
 * page, home/highlights/{id}) in a grid under a header naming the category. The row and column
 * focused tell the main screen where the keys leave the grid.
 */
public class BrowseFragment extends Fragment {
    static final int COLUMNS = 4;
    private static BrowseFragment instance;
    public static int focusedRow = 0;
    public static int focusedColumn = 0;

    public boolean dataLoading = false;
    private Context context;
    private List<ContentItem> categories;
    private LiveHeader liveHeader;
    private GridView grid;
    private final List<String> titles = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static BrowseFragment getInstance() {
        if (instance == null) {
            instance = new BrowseFragment();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The left menu's categories: those it was given, else the session's. */
    public List<ContentItem> getCategories() {
        return categories != null ? categories : AppSession.getInstance().getMenuItems();
    }

    public void setMenuItems(List<ContentItem> menuItems) {
        categories = menuItems;
        if (liveHeader != null) {
            liveHeader.refreshTitle();
        }
    }

    public LiveHeader getLiveHeader() {
        return liveHeader;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        liveHeader = new LiveHeader(inflater.getContext(), this);
        grid = new GridView(inflater.getContext());
        grid.setNumColumns(COLUMNS);
        grid.setFocusable(false);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, titles);
        grid.setAdapter(adapter);
        grid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                focusedRow = position / COLUMNS;
                focusedColumn = position % COLUMNS;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        layout.addView(liveHeader);
        layout.addView(grid);
        liveHeader.refreshTitle();
        return layout;
    }

    /** The category selected in the left menu. */
    ContentItem selectedCategory() {
        return getCategories().get(MainActivityNew.leftMenu.selectedIndex);
    }

    /**
     * Loads the selected category's entries; a failure tells the main screen, which names the
     * category that did not load.
     */
    public void loadData() {
        dataLoading = true;
        MainActivityNew.hideErrorText();
        MainActivityNew.showLoading();
        final ContentItem category = selectedCategory();
        final Handler main = new Handler(Looper.getMainLooper());
        new ApiHelper(context).getHighlights(category.getId(), new ResponseCallback<ArrayList<HighlightItem>>() {
            @Override
            public void onSuccess(final ArrayList<HighlightItem> response) {
                main.post(() -> show(category, response));
            }

            @Override
            public void onError(int errorCode) {
                main.post(MainActivityNew::showLoadError);
            }
        });
    }

    private void show(ContentItem category, List<HighlightItem> items) {
        if (category != selectedCategory()) {
            return;
        }
        titles.clear();
        for (HighlightItem item : items) {
            titles.add(item.getTitle());
        }
        focusedRow = 0;
        focusedColumn = 0;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            liveHeader.refreshTitle();
        }
        dataLoading = false;
        MainActivityNew.trackScreen();
    }

    /** The grid when it has an entry to focus, else null. */
    public View getContentFocusView() {
        return grid != null && !titles.isEmpty() ? grid : null;
    }

    public void focusContent() {
        if (getContentFocusView() != null) {
            grid.setFocusable(true);
            grid.requestFocus();
        }
    }

    public void unfocusContent() {
        if (grid != null) {
            grid.setFocusable(false);
        }
    }

    /** Off while a dialog is over the screen: the grid takes no keys. */
    public void setContentEnabled(boolean enabled) {
        if (grid != null) {
            grid.setEnabled(enabled);
        }
    }
}
