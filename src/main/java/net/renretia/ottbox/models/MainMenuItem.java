/*
 * Stores one side-menu entry as a Realm object that can also be sent through a Parcel, and builds
 * the full menu by wrapping caller-supplied entries with fixed ones. Public getters and setters
 * route through the realmGet$ and realmSet$ methods of MainMenuItemRealmProxyInterface, which
 * Realm's generated proxy overrides for managed objects. The plain fields therefore hold the data
 * only while an instance is unmanaged.
 */
package net.renretia.ottbox.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import io.realm.MainMenuItemRealmProxyInterface;
import io.realm.RealmObject;

public class MainMenuItem extends RealmObject
        implements Parcelable, MainMenuItemRealmProxyInterface {
    private String id;
    private String parentId;
    private
    int position;
    private int groupIndex;

    public static final Creator<MainMenuItem> CREATOR = new Creator<MainMenuItem>() {
        @Override
        public MainMenuItem createFromParcel(Parcel in) {
            return new MainMenuItem(in);
        }

        @Override
        public MainMenuItem[] newArray(int size) {
            return new MainMenuItem[size];
        }
    };

    private String title;
    private String subtitle;
    private String icon;
    private String link;
    private boolean checked;
    private boolean hidden;
    private boolean visible;
    private String extraImage;
    private String tag;
    private boolean enabled;

    /**
     * Sets every string except extraImage to empty, so extraImage stays null until setExtraImage
     * is called. visible and enabled start true, while checked and hidden start false.
     */
    public MainMenuItem() { position = 0;this.groupIndex = 0;this.checked = false; id = ""; this.parentId= ""; title = ""; subtitle = "";icon=""; position = 0; link = ""; tag="";this.hidden=false;visible=true;enabled=true; }

    /**
     * Applies the same defaults as the no-argument constructor to the fields it does not take, and
     * leaves extraImage null here as well.
     */
    public MainMenuItem(String id, String parentId, String title, String subTitle, String icon) {
        position = 0;
        this.groupIndex = 0;
        this.checked = false;
        this.id = id;
        this.parentId = parentId;
        this.title = title;
        this.subtitle = subTitle;
        this.icon = icon;
        position = 0;
        link = ""; tag="";this.hidden=false;visible=true;enabled=true;
    }

    protected MainMenuItem(Parcel in) {
        // The read order is id, parentId, position, groupIndex, title, subtitle, icon and link,
        // then checked, hidden and visible as bytes, then extraImage, tag and enabled. It must
        // stay identical to writeToParcel. Each boolean is true for any nonzero byte.
        position = 0;this.groupIndex = 0;this.id = in.readString(); this.parentId= in.readString(); this.position = in.readInt(); this.groupIndex = in.readInt(); this.title =in.readString();  this.subtitle = in.readString();this.icon = in.readString(); this.link = in.readString(); this.checked = in.readByte()!=0; this.hidden = in.readByte()!=0; this.visible = in.readByte() != 0; this.extraImage = in.readString(); this.tag = in.readString();
        this.enabled = in.readByte() != 0;
    }

    /**
     * Reads through realmGet$ rather than the field, so that a managed proxy returns the stored
     * value.
     */
    public String getIconName() {
        return realmGet$icon();
    }

    public boolean isChecked() {
        return realmGet$checked();
    }

    public String getExtraImage() {
        return realmGet$extraImage();
    }

    public String getTitleLabel() {
        return realmGet$title();
    }

    /**
     * Writes through realmSet$, so on a managed object the change goes to the Realm and needs an
     * open write transaction.
     */
    public void setChecked(boolean checked) {
        realmSet$checked(checked);
    }

    public String getItemId() {
        return realmGet$id();
    }

    public void setItemId(String id) {
        realmSet$id(id);
    }

    public void setParentId(String parentId) {
        realmSet$parentId(parentId);
    }

    public void setTitleLabel(String title) {
        realmSet$title(title);
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public void setIconName(String icon) {
        realmSet$icon(icon);
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public void setExtraImage(String extraImage) {
        realmSet$extraImage(extraImage);
    }

    public void setTag(String tag) {
        realmSet$tag(tag);
    }










    /**
     * These accessors satisfy the generated interface and are what a Realm proxy replaces. On an
     * unmanaged instance they simply read or write the backing field.
     */
    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
   }

    @Override
    public String realmGet$parentId() {
        return this.parentId;
    }

    @Override
    public void realmSet$parentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public int realmGet$position() {
        return this.position;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public int realmGet$groupIndex() {
        return this.groupIndex;
    }

    @Override
    public void realmSet$groupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$subtitle() {
        return this.subtitle;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String realmGet$icon() {
        return this.icon;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public String realmGet$link() {
        return this.link;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public boolean realmGet$checked() {
        return this.checked;
    }

    @Override
    public void realmSet$checked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean realmGet$hidden() { return this.hidden; }

    @Override
    public void realmSet$hidden(boolean hidden) { this.hidden = hidden; }

    @Override
    public boolean realmGet$visible() {
        return this.visible;
    }

    @Override
    public void realmSet$visible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String realmGet$extraImage() {
        return this.extraImage;
    }

    @Override
    public void realmSet$extraImage(String extraImage) { this.extraImage = extraImage; }

    @Override
    public String realmGet$tag() {
        return this.tag;
    }

    @Override
    public void realmSet$tag(String tag) { this.tag = tag; }

    @Override
    public boolean realmGet$enabled() {
        return this.enabled;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns a new list in this order: the entry with icon highlight, checked; entries with icons
     * favorite, history and livetv; the caller's items in their given order; and the about entry
     * last. The fixed entries get ids "0" to "4" and an empty parentId. Example: passing two items
     * gives a seven-entry list whose about entry is still "4". The counter advances only for fixed
     * entries, and the caller's items keep their own ids.
     */
    public static ArrayList<MainMenuItem> buildMenu(ArrayList<MainMenuItem> items){
        int i = 0;
        ArrayList<MainMenuItem> menuItems = new ArrayList<MainMenuItem>();
        MainMenuItem home = new MainMenuItem(String.valueOf(i++),"","Trang chủ", "","highlight"); home.setChecked(true); menuItems.add(home);
        menuItems.add(new MainMenuItem(String.valueOf(i++),"","Yêu thích", "","favorite"));
        menuItems.add(new MainMenuItem(String.valueOf(i++),"","Lịch sử", "","history"));
        menuItems.add(new MainMenuItem(String.valueOf(i++),"","Truyền hình", "","livetv"));
        // addAll adds the caller's objects themselves, so a later change to one of them, such as
        // setChecked, shows through both lists.
        menuItems.addAll(items);
        menuItems.add(new MainMenuItem(String.valueOf(i++),"","Giới thiệu", "","about"));
        return menuItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is one byte, 1 for true and 0 for false. Every value is read through
        // realmGet$, so a managed proxy's stored data is what gets written.
        dest.writeString(this.realmGet$id()); dest.writeString(this.realmGet$parentId());dest.writeInt(this.realmGet$position());dest.writeInt(this.realmGet$groupIndex());dest.writeString(this.realmGet$title());dest.writeString(this.realmGet$subtitle());dest.writeString(this.realmGet$icon());dest.writeString(this.realmGet$link());
        dest.writeByte(this.realmGet$checked()? (byte) 1 : (byte) 0);dest.writeByte(this.realmGet$hidden()? (byte) 1 : (byte) 0);
        dest.writeByte(this.realmGet$visible()? (byte) 1 : (byte) 0);dest.writeString(this.realmGet$extraImage());dest.writeString(this.realmGet$tag());
        dest.writeByte(this.realmGet$enabled() ? (byte) 1 : (byte) 0);
    }
}
