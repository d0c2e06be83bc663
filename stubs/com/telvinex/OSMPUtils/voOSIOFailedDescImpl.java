package com.telvinex.OSMPUtils;

import android.os.Parcel;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** A failed download as the native side writes it: reason, response and URL. */
public class voOSIOFailedDescImpl implements voOSIOFailedDesc {
    private VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON reason = VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON.VOOSMP_SRC_IO_DOWNLOAD_FAIL_UNKNOWN;
    private String response;
    private String url;

    public void parse(Parcel parcel) {
        parcel.setDataPosition(0);
        reason = VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON.valueOf(parcel.readInt());
        response = parcel.readString();
        url = parcel.readString();
    }

    @Override
    public VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON getReason() {
        return reason;
    }

    @Override
    public String getResponse() {
        return response;
    }

    @Override
    public String getURL() {
        return url;
    }
}
