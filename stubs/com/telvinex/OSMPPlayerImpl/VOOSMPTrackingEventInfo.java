package com.telvinex.OSMPPlayerImpl;

import android.os.Parcel;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** A tracking event of a period, as the native side writes it: period, then its tracking URLs. */
public class VOOSMPTrackingEventInfo {
    private int mPid;
    private String[] mPeriodUrlList;

    public void parse(Parcel parcel) {
        mPid = parcel.readInt();
        mPeriodUrlList = parcel.createStringArray();
    }

    public int getPid() {
        return mPid;
    }

    public String[] getPeriodUrlList() {
        return mPeriodUrlList;
    }
}
