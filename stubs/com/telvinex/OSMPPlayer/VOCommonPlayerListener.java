package com.telvinex.OSMPPlayer;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** What the player tells the app, and asks of it. */
public interface VOCommonPlayerListener {
    VOOSMPType.VO_OSMP_RETURN_CODE onVOEvent(VO_OSMP_CB_EVENT_ID id, int param1, int param2, Object obj);

    VOOSMPType.VO_OSMP_RETURN_CODE onVOSyncEvent(VO_OSMP_CB_SYNC_EVENT_ID id, int param1, int param2, Object obj);

    /** The events, under the native event numbers the player wrapper writes. */
    enum VO_OSMP_CB_EVENT_ID {
        VO_OSMP_CB_SEI_INFO(25), VO_OSMP_CB_PCM_OUTPUT(28), VO_OSMP_SRC_CB_CUSTOMER_TAG(33554464),
        VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_INFO(33554480), VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_WARNING(33554512),
        VO_OSMP_SRC_CB_IO_HTTP_START_DOWNLOAD(50331650), VO_OSMP_SRC_CB_IO_HTTP_DOWNLOAD_FAIL(50331651),
        /** Any number that names no event: not passed on. */
        VO_OSMP_CB_EVENT_ID_MAX(-1);

        private final int value;

        VO_OSMP_CB_EVENT_ID(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static VO_OSMP_CB_EVENT_ID valueOf(int value) {
            for (VO_OSMP_CB_EVENT_ID id : values()) {
                if (id.value == value) {
                    return id;
                }
            }
            return VO_OSMP_CB_EVENT_ID_MAX;
        }
    }

    /** The questions the player asks while it waits for the answer. */
    enum VO_OSMP_CB_SYNC_EVENT_ID {
        VO_OSMP_SRC_CB_SYNC_AUTHENTICATION_DRM_SERVER_INFO, VO_OSMP_SRC_CB_SYNC_IO_HTTP_START_DOWNLOAD,
        VO_OSMP_SRC_CB_SYNC_IO_HTTP_DOWNLOAD_FAIL
    }

    /** What an adaptive streaming info event is about (its first parameter). */
    enum VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT {
        // Chunk dropped and downloaded are the native values 5 and 6 that the wrapper reads.
        VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_CHUNK_DROPPED(5), VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_CHUNK_DOWNLOADOK(6),
        VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_MEDIATYPE_CHANGE(7);

        private final int value;

        VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The kind of a customer tag. */
    enum VO_OSMP_SRC_CUSTOMERTAGID {
        VO_OSMP_SRC_CUSTOMERTAGID_TIMEDTAG(0);

        private final int value;

        VO_OSMP_SRC_CUSTOMERTAGID(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
