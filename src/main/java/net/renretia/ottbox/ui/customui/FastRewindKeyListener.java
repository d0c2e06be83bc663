/*
 * Keeps the parent's filtering of keys and only swaps the step, so select or enter on this button
 * calls onFastRewind.
 */
package net.renretia.ottbox.ui.customui;

/**
 * FastForwardKeyListener's seek step, backwards.
 */
class FastRewindKeyListener extends FastForwardKeyListener {

    FastRewindKeyListener(MediaControlView view) {
        super(view);
    }

    @Override
    void seek() {
        view.eventsListener.onFastRewind();
    }
}
