package common;

import java.util.ArrayList;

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
        type = in.readString();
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
        dest.writeString(type);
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

    /*
     * The detail screen's fields, under the keys of content/vod/{id}'s data. Its flags are 1 or 0; the dub and
     * sub episode indexes are -1 when there is no such episode.
     */
    private String description;
    @SerializedName("countries") private String nation;
    @SerializedName("genres") private ArrayList<String> categories;
    private ArrayList<String> actors;
    private ArrayList<String> directors;
    private ArrayList<EpisodeGroup> episodes;
    @SerializedName("related_videos") private ArrayList<RelatedVideo> relatedVideos;
    /** "phim-le" for a single film, else a series. */
    private String type;
    private String duration;
    @SerializedName("imdb_rating") private String imdbRating;
    @SerializedName("title_origin") private String englishTitle;
    private String thumbnail;
    @SerializedName("ribbon_payment") private String ribbonPaymentUrl;
    @SerializedName("play_label") private PlayLabel playLabel;
    @SerializedName("is_dubbing") private int dubbing;
    @SerializedName("is_subtitle") private int subtitle;
    @SerializedName("dub_episode_index") private int dubEpisodeIndex;
    @SerializedName("sub_episode_index") private int subEpisodeIndex;
    @SerializedName("is_favorite") private int favorite;
    @SerializedName("is_anthology") private int anthology;
    /** 1 when its streams play in the VMX (DRM) player. */
    @SerializedName("drm") private int drm;

    public String getDescription() {
        return description;
    }

    public String getNation() {
        return nation;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public ArrayList<String> getActors() {
        return actors;
    }

    public ArrayList<String> getDirectors() {
        return directors;
    }

    public ArrayList<EpisodeGroup> getEpisodes() {
        return episodes;
    }

    public ArrayList<RelatedVideo> getRelatedVideos() {
        return relatedVideos;
    }

    public String getType() {
        return type;
    }

    public String getDuration() {
        return duration;
    }

    public String getImdbRating() {
        return imdbRating;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getThumbnailUrl() {
        return thumbnail;
    }

    public String getRibbonPaymentUrl() {
        return ribbonPaymentUrl;
    }

    public boolean hasPlayLabel() {
        return playLabel != null;
    }

    public PlayLabel getPlayLabel() {
        return playLabel;
    }

    public int getPlayLabelType() {
        return playLabel.type;
    }

    public int getDubbing() {
        return dubbing;
    }

    public int getSubtitle() {
        return subtitle;
    }

    public int getDubEpisodeIndex() {
        return dubEpisodeIndex;
    }

    public int getSubEpisodeIndex() {
        return subEpisodeIndex;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public boolean isAnthology() {
        return anthology == 1;
    }

    public boolean isVmxPlayer() {
        return drm == 1;
    }

    public int getImageType() {
        return imageType;
    }

    /** The play button's text: type 1 keeps the default text. */
    public static class PlayLabel {
        private int type;
        private String text;

        public String getText() {
            return text;
        }
    }

    /** 1 when it is sold on its own; its payment status is then 1 once paid, and its package names the price. */
    @SerializedName("is_payment_required") private int paymentRequired;
    @SerializedName("payment_status") private int paymentStatus;
    @SerializedName("package_info") private PackageInfo packageInfo;

    public boolean isPaymentRequired() {
        return paymentRequired == 1;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    /** The package that sells it. */
    public static class PackageInfo {
        private String name;

        public String getName() {
            return name;
        }
    }
    @SerializedName("title_vie") private String vietnameseTitle;
    private String category;
    private String slug;
    @SerializedName("cover") private String coverUrl;
    private int format;
    @SerializedName("source_type") private int sourceType;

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

    public int getFormat() {
        return format;
    }

    /**
     * 1 when the VOD plays with an ad before it.
     */
    public int getSourceType() {
        return sourceType;
    }

    /** The detail's images ("image": its landscape picture is fpt's detail background). */
    @SerializedName("image") private com.google.gson.JsonElement image;

    public String getBackground() {
        if (image == null || !image.isJsonObject() || !image.getAsJsonObject().has("landscape") || image.getAsJsonObject().get("landscape").isJsonNull()) return "";
        return image.getAsJsonObject().get("landscape").getAsString();
    }
}
