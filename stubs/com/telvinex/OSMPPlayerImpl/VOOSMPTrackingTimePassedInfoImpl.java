package com.telvinex.OSMPPlayerImpl;

import android.os.Parcel;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Time played in a period, as the native side writes it: period, passed time. */
public class VOOSMPTrackingTimePassedInfoImpl {
    private int mPeriodID;
    private int mPassedTime;

    public void parse(Parcel parcel) {
        mPeriodID = parcel.readInt();
        mPassedTime = parcel.readInt();
    }

    public int getPeriodID() {
        return mPeriodID;
    }

    public int getPassedTime() {
        return mPassedTime;
    }
}
