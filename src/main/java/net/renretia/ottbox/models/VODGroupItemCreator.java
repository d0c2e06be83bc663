package net.renretia.ottbox.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a VODGroupItem from the Parcel that its writeToParcel filled.
 */
class VODGroupItemCreator implements Parcelable.Creator<VODGroupItem> {
    @Override
    public VODGroupItem createFromParcel(Parcel in) {
        return new VODGroupItem(in);
    }

    @Override
    public VODGroupItem[] newArray(int size) {
        return new VODGroupItem[size];
    }
}
