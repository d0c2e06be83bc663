package com.telvinex.OSMPPlayer;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK, a vendor SDK that no registry serves and that
 * needs the device: it plays nothing. The player opens a stream by telling its listener the open
 * finished; the rest only answers that it went through.
 */
/** The player's codes and options. */
public class VOOSMPType {
    public enum VO_OSMP_RETURN_CODE {
        VO_OSMP_ERR_NONE(0), VO_OSMP_ERR_STATUS(1),
        // The player wrapper writes 0x8000000F where the native library is not loaded.
        VO_OSMP_ERR_JNI(0x8000000F), VO_OSMP_ERR_UNKNOWN(0x80000001), VO_OSMP_ERR_UNINITIALIZE(0x80000002),
        VO_OSMP_ERR_PARAMID(0x80000003), VO_OSMP_ERR_ARGUMENT(0x80000004), VO_OSMP_ERR_IMPLEMENT(0x80000005),
        VO_OSMP_ERR_OUT_OF_TIME(0x80000006);

        private final int value;

        VO_OSMP_RETURN_CODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The code of a number; a number that names none is VO_OSMP_ERR_UNKNOWN. */
        public static VO_OSMP_RETURN_CODE valueOf(int value) {
            for (VO_OSMP_RETURN_CODE code : values()) {
                if (code.value == value) {
                    return code;
                }
            }
            return VO_OSMP_ERR_UNKNOWN;
        }
    }

    public enum VO_OSMP_SRC_FORMAT {
        VO_OSMP_SRC_AUTO_DETECT(0);

        private final int value;

        VO_OSMP_SRC_FORMAT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum VO_OSMP_SRC_FLAG {
        // Bit 1 is the asynchronous open that the player wrapper always adds.
        VO_OSMP_FLAG_SRC_OPEN_ASYNC(1);

        private final int value;

        VO_OSMP_SRC_FLAG(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Decoder bits: a decoder type is a mask of them. */
    public enum VO_OSMP_DECODER_TYPE {
        VO_OSMP_DEC_VIDEO_SW(1), VO_OSMP_DEC_AUDIO_SW(2), VO_OSMP_DEC_VIDEO_IOMX(4), VO_OSMP_DEC_VIDEO_MEDIACODEC(8),
        VO_OSMP_DEC_VIDEO_HARDWARE_AUTO_SELECTED(16), VO_OSMP_DEC_AUDIO_MEDIACODEC(32), VO_OSMP_DEC_AUDIO_IOMX(64);

        private final int value;

        VO_OSMP_DECODER_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum VO_OSMP_PLAYER_ENGINE {
        VO_OSMP_VOME2_PLAYER(0);

        private final int value;

        VO_OSMP_PLAYER_ENGINE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum VO_OSMP_RENDER_TYPE {
        VO_OSMP_RENDER_TYPE_NATIVE_WINDOW(0);

        private final int value;

        VO_OSMP_RENDER_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Android's brightness modes (manual 0, automatic 1); MAX stands for none. */
    public enum VO_OSMP_SCREEN_BRIGHTNESS_MODE {
        VO_OSMP_SCREEN_BRIGHTNESS_MODE_MANUAL(0), VO_OSMP_SCREEN_BRIGHTNESS_MODE_AUTOMATIC(1),
        VO_OSMP_SCREEN_BRIGHTNESS_MODE_MAX(-1);

        private final int value;

        VO_OSMP_SCREEN_BRIGHTNESS_MODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static VO_OSMP_SCREEN_BRIGHTNESS_MODE valueOf(int value) {
            for (VO_OSMP_SCREEN_BRIGHTNESS_MODE mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return VO_OSMP_SCREEN_BRIGHTNESS_MODE_MAX;
        }
    }

    /** The callers name no ratio: only its number is read. */
    public enum VO_OSMP_ASPECT_RATIO {
        ;

        private int value;

        public int getValue() {
            return value;
        }
    }

    /** The callers name no mode: only its number is read. */
    public enum VO_OSMP_ZOOM_MODE {
        ;

        private int value;

        public int getValue() {
            return value;
        }
    }

    /** The callers name no mode: only its number is read. */
    public enum VO_OSMP_AD_RESUME_MODE {
        ;

        private int value;

        public int getValue() {
            return value;
        }
    }

    public enum VO_OSMP_MODULE_TYPE {
        VO_OSMP_MODULE_TYPE_SDK
    }

    public enum VO_OSMP_AD_STREAM_TYPE {
        VO_ADS_STREAM_TYPE_DEFAULT(0);

        private final int value;

        VO_OSMP_AD_STREAM_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum VO_OSMP_AD_OPEN_FLAG {
        VO_ADSMANAGER_OPENFLAG_URI_RAW(0);

        private final int value;

        VO_OSMP_AD_OPEN_FLAG(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** What an ad tracking event reports. */
    public enum VO_OSMP_ADS_TRACKING_EVENT_TYPE {
        VO_OSMP_ADS_TRACKING_EVENT_PLAYER_INITIALIZATION,
        VO_OSMP_ADS_TRACKING_EVENT_WHOLECONTENT_START,
        VO_OSMP_ADS_TRACKING_EVENT_WHOLECONTENT_END,
        VO_OSMP_ADS_TRACKING_EVENT_PLAYBACKSTART,
        VO_OSMP_ADS_TRACKING_EVENT_PLAYBACKCOMPLETE,
        VO_OSMP_ADS_TRACKING_EVENT_TIMEPASSED,
        VO_OSMP_ADS_TRACKING_EVENT_WHOLECONTENT_PERCENTAGE,
        VO_OSMP_ADS_TRACKING_EVENT_PERCENTAGE,
        VO_OSMP_ADS_TRACKING_EVENT_CLICK,
        VO_OSMP_ADS_TRACKING_EVENT_CLICK_THROUGH,
        VO_OSMP_ADS_TRACKING_EVENT_PAUSE,
        VO_OSMP_ADS_TRACKING_EVENT_SEEKS,
        VO_OSMP_ADS_TRACKING_EVENT_DRAGSTART,
        VO_OSMP_ADS_TRACKING_EVENT_FORCESTOP,
        VO_OSMP_ADS_TRACKING_EVENT_PLAYER_FULLSCREEN,
        VO_OSMP_ADS_TRACKING_EVENT_PLAYER_CLOSEDCAPTION,
        VO_OSMP_ADS_TRACKING_EVENT_TRACKING_TRACKINGEVENTS_SEGMENTSTART,
        VO_OSMP_ADS_TRACKING_EVENT_TRACKING_TRACKINGEVENTS_SEGMENTEND,
        VO_OSMP_ADS_TRACKING_EVENT_TRACKING_TRACKINGEVENTS_AD_SKIP,
        VO_OSMP_ADS_TRACKING_EVENT_TRACKING_TRACKINGEVENTS_AD_CLOSELINEAR,
        VO_OSMP_VMAP_TRACKING_EVENT_AD_START,
        VO_OSMP_VMAP_TRACKING_EVENT_AD_FIRST_QUARTILE,
        VO_OSMP_VMAP_TRACKING_EVENT_AD_MID_POINT,
        VO_OSMP_VMAP_TRACKING_EVENT_AD_THIRDQUARTILE,
        VO_OSMP_VMAP_TRACKING_EVENT_AD_COMPLETE,
        VO_OSMP_VMAP_TRACKING_EVENT_AD_CREATIVE_VIEW,
        VO_OSMP_VMAP_TRACKING_EVENT_AD_MUTE,
        VO_OSMP_VMAP_TRACKING_EVENT_AD_UNMUTE,
        VO_OSMP_VMAP_TRACKING_EVENT_AD_PAUSE,
        VO_OSMP_VMAP_TRACKING_EVENT_AD_RESUME,
        VO_OSMP_VMAP_TRACKING_EVENT_AD_FULL_SCREEN,
        VO_OSMP_VMAP_TRACKING_EVENT_AD_IMPRESSION
    }
}
