package net.renretia.ottbox.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Package_PlanList from the Parcel that its writeToParcel filled.
 */
class PackagePlanListCreator implements Parcelable.Creator<Package_PlanList> {
    @Override
    public Package_PlanList createFromParcel(Parcel in) {
        return new Package_PlanList(in);
    }

    @Override
    public Package_PlanList[] newArray(int size) {
        return new Package_PlanList[size];
    }
}
