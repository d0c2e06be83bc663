package net.renretia.ottbox.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An entry of a highlight row as the card presenter shows it: a VOD (type "vod") with its
 * description, or a programme with its start (seconds since the epoch, as text) and labels.
 */
public class HighlightItem {
    @SerializedName("type") private String type;
    @SerializedName("title") private String title;
    @SerializedName("description") private String description;
    @SerializedName("start_time") private String startTime;
    @SerializedName("labels") private ArrayList<String> labels;
    @SerializedName("image_url") private String imageUrl;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStartTime() {
        return startTime;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
