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
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(provider);
        dest.writeInt(imageType);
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
}
