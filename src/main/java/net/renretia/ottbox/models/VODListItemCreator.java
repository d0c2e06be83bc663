package net.renretia.ottbox.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a VODListItem from the Parcel that its writeToParcel filled.
 */
class VODListItemCreator implements Parcelable.Creator<VODListItem> {
    @Override
    public VODListItem createFromParcel(Parcel in) {
        return new VODListItem(in);
    }

    @Override
    public VODListItem[] newArray(int size) {
        return new VODListItem[size];
    }
}
