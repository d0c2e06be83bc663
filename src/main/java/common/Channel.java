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

    // Added for the live TV screen (olive): the channel's id, its favourite mark and its replay.
    private String id;

    public String getId() {
        return id;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Whether the channel's past programmes can be played again (its timeshift), which the live
     * TV menu's replay entry offers.
     */
    public boolean isLiveTvPackage() {
        return timeshift == 1;
    }
}
