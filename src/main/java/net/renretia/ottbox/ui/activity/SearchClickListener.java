package net.renretia.ottbox.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * The older main screen's search button: opens the search page.
 */
class SearchClickListener implements View.OnClickListener {
    private final MainActivity activity;

    SearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }
}
