/*
 * Calls onSeekEnd on the view's events listener when the fast forward button loses focus; gaining
 * focus, or having no listener set, does nothing.
 */
package net.renretia.ottbox.ui.customui;

import android.view.View;

/**
 * Leaving the button ends the seeking it started.
 */
class FastForwardFocusListener implements View.OnFocusChangeListener {
    final MediaControlView view;

    FastForwardFocusListener(MediaControlView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && view.eventsListener != null) {
            view.eventsListener.onSeekEnd();
        }
    }
}
