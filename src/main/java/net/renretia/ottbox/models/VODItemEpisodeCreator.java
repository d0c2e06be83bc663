package net.renretia.ottbox.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a VODItem_Episode from the Parcel that its writeToParcel filled.
 */
class VODItemEpisodeCreator implements Parcelable.Creator<VODItem_Episode> {
    @Override
    public VODItem_Episode createFromParcel(Parcel in) {
        return new VODItem_Episode(in);
    }

    @Override
    public VODItem_Episode[] newArray(int size) {
        return new VODItem_Episode[size];
    }
}
