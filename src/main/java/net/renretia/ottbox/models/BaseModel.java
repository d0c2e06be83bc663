/*
 * Holds the id, name, image and description strings shared by list models, and writes them into a
 * Parcel in a fixed order. Subclasses such as ChannelGroupItem call the Parcel constructor and
 * writeToParcel first, then add their own fields after these four.
 */
package net.renretia.ottbox.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseModel implements Parcelable {

    private String id = "";
    private String name = "";
    private String image = "";
    private String description = "";

    public BaseModel() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them. A field written as null comes
     * back null and replaces the empty-string default.
     */
    protected BaseModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        description = in.readString();
    }

    public void setId(String Id) {
        this.id = Id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDescription2(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(description);
    }

}
