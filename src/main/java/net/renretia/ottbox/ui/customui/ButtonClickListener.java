package net.renretia.ottbox.ui.customui;

import android.view.View;

/**
 * What the player screen does for each button of MediaControlView; the view passes the clicked button.
 */
public interface ButtonClickListener {
    void onPlayPauseClick(View view);

    void onPreviousClick(View view);

    void onNextClick(View view);

    void onEpisodeClick(View view);

    void onBitrateClick(View view);

    void onFavoriteClick(View view);
}
