/*
 * Maps a JSON envelope with data, status and msg keys onto a nested DataPlanModel, an int status
 * and a message string. It can also travel as a Parcelable, reading the three values in the same
 * order it writes them.
 */
package net.renretia.ottbox.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanMarketingModel implements Parcelable {

    @SerializedName("data") private DataPlanModel planData;
    @SerializedName("status") private int status;
    @SerializedName("msg") private String message;



    protected PlanMarketingModel(Parcel in) {
        // DataPlanModel's class loader is passed so the nested Parcelable can be resolved when
        // unparcelled in another component.
        planData = in.readParcelable(DataPlanModel.class.getClassLoader());
        status = in.readInt();
        message = in.readString();
    }

    public PlanMarketingModel(){

    }

    public static final Creator<PlanMarketingModel> CREATOR = new PlanMarketingModelCreator();

    public DataPlanModel getPlanData() {
        return planData;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public int getStatus() {
        return status;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order of the writes must match the Parcel constructor: nested model, status, then
        // message.
        dest.writeParcelable(planData, flags);
        dest.writeInt(status);
        dest.writeString(message);
    }
}
