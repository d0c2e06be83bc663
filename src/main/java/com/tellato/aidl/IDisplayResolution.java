/*
 * A parcelable display resolution made of an integer code and a text label, used by SecurityApi's
 * resolution calls. Both fields are private and have no getters, so another process gets them only
 * by unparcelling.
 */
package com.tellato.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class IDisplayResolution implements Parcelable {
    private int code = 0;
    private String label= null;

    public IDisplayResolution(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public static final Creator<IDisplayResolution> CREATOR = new Creator<IDisplayResolution>() {
        @Override
        public IDisplayResolution createFromParcel(Parcel in) {
            // Int first, then string, in the same order writeToParcel writes them.
            int code = in.readInt();
            String label = in.readString();
            return new IDisplayResolution(code, label);
        }

        @Override
        public IDisplayResolution[] newArray(int size) {
            return new IDisplayResolution[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(code);
        dest.writeString(label);
    }
}
