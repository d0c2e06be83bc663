package com.example.myapplication;

import android.content.Context;
import android.widget.TextView;

/**
 * The header over the main screen's content: the title of the category shown.
 */
public class LiveHeader extends TextView {
    private final BrowseFragment fragment;

    LiveHeader(Context context, BrowseFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    public void refreshTitle() {
        if (MainActivityNew.leftMenu != null && fragment.getCategories() != null) {
            setText(fragment.selectedCategory().getTitle());
        }
    }
}
