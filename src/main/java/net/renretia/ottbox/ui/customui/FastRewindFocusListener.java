package net.renretia.ottbox.ui.customui;

/**
 * Leaving the button ends the seeking it started, as FastForwardFocusListener does.
 */
class FastRewindFocusListener extends FastForwardFocusListener {

    FastRewindFocusListener(MediaControlView view) {
        super(view);
    }
}
