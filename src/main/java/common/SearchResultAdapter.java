/*
 * Shows a search's found VODs as a plain list, one row per title, made from the results that
 * create stores once the view is built.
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

import net.renretia.ottbox.models.VODItem_RelatedVOD;

/**
 * The search page's results: a list of the found VODs' titles, in the order the server gave them.
 */
public class SearchResultAdapter extends Fragment {
    private ArrayList<VODItem_RelatedVOD> results = new ArrayList<>();

    /**
     * The results are read only when the view is made.
     */
    public static Fragment create(ArrayList<VODItem_RelatedVOD> results, Context context) {
        SearchResultAdapter fragment = new SearchResultAdapter();
        fragment.results = results;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One title per result, in the results' order, so row n is result n.
        ArrayList<String> titles = new ArrayList<>();
        for (VODItem_RelatedVOD result : results) {
            titles.add(result.getTitleVietnamese());
        }
        ListView list = new ListView(inflater.getContext());
        // The platform's one-line row layout is used, so the app needs no layout file of its own.
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, titles));
        return list;
    }
}
