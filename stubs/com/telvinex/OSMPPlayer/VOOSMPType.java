package com.telvinex.OSMPPlayer;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK, a vendor SDK that no registry serves and that
 * needs the device: it plays nothing. The player opens a stream by telling its listener the open
 * finished; the rest only answers that it went through.
 */
/** The player's codes and options. */
public class VOOSMPType {
    public enum VO_OSMP_RETURN_CODE {
        VO_OSMP_ERR_NONE(0), VO_OSMP_ERR_STATUS(1);

        private final int value;

        VO_OSMP_RETURN_CODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum VO_OSMP_SRC_FORMAT {
        VO_OSMP_SRC_AUTO_DETECT
    }

    public enum VO_OSMP_SRC_FLAG {
        VO_OSMP_FLAG_SRC_OPEN_ASYNC
    }

    public enum VO_OSMP_DECODER_TYPE {
        VO_OSMP_DEC_VIDEO_SW(1), VO_OSMP_DEC_AUDIO_SW(2);

        private final int value;

        VO_OSMP_DECODER_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
