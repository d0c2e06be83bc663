package net.renretia.ottbox.ui.customui;

import android.view.View;

/**
 * Hands a click on the control's button to its ButtonClickListener, when one is set.
 */
class BitrateClickListener implements View.OnClickListener {
    final MediaControlView view;

    BitrateClickListener(MediaControlView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.buttonClickListener != null) {
            view.buttonClickListener.onBitrateClick(v);
        }
    }
}
