package common;

/**
 * One of the user's favourite channels, as the favourites list names it.
 */
public class FavoriteRef {
    private String channelId;

    public String getChannelId() {
        return channelId;
    }
}
