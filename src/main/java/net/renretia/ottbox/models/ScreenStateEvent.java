package net.renretia.ottbox.models;

/**
 * Posted on EventBus when the older VOD player's screen opens (true) or closes (false).
 */
public class ScreenStateEvent {
    public final boolean playerShown;

    public ScreenStateEvent(boolean playerShown) {
        this.playerShown = playerShown;
    }
}
