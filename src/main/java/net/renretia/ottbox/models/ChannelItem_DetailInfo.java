/*
 * Describes one live channel as the API returns it, with its streams, access flags and group
 * fields, and turns a JSON array of channels into ChannelGroupItem lists. groupByGroup parses the
 * array through Gson via fromJsonArray, then walks the channels in order. For each channel it uses
 * findGroup to reuse a group already made for the same group id, or builds a new one from the
 * channel's group fields. Instances also travel through a Parcel, and a second constructor adapts
 * a common.ChannelItem for the older live player.
 */
package net.renretia.ottbox.models;

import util.Diagnostics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.annotations.SerializedName;
import common.ImageSuffixes;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelItem_DetailInfo implements Parcelable {

    @SerializedName("_id")
    private
    String id;
    @SerializedName("channel_number")
    private
    int channelNumber;
    @SerializedName("description")
    private
    String description;
    @SerializedName("is_logged_in")
    private
    int isLoggedIn;
    @SerializedName("is_vip")
    private
    int isVip;
    @SerializedName("name")
    private
    String name;
    @SerializedName("quality")
    private
    int quality;
    @SerializedName("source")
    private
    int source;
    @SerializedName("thumb")
    private
    String thumb;
    @SerializedName("timeshift")
    private
    int timeshift;
    @SerializedName("user_added_favourite")
    private
    int userAddedFavourite;
    @SerializedName("user_favourite_id")
    private
    String userFavouriteId;
    @SerializedName("vip_plan")
    private
    String vipPlan;
    @SerializedName("vip_plan_logo")
    private
    String vipPlanLogo;
    @SerializedName("website_url")
    private
    String websiteUrl;
    /**
     * Gson builds these Item_Bitrate entries from the nested "streams" array, and they are
     * parceled as a typed list.
     */
    @SerializedName("streams")
    private
    List<Item_Bitrate> streams;
    @SerializedName("need_log_in")
    private
    int needLogIn;
    @SerializedName("permission")
    private
    int permission;
    @SerializedName("index")
    private
    int index;
    @SerializedName("payment_requirement")
    private
    List<String> paymentRequirement;
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("group_name")
    private String groupName;
    @SerializedName("group_priority")
    private int groupPriority;
    @SerializedName("enable_ads")
    private int enableAds;
    @SerializedName("group_thumb")
    private String groupThumb;
    private String extra;

    public static final Creator<ChannelItem_DetailInfo> CREATOR = new Creator<ChannelItem_DetailInfo>() {
        @Override
        public ChannelItem_DetailInfo createFromParcel(Parcel in) {
            return new ChannelItem_DetailInfo(in);
        }

        @Override
        public ChannelItem_DetailInfo[] newArray(int size) {
            return new ChannelItem_DetailInfo[size];
        }
    };

    public ChannelItem_DetailInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must be
     * inserted at the same position on both sides, or every later value is read from the wrong
     * slot.
     */
    protected ChannelItem_DetailInfo(Parcel in) {
        id = in.readString();
        channelNumber = in.readInt();
        description = in.readString();
        isLoggedIn = in.readInt();
        isVip = in.readInt();
        name = in.readString();
        quality = in.readInt();
        source = in.readInt();
        thumb = in.readString();
        timeshift = in.readInt();
        userAddedFavourite = in.readInt();
        userFavouriteId = in.readString();
        vipPlan = in.readString();
        vipPlanLogo = in.readString();
        websiteUrl = in.readString();
        streams = in.createTypedArrayList(Item_Bitrate.CREATOR);
        needLogIn = in.readInt();
        permission = in.readInt();
        index = in.readInt();
        paymentRequirement = in.createStringArrayList();
        groupId = in.readString();
        groupName = in.readString();
        groupPriority = in.readInt();
        enableAds = in.readInt();
        groupThumb = in.readString();
        extra = in.readString();
    }

    public static ArrayList<ChannelItem_DetailInfo> fromJsonArray(JSONArray data) {
        ArrayList<ChannelItem_DetailInfo> list = new ArrayList<>();
        // The TypeToken keeps the ArrayList element type at runtime, so Gson creates
        // ChannelItem_DetailInfo objects rather than generic maps.
        Type listType = new TypeToken<ArrayList<ChannelItem_DetailInfo>>() {}.getType();
        return new Gson().fromJson(data.toString(), listType);
    }

    public static ChannelGroupItem findGroup(ArrayList<ChannelGroupItem> groups, String id){
        if(id == null || id.isEmpty()){
            for(ChannelGroupItem cgi : groups){
                if(cgi == null) return cgi;
            }
        }else {
            // Matches by reference first, then by equals on the requested id. Since id is non-null
            // in this branch, a group whose id is null never matches.
            for(ChannelGroupItem cgi : groups){
                if (cgi.getId() == id || id.equals(cgi.getId())) return cgi;
            }
        }
        return null;
    }

    /**
     * Groups keep the order in which their first channel appears, and channels keep their array
     * order within a group. Example: channels with non-empty group ids A, B, A give two groups,
     * with A holding the first and third channels and B the second.
     */
    public static ArrayList<ChannelGroupItem> groupByGroup(JSONArray items){
        ArrayList<ChannelItem_DetailInfo> list = fromJsonArray(items);
        ArrayList<ChannelGroupItem> result = new ArrayList<ChannelGroupItem>();
        for (ChannelItem_DetailInfo cid: list) {
            String groupId = cid.getGroupId();
            Diagnostics.getInstance().log(list);
            ChannelGroupItem cgi = findGroup(result, groupId);
            if(cgi != null){
                cgi.getChannelItems().add(cid);
            } else {
                // A new group takes its name, id, index and image from the first channel seen with
                // that group id. Later channels of the same group do not change them.
                cgi = new ChannelGroupItem();
                cgi.setName(cid.groupName);
                cgi.setId(cid.getGroupId());
                cgi.setIndex(cid.getGroupPriority());
                cgi.setImage(cid.getGroupThumb());
                cgi.getChannelItems().add(cid);
                result.add(cgi);
            }
        }
        return result;
    }

    public static ChannelItem_DetailInfo fromJson(JSONObject data) {
        Gson gson = new Gson();
        return gson.fromJson(data.toString(), ChannelItem_DetailInfo.class);
    }

    public int getEnableAds() {
        return enableAds;
    }

    public void setEnableAds(int enableAds) {
        this.enableAds = enableAds;
    }

    /**
     * Appends the suffix from ImageSuffixes on each call and leaves the stored thumb unchanged.
     */
    public String getThumbUrl() {
        return thumb + ImageSuffixes.getThumbSuffix();
    }

    public List<Item_Bitrate> getStreams() {
        return streams;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getGroupPriority() {
        return groupPriority;
    }

    public String getGroupThumb() {
        return groupThumb;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(channelNumber);
        dest.writeString(description);
        dest.writeInt(isLoggedIn);
        dest.writeInt(isVip);
        dest.writeString(name);
        dest.writeInt(quality);
        dest.writeInt(source);
        dest.writeString(thumb);
        dest.writeInt(timeshift);
        dest.writeInt(userAddedFavourite);
        dest.writeString(userFavouriteId);
        dest.writeString(vipPlan);
        dest.writeString(vipPlanLogo);
        dest.writeString(websiteUrl);
        // Each stream is written with Item_Bitrate's own writeToParcel and read back by
        // createTypedArrayList with its CREATOR.
        dest.writeTypedList(streams);
        dest.writeInt(needLogIn);
        dest.writeInt(permission);
        dest.writeInt(index);
        // writeStringList and createStringArrayList pair up, so a null list is written as null and
        // read back as null.
        dest.writeStringList(paymentRequirement);
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeInt(groupPriority);
        dest.writeInt(enableAds);
        dest.writeString(groupThumb);
        dest.writeString(extra);
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * The older live player's form: a channel's detail (ApiHelper.getChannelItemInfo) under the id it
     * was asked with, its streams the qualities.
     */
    public ChannelItem_DetailInfo(common.ChannelItem data, String id) {
        // The id comes from the caller rather than from data. Every field other than id, name and
        // streams stays at its Java default of null or zero.
        this.id = id;
        this.name = data.getTitle();
        this.streams = new ArrayList<>();
        for (common.StreamInfo stream : data.getStreams()) {
            // A stream whose getStreamId is null is keyed by its name instead. For example, a
            // stream named "HD" with no id gets the Item_Bitrate id "HD".
            streams.add(new Item_Bitrate(stream.getStreamId() != null ? stream.getStreamId() : stream.getName(), stream.getName(), stream.getUrl()));
        }
    }
}
