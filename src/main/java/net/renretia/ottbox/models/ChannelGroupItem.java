/*
 * Groups channels under one BaseModel heading with a sort index. It is parcelable as the base
 * fields, followed by the channel list and then the index.
 */
package net.renretia.ottbox.models;

import android.os.Parcel;

import java.util.ArrayList;

public class ChannelGroupItem extends BaseModel {

    private ArrayList<ChannelItem_DetailInfo> channelItems = new ArrayList<>();
    private int index;

    public static final Creator<ChannelGroupItem> CREATOR = new Creator<ChannelGroupItem>() {
        @Override
        public ChannelGroupItem createFromParcel(Parcel in) {
            return new ChannelGroupItem(in);
        }

        @Override
        public ChannelGroupItem[] newArray(int size) {
            return new ChannelGroupItem[size];
        }
    };

    public ChannelGroupItem() {
        super();
        channelItems = new ArrayList<>();
    }

    /**
     * super(in) must run first, because writeToParcel writes the base fields before the list and
     * the index.
     */
    protected ChannelGroupItem(Parcel in) {
        super(in);
        channelItems = in.createTypedArrayList(ChannelItem_DetailInfo.CREATOR);
        index = in.readInt();
    }

    public ArrayList<ChannelItem_DetailInfo> getChannelItems() {
        return channelItems;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each channel is written with ChannelItem_DetailInfo's own writeToParcel, matching
        // createTypedArrayList with its CREATOR on the read side.
        dest.writeTypedList(channelItems);
        dest.writeInt(index);
    }
}
