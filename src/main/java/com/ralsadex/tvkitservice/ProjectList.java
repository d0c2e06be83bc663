/*
 * Carries an ordered list of integer project ids across Binder as a Parcelable. writeToParcel
 * writes the list with writeList, and CREATOR rebuilds an instance whose constructor reads it back
 * with readList in the same order.
 */
package com.ralsadex.tvkitservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProjectList implements android.os.Parcelable {

    /**
     * Initialised here so readFromParcel has a list to append into.
     */
    private List<Integer> mProjectList = new ArrayList<Integer>();

    public ProjectList() {
    }

    public ProjectList(Parcel in) {
        readFromParcel(in);
    }

    private void readFromParcel(Parcel in) {
        in.readList(mProjectList, null);
    }

    public void addItem(int projectId) {
        mProjectList.add(projectId);
    }

    /**
     * Returns the internal list itself, so changes a caller makes alter this object.
     */
    public List<Integer> getIDList() {
        return mProjectList;
    }

    @Override
    public String toString() {
        return super.toString() + "Project id List: " + mProjectList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeList(mProjectList);
    }

    public static final Parcelable.Creator<ProjectList> CREATOR = new Parcelable.Creator<ProjectList>() {

        @Override
        public ProjectList createFromParcel(Parcel in) {
            return new ProjectList(in);
        }

        @Override
        public ProjectList[] newArray(int size) {
            return new ProjectList[size];
        }
    };
}
