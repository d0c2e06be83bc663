package net.renretia.ottbox.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a VODItem_RelatedVOD from the Parcel that its writeToParcel filled.
 */
class VODItemRelatedVODCreator implements Parcelable.Creator<VODItem_RelatedVOD> {
    @Override
    public VODItem_RelatedVOD createFromParcel(Parcel in) {
        return new VODItem_RelatedVOD(in);
    }

    @Override
    public VODItem_RelatedVOD[] newArray(int size) {
        return new VODItem_RelatedVOD[size];
    }
}
