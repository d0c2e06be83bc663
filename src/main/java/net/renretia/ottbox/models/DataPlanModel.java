/*
 * Wraps the list of marketing plans Gson reads from the "marketing_plan" key, and passes it
 * through a Parcel as a typed list of MarketingPlanModel.
 */
package net.renretia.ottbox.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DataPlanModel implements Parcelable {
    public static final Creator<DataPlanModel> CREATOR = new DataPlanModelCreator();
    @SerializedName("marketing_plan")
    ArrayList<MarketingPlanModel> marketingPlans;

    /**
     * Mirrors writeToParcel, which writes only this list; a null list comes back null.
     */
    protected DataPlanModel(Parcel in) {
        marketingPlans = in.createTypedArrayList(MarketingPlanModel.CREATOR);
    }

    public DataPlanModel() {
    }
    public ArrayList<MarketingPlanModel> getMarketingPlans() {
        return marketingPlans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(marketingPlans);
    }
}
