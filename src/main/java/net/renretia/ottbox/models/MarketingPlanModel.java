/*
 * Holds one plan offer as Gson reads it from JSON, with display texts, duration, type, image and a
 * list of VIP plan types, and copies it through a Parcel. DataPlanModel holds a list of these.
 */
package net.renretia.ottbox.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MarketingPlanModel implements Parcelable {
    @SerializedName("description")
    private String description;
    @SerializedName("discount_description")
    private String discountDescription;
    @SerializedName("duration")
    private String duration;
    @SerializedName("image")
    private String image;
    @SerializedName("price_description")
    private String priceDescription;
    @SerializedName("type")
    private String type;
    @SerializedName("vip_plan_description")
    private String vipPlanDescription;
    /**
     * Filled from a JSON array of strings under "vip_plan_type". Like image, it has no getter
     * here.
     */
    @SerializedName("vip_plan_type")
    private ArrayList<String> vipPlanTypes;

    /**
     * Reads the seven strings and then the string list in the order writeToParcel writes them. Any
     * change on one side must be mirrored on the other.
     */
    protected MarketingPlanModel(Parcel in) {
        description = in.readString();
        discountDescription = in.readString();
        duration = in.readString();
        image = in.readString();
        priceDescription = in.readString();
        type = in.readString();
        vipPlanDescription = in.readString();
        vipPlanTypes = in.createStringArrayList();
    }

    /**
     * DataPlanModel's Parcel constructor passes this creator to createTypedArrayList to rebuild
     * its plan list.
     */
    public static final Creator<MarketingPlanModel> CREATOR = new MarketingPlanModelCreator();

    public String getDescription() {
        return description;
    }

    public String getDiscountDescription() {
        return discountDescription;
    }

    public String getDuration() {
        return duration;
    }

    public String getPriceDescription() {
        return priceDescription;
    }

    public String getType() {
        return type;
    }

    public String getVipPlanDescription() {
        return vipPlanDescription;
    }

    /**
     * Gson can construct instances through this no-argument constructor before filling the
     * annotated fields.
     */
    public MarketingPlanModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(discountDescription);
        dest.writeString(duration);
        dest.writeString(image);
        dest.writeString(priceDescription);
        dest.writeString(type);
        dest.writeString(vipPlanDescription);
        dest.writeStringList(vipPlanTypes);
    }
}
