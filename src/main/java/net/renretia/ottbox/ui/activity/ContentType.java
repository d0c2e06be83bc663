package net.renretia.ottbox.ui.activity;

/**
 * What the ad screen (AdsPlayerActivity) plays its ad before: a VOD, which it then opens in the
 * player, or a live channel, whose screen it returns to. The value is the TYPE extra.
 */
public enum ContentType {
    vod(1),
    livetv(2);

    final int value;

    ContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
