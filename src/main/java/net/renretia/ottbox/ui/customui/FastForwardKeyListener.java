package net.renretia.ottbox.ui.customui;

import android.view.KeyEvent;
import android.view.View;

/**
 * Each press of the select key on the button (and each repeat while it is held) is one seek step; other
 * keys move focus as usual.
 */
class FastForwardKeyListener implements View.OnKeyListener {
    final MediaControlView view;

    FastForwardKeyListener(MediaControlView view) {
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER)
                || event.getAction() != KeyEvent.ACTION_DOWN || view.eventsListener == null) {
            return false;
        }
        seek();
        return true;
    }

    void seek() {
        view.eventsListener.onFastForward();
    }
}
