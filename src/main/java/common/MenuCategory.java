package common;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * A category of the menus: its title, and the name of the ones that carry it instead.
 */
public class MenuCategory {
    private String title;
    private String name;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    private String id;
    /** How the category's cards show: "standing_image" (portrait) or "small_image" (landscape). */
    @SerializedName("image_type") private String imageType;
    /** The category's first VODs. */
    private ArrayList<MovieItem> items;

    public String getId() {
        return id;
    }

    public String getImageType() {
        return imageType;
    }

    public ArrayList<MovieItem> getItems() {
        return items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }
}
