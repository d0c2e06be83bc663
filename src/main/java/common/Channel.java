package common;

/**
 * A live TV channel as the channel lists show it.
 */
public class Channel {
    private String name;
    private String displayName;
    private int number;
    private String type;
    private int timeshift;
    private String channelCode;
    private boolean favorite;

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    /**
     * 1 when the channel can be played back in time.
     */
    public int getTimeshift() {
        return timeshift;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
