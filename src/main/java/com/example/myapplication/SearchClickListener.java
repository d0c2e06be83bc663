/*
 * Click handler for the main screen's search button: each click starts SearchVodActivity on top,
 * leaving the main screen on the back stack.
 */
package com.example.myapplication;

import android.content.Intent;
import android.view.View;

import fpt.sonyTV.search.SearchVodActivity;

/**
 * The search button opens the VOD search.
 */
class SearchClickListener implements View.OnClickListener {
    private final MainActivityNew activity;

    SearchClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SearchVodActivity.class));
    }
}
