package com.telvinex.OSMPPlayer;

import android.view.View;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK, a vendor SDK that no registry serves and that
 * needs the device: it plays nothing. The player opens a stream by telling its listener the open
 * finished; the rest only answers that it went through.
 */
/** The DRM player. */
public interface VOCommonPlayer {
    VOOSMPType.VO_OSMP_RETURN_CODE setView(View view);

    VOOSMPType.VO_OSMP_RETURN_CODE open(String url, VOOSMPType.VO_OSMP_SRC_FLAG flag, VOOSMPType.VO_OSMP_SRC_FORMAT format, VOOSMPOpenParam param);

    VOOSMPType.VO_OSMP_RETURN_CODE start();

    VOOSMPType.VO_OSMP_RETURN_CODE stop();

    VOOSMPType.VO_OSMP_RETURN_CODE pause();

    VOOSMPType.VO_OSMP_RETURN_CODE close();

    VOOSMPType.VO_OSMP_RETURN_CODE resume(View view);

    VOOSMPType.VO_OSMP_RETURN_CODE setSurfaceChangeFinished();

    String getVersion(VOOSMPType.VO_OSMP_MODULE_TYPE module);
}
