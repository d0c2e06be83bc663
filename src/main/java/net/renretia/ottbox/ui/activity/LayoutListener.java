package net.renretia.ottbox.ui.activity;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Once the older main screen's left menu is laid out, selects its first entry, so its page shows.
 */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final MainActivity activity;

    LayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View first = activity.leftMenu.getChildAt(0);
        if (first != null) {
            activity.leftMenu.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            first.performClick();
        }
    }
}
