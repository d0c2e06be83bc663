/*
 * Describes a short related-video entry with id, titles, description, type, thumbnail, rating and
 * an ads flag. Gson fills it from JSON, and it is passed between components as a Parcelable. A
 * static helper turns a whole JSON array into a list, and getThumb adds the related-list image
 * suffix to the stored path.
 */
package net.renretia.ottbox.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.annotations.SerializedName;

import common.ImageSuffixes;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;

public class VODItem_RelatedVOD implements Parcelable{
    @SerializedName("_id") private String id;
    @SerializedName("title_vie") private String titleVietnamese;
    @SerializedName("title_origin") private String titleOrigin;
    @SerializedName("description") private String description;
    @SerializedName("type") private String type;
    @SerializedName("title") private String title;
    @SerializedName("thumb") private String thumb;
    @SerializedName("imdb_rating") private String imdbRating;
    @SerializedName("enable_ads") private int adsEnabled;

    public static final Parcelable.Creator<VODItem_RelatedVOD> CREATOR = new VODItemRelatedVODCreator();

    public VODItem_RelatedVOD(){

    }

    /**
     * Read order here must match writeToParcel exactly: type, title, id, description, both titles,
     * rating, thumb, then the int flag.
     */
    protected VODItem_RelatedVOD(Parcel in) {
        type = in.readString();
        title = in.readString();
        id = in.readString();
        description = in.readString();
        titleVietnamese = in.readString();
        titleOrigin = in.readString();
        imdbRating = in.readString();
        thumb = in.readString();
        adsEnabled = in.readInt();
    }

    /**
     * Gson cannot learn the element type from ArrayList.class because of erasure. The TypeToken
     * subclass captures ArrayList<VODItem_RelatedVOD> so each element is bound as this class. An
     * empty array "[]" yields an empty list.
     */
    public static ArrayList<VODItem_RelatedVOD> fromJsonArray(JSONArray jsonArr){
        ArrayList<VODItem_RelatedVOD> res = new ArrayList<>();
        Type listType = new TypeToken<ArrayList<VODItem_RelatedVOD>>() {}.getType();
        res = new Gson().fromJson(jsonArr.toString(), listType);
        return res;
    }

    public String getThumb() {
        // The related-list suffix from ImageSuffixes is joined to the raw path on every call. The
        // stored field keeps the bare path, and that bare path is what gets parcelled.
        return thumb + ImageSuffixes.getRelatedThumbSuffix();
    }

    public String getTitleVietnamese() {
        return titleVietnamese;
    }

    public String getTitleOrigin() {
        return titleOrigin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(titleVietnamese);
        dest.writeString(titleOrigin);
        dest.writeString(imdbRating);
        dest.writeString(thumb);
        dest.writeInt(adsEnabled);
    }
}
