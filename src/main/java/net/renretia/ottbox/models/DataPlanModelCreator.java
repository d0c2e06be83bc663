package net.renretia.ottbox.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a DataPlanModel from the Parcel that its writeToParcel filled.
 */
class DataPlanModelCreator implements Parcelable.Creator<DataPlanModel> {
    @Override
    public DataPlanModel createFromParcel(Parcel in) {
        return new DataPlanModel(in);
    }

    @Override
    public DataPlanModel[] newArray(int size) {
        return new DataPlanModel[size];
    }
}
