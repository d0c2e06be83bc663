package net.renretia.ottbox.ui.customui;

/**
 * Seeking from MediaControlView: a step each time the fast forward or rewind button is pressed (again while
 * the key is held), and the end of seeking when that button loses focus.
 */
public interface EventsListener {
    void onFastForward();

    void onFastRewind();

    void onSeekEnd();
}
