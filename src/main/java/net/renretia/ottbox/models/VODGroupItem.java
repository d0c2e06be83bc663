/*
 * Groups a list of VODListItem objects under the BaseModel identity (id, name, image). It parcels
 * the base fields first and the list after them.
 */
package net.renretia.ottbox.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VODGroupItem extends BaseModel {
    /**
     * Starts as an empty list so callers can add items right away.
     */
    private ArrayList<VODListItem> items = new ArrayList<>();

    public static final Parcelable.Creator<VODGroupItem> CREATOR = new VODGroupItemCreator();


    public VODGroupItem() {

    }

    protected VODGroupItem(Parcel in) {
        super(in);
        // Reads the list with VODListItem.CREATOR. A list written as null comes back as null.
        items = in.createTypedArrayList(VODListItem.CREATOR);
    }


    public ArrayList<VODListItem> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(items);
    }
}
