/*
 * Carries a title's VIP requirement, which Gson fills from the JSON keys named by @SerializedName,
 * and copies it across a Parcel. Any field whose key is absent from the JSON keeps its empty or
 * zero default.
 */
package net.renretia.ottbox.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessModel implements Parcelable {

    @SerializedName("require_vip_plan")
    private String requireVipPlan = "";
    @SerializedName("business_model")
    private int businessModel = 0;
    @SerializedName("require_vip_name")
    private String name = "";
    @SerializedName("require_vip_price")
    private String requireVipPrice = "";
    @SerializedName("require_vip_description")
    private String requireVipDescription = "";
    @SerializedName("trailer_url")
    private String trailerUrl = "";

    public BusinessModel() {
    }

    /**
     * Field order here must match writeToParcel exactly, including the single int read between the
     * first two strings. Reordering either side shifts every later value.
     */
    protected BusinessModel(Parcel in) {
        requireVipPlan = in.readString();
        businessModel = in.readInt();
        name = in.readString();
        requireVipPrice = in.readString();
        requireVipDescription = in.readString();
        trailerUrl = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel and size arrays when reading typed lists.
     */
    public static final Creator<BusinessModel> CREATOR = new Creator<BusinessModel>() {
        @Override
        public BusinessModel createFromParcel(Parcel in) {
            return new BusinessModel(in);
        }

        @Override
        public BusinessModel[] newArray(int size) {
            return new BusinessModel[size];
        }
    };

    /**
     * The id reported is the required VIP plan value, not a separate identifier.
     */
    public String getId() {
        return requireVipPlan;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requireVipPlan);
        dest.writeInt(businessModel);
        dest.writeString(name);
        dest.writeString(requireVipPrice);
        dest.writeString(requireVipDescription);
        dest.writeString(trailerUrl);
    }
}
