package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Why a download of the stream failed. */
public interface voOSIOFailedDesc {
    VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON getReason();

    String getResponse();

    String getURL();

    enum VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON {
        // The player wrapper reads 2 as a client error.
        VOOSMP_SRC_IO_DOWNLOAD_FAIL_CLIENT_ERROR(2),
        /** Any number that names no reason. */
        VOOSMP_SRC_IO_DOWNLOAD_FAIL_UNKNOWN(-1);

        private final int value;

        VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON valueOf(int value) {
            for (VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON reason : values()) {
                if (reason.value == value) {
                    return reason;
                }
            }
            return VOOSMP_SRC_IO_DOWNLOAD_FAIL_UNKNOWN;
        }
    }
}
