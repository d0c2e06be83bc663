package net.renretia.ottbox.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Package from the Parcel that its writeToParcel filled.
 */
class PackageCreator implements Parcelable.Creator<Package> {
    @Override
    public Package createFromParcel(Parcel in) {
        return new Package(in);
    }

    @Override
    public Package[] newArray(int size) {
        return new Package[size];
    }
}
