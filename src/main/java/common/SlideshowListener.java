package common;

/**
 * Told by the older live player's channel list (SlideshowFragment) which channel was picked.
 */
public interface SlideshowListener {
    void onChannelSelected(String channelId);
}
