package net.renretia.ottbox.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a PlanMarketingModel from the Parcel that its writeToParcel filled.
 */
class PlanMarketingModelCreator implements Parcelable.Creator<PlanMarketingModel> {
    @Override
    public PlanMarketingModel createFromParcel(Parcel in) {
        return new PlanMarketingModel(in);
    }

    @Override
    public PlanMarketingModel[] newArray(int size) {
        return new PlanMarketingModel[size];
    }
}
