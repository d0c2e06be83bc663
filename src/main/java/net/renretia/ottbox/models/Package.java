/*
 * Holds a package, built through its setters, with a name, id, type, price, discount and a list of
 * Package_PlanList entries, and carries all of it through a Parcel.
 */
package net.renretia.ottbox.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Package implements Parcelable {
    public static final Creator<Package> CREATOR = new PackageCreator();
    private String packageName = "";
    private String id = "";
    private String type = "";
    /**
     * Starts as an empty list, but setPlans replaces it with whatever list it is given. getPlans
     * returns this same list, so a caller adding to it changes the package.
     */
    private ArrayList<Package_PlanList> plans = new ArrayList<>();
    /**
     * Unlike the other strings, discount and price have no initial value and stay null until set.
     */
    private String discount ;
    private String price ;

    /**
     * Reads in the order writeToParcel writes, rebuilding plans with Package_PlanList's CREATOR.
     */
    protected Package(Parcel in) {
        packageName = in.readString();
        id = in.readString();
        type = in.readString();
        plans = in.createTypedArrayList(Package_PlanList.CREATOR);
        discount = in.readString();
        price = in.readString();
    }

    public Package() {
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public ArrayList<Package_PlanList> getPlans() {
        return plans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(id);
        dest.writeString(type);
        dest.writeTypedList(plans);
        dest.writeString(discount);
        dest.writeString(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPackageName(String name) {
        this.packageName = name;
    }

    public void setPlans(ArrayList<Package_PlanList> plans) {
        this.plans = plans;
    }

    public String getPackageName() {
        return packageName;
    }
}
