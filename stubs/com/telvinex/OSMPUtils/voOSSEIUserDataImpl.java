package com.telvinex.OSMPUtils;

import android.os.Parcel;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Unregistered SEI user data as the native side writes it: a count, then each field's bytes. */
public class voOSSEIUserDataImpl {
    private byte[][] fields = new byte[0][];

    public void parse(Parcel parcel) {
        parcel.setDataPosition(0);
        fields = new byte[parcel.readInt()][];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = parcel.createByteArray();
        }
    }

    public int getFieldCount() {
        return fields.length;
    }

    public int getFieldLength(int index) {
        return fields[index].length;
    }
}
