package common;

import java.util.ArrayList;

/**
 * An entry of the highlight row: a VOD ("vod") with its two titles, or a live programme with its
 * title, start and end (seconds since the epoch) and channels; each has a thumbnail and a payment
 * ribbon.
 */
public class HighlightItem {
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
