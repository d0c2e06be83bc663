package com.telvinex.OSMPPlayerImpl;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** The SDK's ads manager: its listener is told of the ad events. */
public class VOOSMPADSManager {
    /** Told of each ad event. */
    public interface onEventListener {
        void onAdsEvent(int eventID, int param1, int param2, Object obj);
    }

    /** The user's actions in an ad stream. */
    public enum VO_OSMP_ADSMANAGER_ACTION {
        VO_ADSMANAGER_ACTION_PAUSE(1), VO_ADSMANAGER_ACTION_RESUME(2), VO_ADSMANAGER_ACTION_SEEKS(3),
        VO_ADSMANAGER_ACTION_DRAGSTART(4), VO_ADSMANAGER_ACTION_FULLSCREENON(5), VO_ADSMANAGER_ACTION_FULLSCREENOFF(6),
        VO_ADSMANAGER_ACTION_SUBTITLEON(7), VO_ADSMANAGER_ACTION_SUBTITLEOFF(8), VO_ADSMANAGER_ACTION_FORCESTOP(9),
        VO_ADSMANAGER_ACTION_CLICK(10), VO_ADSMANAGER_ACTION_SEGMENTSTART(11),
        /** Any number that names no action. */
        VO_ADSMANAGER_ACTION_MAX(-1);

        private final int value;

        VO_OSMP_ADSMANAGER_ACTION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static VO_OSMP_ADSMANAGER_ACTION valueOf(int value) {
            for (VO_OSMP_ADSMANAGER_ACTION action : values()) {
                if (action.value == value) {
                    return action;
                }
            }
            return VO_ADSMANAGER_ACTION_MAX;
        }
    }

    private onEventListener eventListener;

    public onEventListener getOnEventListener() {
        return eventListener;
    }
}
