/*
 * Represents one episode with a title, id, images and a list of Item_Bitrate stream entries. Gson
 * fills it from JSON keys, and it travels as a Parcelable. Its read order in the Parcel
 * constructor matches writeToParcel, and the bitrate list goes last.
 */
package net.renretia.ottbox.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VODItem_Episode implements Parcelable{
    @SerializedName("title") private String title;
    @SerializedName("_id") private String id;
    @SerializedName("timeline_img") private String timelineImage;
    /**
     * The JSON key "url" holds an array of bitrate entries, not a single link.
     */
    @SerializedName("url") private ArrayList<Item_Bitrate> urls;
    @SerializedName("thumb") private String thumb;

    public static final Parcelable.Creator<VODItem_Episode> CREATOR = new VODItemEpisodeCreator();

    public VODItem_Episode(){

    }

    protected VODItem_Episode(Parcel in) {
        title = in.readString();
        timelineImage = in.readString();
        id = in.readString();
        thumb = in.readString();
        // The nested list is rebuilt with Item_Bitrate.CREATOR, so Item_Bitrate must stay
        // Parcelable.
        urls = in.createTypedArrayList(Item_Bitrate.CREATOR);
    }

    public ArrayList<Item_Bitrate> getUrls() {
        return urls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(timelineImage);
        dest.writeString(id);
        dest.writeString(thumb);
        dest.writeTypedList(urls);
    }
}
