package common;

import java.util.ArrayList;

/**
 * An entry of the highlight row: a VOD ("vod") with its two titles, or a live programme with its
 * title, start and end (seconds since the epoch) and channels; each has a thumbnail and a payment
 * ribbon. Its id names the entry; a VOD's content id and image format ("standing_image" or other)
 * open it, a programme plays on the first of its channel ids.
 */
public class HighlightItem {
    private String id;
    private String contentId;
    private String format = "";
    private ArrayList<String> channelIds = new ArrayList<>();
    private String type;
    private String thumbnailUrl;
    private String ribbonPaymentUrl;
    private String vietnameseTitle = "";
    private String englishTitle = "";
    private String liveTitle = "";
    private long startTime;
    private long endTime;
    private ArrayList<String> channelNames;
    private ArrayList<String> channelCodes;

    public String getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }

    public String getFormat() {
        return format;
    }

    public ArrayList<String> getChannelIds() {
        return channelIds;
    }

    /**
     * The VOD's Vietnamese title, else the programme's.
     */
    public String getTitle() {
        return "vod".equals(type) ? vietnameseTitle : liveTitle;
    }

    public String getType() {
        return type;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getRibbonPaymentUrl() {
        return ribbonPaymentUrl;
    }

    public String getVietnameseTitle() {
        return vietnameseTitle;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public ArrayList<String> getChannelNames() {
        return channelNames;
    }

    public ArrayList<String> getChannelCodes() {
        return channelCodes;
    }
}
