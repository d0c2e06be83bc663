package com.telvinex.OSMPPlayer;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** A failed HTTP download of the stream. */
public interface VOOSMPHTTPDownloadFailure {
    enum VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON {
        VO_OSMP_HTTP_CLIENT_ERROR(1),
        /** Any number that names no reason. */
        VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON_MAX(-1);

        private final int value;

        VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON(int value) {
            this.value = value;
        }

        public static VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON valueOf(int value) {
            for (VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON reason : values()) {
                if (reason.value == value) {
                    return reason;
                }
            }
            return VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON_MAX;
        }
    }
}
