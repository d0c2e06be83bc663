/*
 * Shows the older VOD player's related videos in one horizontal row. newInstance builds the grid
 * and its adapter at once, and onCreateView returns that same view each time the fragment is
 * shown.
 */
package common;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;

import net.renretia.ottbox.models.VODItem_RelatedVOD;
import net.renretia.ottbox.ui.presenter.HorizontalRelatedCardPresenter;

import java.util.ArrayList;

/**
 * The older VOD player's row of related videos, as HorizontalRelatedCardPresenter's cards.
 */
public class RelatedFragment extends Fragment {
    private HorizontalGridView listView;

    /**
     * The view is built here rather than in onCreateView, so getListView returns the row as soon
     * as newInstance does.
     */
    public static RelatedFragment newInstance(ArrayList<VODItem_RelatedVOD> videos, Context context) {
        RelatedFragment fragment = new RelatedFragment();
        fragment.listView = new HorizontalGridView(context);
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(new HorizontalRelatedCardPresenter(context));
        adapter.addAll(0, videos);
        fragment.listView.setAdapter(new ItemBridgeAdapter(adapter));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same view is reused each time, so it is detached from its earlier parent first; a
        // view that still has a parent cannot be added to another.
        if (listView.getParent() != null) {
            ((ViewGroup) listView.getParent()).removeView(listView);
        }
        return listView;
    }

    /**
     * The row's view, made with the fragment.
     */
    public View getListView() {
        return listView;
    }
}
