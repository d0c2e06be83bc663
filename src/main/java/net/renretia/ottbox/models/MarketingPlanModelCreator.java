package net.renretia.ottbox.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a MarketingPlanModel from the Parcel that its writeToParcel filled.
 */
class MarketingPlanModelCreator implements Parcelable.Creator<MarketingPlanModel> {
    @Override
    public MarketingPlanModel createFromParcel(Parcel in) {
        return new MarketingPlanModel(in);
    }

    @Override
    public MarketingPlanModel[] newArray(int size) {
        return new MarketingPlanModel[size];
    }
}
