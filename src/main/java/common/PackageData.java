/*
 * Carries a payment's package between screens as a Parcelable: its sole constructor reads a
 * Parcel, CREATOR calls it, and writeToParcel writes the same three strings back out.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The package a payment was for, handed to the result screens as "PACKAGE_DATA": its name, the
 * amount and, when the payment failed, why.
 */
public class PackageData implements Parcelable {
    private String packageName;
    private String amount;
    private String failureMessage;

    /**
     * Reads the fields in the order writeToParcel writes them (name, amount, failure message);
     * changing one order without the other swaps the values.
     */
    protected PackageData(Parcel in) {
        packageName = in.readString();
        amount = in.readString();
        failureMessage = in.readString();
    }

    public static final Creator<PackageData> CREATOR = new Creator<PackageData>() {
        @Override
        public PackageData createFromParcel(Parcel in) {
            return new PackageData(in);
        }

        @Override
        public PackageData[] newArray(int size) {
            return new PackageData[size];
        }
    };

    public String getPackageName() {
        return packageName;
    }

    public String getAmount() {
        return amount;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null failure message is written here and comes back as null when the Parcel
        // constructor reads it.
        dest.writeString(packageName);
        dest.writeString(amount);
        dest.writeString(failureMessage);
    }
}
