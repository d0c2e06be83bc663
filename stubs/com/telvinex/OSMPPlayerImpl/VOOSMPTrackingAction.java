package com.telvinex.OSMPPlayerImpl;

import android.os.Parcel;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** A user action in the ad stream, as the native side writes it: action, period, elapsed time. */
public class VOOSMPTrackingAction {
    private int mAction;
    private int mPeriodID;
    private int mElapsedTime;

    public void parse(Parcel parcel) {
        mAction = parcel.readInt();
        mPeriodID = parcel.readInt();
        mElapsedTime = parcel.readInt();
    }

    public int getAction() {
        return mAction;
    }

    public int getPeriodID() {
        return mPeriodID;
    }

    public int getElapsedTime() {
        return mElapsedTime;
    }
}
