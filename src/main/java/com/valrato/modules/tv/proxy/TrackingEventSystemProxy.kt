/*
 * Builds HomeInfor tracking events for box-level happenings and sends them through the
 * TrackingProxy supplied by the bound RefreshInforEvent. These cover HDMI state at boot and on
 * switch, remote hot keys, network change, power off, reboot, stand-up and standby. Every post
 * asks the RefreshInforEvent for fresh trackingInfor, proxy and preferences at send time. Until
 * updateRefreshInforEvent is called, each post method does nothing. Only the hot key, reboot,
 * stand-up and standby posts swallow exceptions; the others let them reach the caller.
 */
package com.valrato.modules.tv.proxy

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.HomeInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.util.fplay.SharedPreferences

class TrackingEventSystemProxy {

    /**
     * Null until updateRefreshInforEvent runs; the null-safe apply in each post then skips
     * sending.
     */
    private var refreshInforEvent: RefreshInforEvent? = null

    fun postEventDetectHdmiStatusWhenBootBox(isHdmi: Boolean) {
        refreshInforEvent?.apply {
            // Boot uses fixed "HOME" module fields, while postEventSwitchHdmi sends the same code
            // with the current module.
            trackingProxy().sendEvent(HomeInfor(
                trackingInfor(),
                "161",
                "HOME",
                "HOME",
                "",
                if (isHdmi) "HDMI" else "NON-HDMI"))
        }
    }

    fun postEventHotKeyRemote(name: String, key: String) {
        // Any exception from building or sending is discarded, so a failing tracker never reaches
        // the caller.
        try {
            refreshInforEvent?.apply {
                trackingProxy().sendEvent(HomeInfor(
                    trackingInfor(),
                    "33",
                    "HOME",
                    "HOME",
                    "RemoteKey",
                    "AccessItem",
                    "",
                    "", name, key
                ))
            }
        } catch (e: Exception) {
        }
    }

    fun postEventNetworkChange(networkType: String) {
        refreshInforEvent?.apply {
            // ifEmpty substitutes "HOME" when the proxy reports an empty module id or name.
            trackingProxy().sendEvent(HomeInfor(
                trackingInfor(),
                "30",
                trackingProxy().moduleId().ifEmpty { "HOME" },
                trackingProxy().moduleName().ifEmpty { "HOME" },
                "ChangeNetmode",
                "ChangeNetmode",
                "",
                networkType))
        }
    }

    fun postEventPowerOff() {
        refreshInforEvent?.apply {
            // No "HOME" fallback here, so empty module values are sent as they are.
            trackingProxy().sendEvent(HomeInfor(
                trackingInfor(),
                "12", trackingProxy().moduleId(), trackingProxy().moduleName(), "", "PowerOff"
            ))
        }
    }

    fun postEventRebootBox() {
        try {
            refreshInforEvent?.apply {
                // Reboot and stand-up share the same code and differ only in their action strings;
                // both attach the user phone from shared preferences.
                trackingProxy().sendEvent(HomeInfor(
                    trackingInfor(), "13", "HOME", "HOME", "Reboot", "Reboot", "", "", sharedPreferences().userPhone()))
            }
        } catch (e: Exception) {
        }
    }

    fun postEventStandUp() {
        try {
            refreshInforEvent?.apply {
                trackingProxy().sendEvent(HomeInfor(
                    trackingInfor(), "13", "HOME", "HOME", "Standup", "Standup", "", "", sharedPreferences().userPhone()))
            }
        } catch (e: Exception) {
        }
    }

    fun postEventStandby() {
        try {
            refreshInforEvent?.apply {
                trackingProxy().sendEvent(HomeInfor(
                    trackingInfor(),
                    "12", trackingProxy().moduleId(), trackingProxy().moduleName(), "Standby", "Standby", "", "", sharedPreferences().userPhone()))
            }
        } catch (e: Exception) {
        }
    }

    fun postEventSwitchHdmi(isHdmiOn: Boolean) {
        refreshInforEvent?.apply {
            trackingProxy().sendEvent(HomeInfor(
                trackingInfor(),
                "161",
                trackingProxy().moduleId().ifEmpty { "HOME" },
                trackingProxy().moduleName().ifEmpty { "HOME" },
                "",
                if (isHdmiOn) "HDMI-ON" else "HDMI-OFF"))
        }
    }

    fun updateRefreshInforEvent(refreshInforEvent: RefreshInforEvent) {
        // Replaces any earlier source, so later posts use the new one.
        this.refreshInforEvent = refreshInforEvent
    }

    /**
     * Dependencies are fetched per event through these calls rather than held by the proxy.
     */
    interface RefreshInforEvent {
        fun sharedPreferences(): SharedPreferences
        fun trackingInfor(): Infor
        fun trackingProxy(): TrackingProxy
    }
}
