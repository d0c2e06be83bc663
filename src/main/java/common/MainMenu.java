package common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * An entry of the main menu: its id, name, type ("favorite" and "user_account" show the app's own
 * logos, "livetv" and "favorite" need a signed-in user), the logo of any other entry, its key and
 * the ids of its highlight pages (the home screen shows the first). It goes to the screen it opens
 * in the intent, hence Parcelable.
 */
public class MainMenu implements Parcelable {
    private String id;
    private String name;
    private String type;
    private String logo;
    private String key;
    private ArrayList<String> highlightIds;

    public MainMenu() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getLogo() {
        return logo;
    }

    public ArrayList<String> getHighlightIds() {
        return highlightIds;
    }

    /**
     * Sets an entry the app adds itself, which has no highlight pages.
     */
    public void setInfo(String logo, String type, String id, String key, String name) {
        this.logo = logo;
        this.type = type;
        this.id = id;
        this.key = key;
        this.name = name;
    }

    protected MainMenu(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readString();
        logo = in.readString();
        key = in.readString();
        highlightIds = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(logo);
        dest.writeString(key);
        dest.writeStringList(highlightIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MainMenu> CREATOR = new Creator<MainMenu>() {
        @Override
        public MainMenu createFromParcel(Parcel in) {
            return new MainMenu(in);
        }

        @Override
        public MainMenu[] newArray(int size) {
            return new MainMenu[size];
        }
    };
}
