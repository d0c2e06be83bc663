package com.telvinex.OSMPPlayerImpl;

import android.os.Parcel;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** How far a period has played, as the native side writes it: percentage, period, elapsed time. */
public class VOOSMPTrackingPercentage {
    private int mPercentage;
    private int mPeriodID;
    private int mElapsedTime;

    public void parse(Parcel parcel) {
        mPercentage = parcel.readInt();
        mPeriodID = parcel.readInt();
        mElapsedTime = parcel.readInt();
    }

    public int getPercentage() {
        return mPercentage;
    }

    public int getPeriodID() {
        return mPeriodID;
    }

    public int getElapsedTime() {
        return mElapsedTime;
    }
}
