package com.telvinex.OSMPPlayerImpl;

import com.telvinex.OSMPPlayer.VOOSMPType;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** How the ads manager opens a video's ads; the ads manager that fills it is the SDK's. */
public class VOOSMPAdOpenParamInner {
    /** The kind of ad service; the callers name none, only its number is read. */
    public enum Type {
        ;

        private int value;

        public int getValue() {
            return value;
        }
    }

    /** The content the ads run in. */
    public static class AdContentInfo {
        private String strCaptionURL;
        private String strContentTitle;
        private String strSeriesTitle;
        private String strChannelname;

        public String getStrCaptionURL() {
            return strCaptionURL;
        }

        public String getStrContentTitle() {
            return strContentTitle;
        }

        public String getStrSeriesTitle() {
            return strSeriesTitle;
        }

        public String getStrChannelname() {
            return strChannelname;
        }
    }

    private String videoID;
    private String workingPath;
    private String advertisingID;
    private String strOnceUXURL;
    private boolean debug;
    private long duration;
    private VOOSMPType.VO_OSMP_AD_OPEN_FLAG flag;
    private Type type;
    private VOOSMPType.VO_OSMP_AD_STREAM_TYPE adStreamType;
    private AdContentInfo adContentInfo;

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public String getWorkingPath() {
        return workingPath;
    }

    public String getAdvertisingID() {
        return advertisingID;
    }

    public String getStrOnceUXURL() {
        return strOnceUXURL;
    }

    public boolean isDebug() {
        return debug;
    }

    public long getDuration() {
        return duration;
    }

    public VOOSMPType.VO_OSMP_AD_OPEN_FLAG getFlag() {
        return flag;
    }

    public Type getType() {
        return type;
    }

    public VOOSMPType.VO_OSMP_AD_STREAM_TYPE getAdStreamType() {
        return adStreamType;
    }

    public AdContentInfo getAdContentInfo() {
        return adContentInfo;
    }
}
