package net.renretia.ottbox.ui.customui;

import android.view.View;

/**
 * Hands a click on the control's button to its ButtonClickListener, when one is set.
 */
class EpisodeClickListener implements View.OnClickListener {
    final MediaControlView view;

    EpisodeClickListener(MediaControlView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.buttonClickListener != null) {
            view.buttonClickListener.onEpisodeClick(v);
        }
    }
}
