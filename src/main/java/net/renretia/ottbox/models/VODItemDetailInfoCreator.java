package net.renretia.ottbox.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a VODItem_DetailInfo from the Parcel that its writeToParcel filled.
 */
class VODItemDetailInfoCreator implements Parcelable.Creator<VODItem_DetailInfo> {
    @Override
    public VODItem_DetailInfo createFromParcel(Parcel in) {
        return new VODItem_DetailInfo(in);
    }

    @Override
    public VODItem_DetailInfo[] newArray(int size) {
        return new VODItem_DetailInfo[size];
    }
}
