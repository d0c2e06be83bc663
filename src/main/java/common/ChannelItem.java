package common;

import java.util.ArrayList;

/**
 * A live channel's detail, which the live TV screen plays: its id, number and title, the slug and
 * alias that name its schedule, its type (1 when its past programmes can be played again) and its
 * streams.
 */
public class ChannelItem {
    private String id;
    private int number;
    private String title;
    private String slug;
    private String alias;
    private int type;
    private ArrayList<StreamInfo> streams;

    public String getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }

    public String getAlias() {
        return alias;
    }

    public int getType() {
        return type;
    }

    public ArrayList<StreamInfo> getStreams() {
        return streams;
    }
}
