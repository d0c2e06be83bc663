package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** The native side's codes. */
public class voOSType {
    public enum VOOSMP_AUDIO_CODINGTYPE {
        VOOSMP_AUDIO_CodingPCM, VOOSMP_AUDIO_CodingAC3, VOOSMP_AUDIO_CodingEAC3, VOOSMP_AUDIO_CodingDOLBY;

        public int getValue() {
            return ordinal();
        }
    }

    /** Output protections: bits of a mask. */
    public enum VOOSMP_OUTPUT_CONTROL_TYPE {
        VOOSMP_OUTPUT_CONTROL_TYPE_HDCP(1), VOOSMP_OUTPUT_CONTROL_TYPE_ANTI_MIRRORING(2),
        VOOSMP_OUTPUT_CONTROL_TYPE_ALL_DISPLAY(4),
        /** Any number that names no protection. */
        VOOSMP_OUTPUT_CONTROL_TYPE_MAX(-1);

        private final int value;

        VOOSMP_OUTPUT_CONTROL_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static VOOSMP_OUTPUT_CONTROL_TYPE valueOf(int value) {
            for (VOOSMP_OUTPUT_CONTROL_TYPE type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return VOOSMP_OUTPUT_CONTROL_TYPE_MAX;
        }
    }

    /** SEI messages to report: bits of a mask. */
    public enum VOOSMP_SEI_EVENT_FLAG {
        VOOSMP_FLAG_SEI_EVENT_PIC_TIMING(1), VOOSMP_FLAG_SEI_USER_DATA_UNREGISTERED(2);

        private final int value;

        VOOSMP_SEI_EVENT_FLAG(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum VOOSMP_SRC_AUTHENTICATION_REQUEST_TYPE {
        VOOSMP_SRC_AUTHENTICATION_DRM_REQUEST_SERVER_INFO(1);

        private final int value;

        VOOSMP_SRC_AUTHENTICATION_REQUEST_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
