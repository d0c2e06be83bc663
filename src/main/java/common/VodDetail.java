package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A VOD as the detail request gives it (the "data" of content/vod/{id}): its id, title and the
 * provider whose screens show it ("danet" has its own detail screen). It goes to the player in
 * the intent, hence Parcelable.
 */
public class VodDetail implements Parcelable {
    private String id;
    private String title;
    @SerializedName("source_provider") private String provider;
    /** How its cards show it: 1 standing (portrait) images, 0 landscape. */
    private int imageType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getProvider() {
        return provider;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    protected VodDetail(Parcel in) {
        id = in.readString();
        title = in.readString();
        provider = in.readString();
        imageType = in.readInt();
        episodes = new com.google.gson.Gson().fromJson(in.readString(), new com.google.gson.reflect.TypeToken<java.util.ArrayList<EpisodeGroup>>() {}.getType());
        englishTitle = in.readString();
        vietnameseTitle = in.readString();
        category = in.readString();
        slug = in.readString();
        coverUrl = in.readString();
        type = in.readInt();
        format = in.readInt();
        sourceType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(provider);
        dest.writeInt(imageType);
        dest.writeString(new com.google.gson.Gson().toJson(episodes));
        dest.writeString(englishTitle);
        dest.writeString(vietnameseTitle);
        dest.writeString(category);
        dest.writeString(slug);
        dest.writeString(coverUrl);
        dest.writeInt(type);
        dest.writeInt(format);
        dest.writeInt(sourceType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VodDetail> CREATOR = new Creator<VodDetail>() {
        @Override
        public VodDetail createFromParcel(Parcel in) {
            return new VodDetail(in);
        }

        @Override
        public VodDetail[] newArray(int size) {
            return new VodDetail[size];
        }
    };

    private java.util.ArrayList<EpisodeGroup> episodes;
    @SerializedName("title_origin") private String englishTitle;
    @SerializedName("title_vie") private String vietnameseTitle;
    private String category;
    private String slug;
    @SerializedName("cover") private String coverUrl;
    private int type;
    private int format;
    @SerializedName("source_type") private int sourceType;

    public java.util.ArrayList<EpisodeGroup> getEpisodes() {
        return episodes;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getVietnameseTitle() {
        return vietnameseTitle;
    }

    public String getCategory() {
        return category;
    }

    public String getSlug() {
        return slug;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getType() {
        return type;
    }

    public int getFormat() {
        return format;
    }

    /**
     * 1 when the VOD plays with an ad before it.
     */
    public int getSourceType() {
        return sourceType;
    }
}
