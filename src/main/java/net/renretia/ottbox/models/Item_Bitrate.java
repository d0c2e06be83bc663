/*
 * Describes one selectable stream quality. Gson fills its id, name, login and registration flags
 * and required VIP plans from JSON. The playback url is assigned separately, through setUrl or the
 * three-argument constructor.
 */
package net.renretia.ottbox.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Item_Bitrate implements Parcelable {

    @SerializedName("_id")
    private
    String id;
    @SerializedName("name")
    private
    String name;
    @SerializedName("require_login")
    private
    int requireLogin;
    @SerializedName("require_register_qnet")
    private
    int requireRegisterQnet;
    @SerializedName("require_vip_plan")
    private
    ArrayList<String> requireVipPlan;

    private String url;

    public Item_Bitrate() {
    }

    /**
     * Reads the five values in the order writeToParcel writes them. The two flags travel as ints
     * and the plan list as a string list.
     */
    protected Item_Bitrate(Parcel in) {
        id = in.readString();
        name = in.readString();
        requireLogin = in.readInt();
        requireRegisterQnet = in.readInt();
        requireVipPlan = in.createStringArrayList();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * ChannelItem_DetailInfo passes this to createTypedArrayList to rebuild its streams list.
     */
    public static final Creator<Item_Bitrate> CREATOR = new Creator<Item_Bitrate>() {
        @Override
        public Item_Bitrate createFromParcel(Parcel in) {
            return new Item_Bitrate(in);
        }

        @Override
        public Item_Bitrate[] newArray(int size) {
            return new Item_Bitrate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(requireLogin);
        dest.writeInt(requireRegisterQnet);
        dest.writeStringList(requireVipPlan);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A channel stream's quality, as the older live player lists it.
     */
    public Item_Bitrate(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }
}
