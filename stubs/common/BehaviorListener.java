package common;

import com.telvinex.OSMPPlayer.VOOSMPType;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK, a vendor SDK that no registry serves and that
 * needs the device: it plays nothing. The player opens a stream by telling its listener the open
 * finished; the rest only answers that it went through.
 */
/** Told what the DRM asks of the app (go on, pause or stop playing, switch engine), with its reason. */
public interface BehaviorListener {
    VOOSMPType.VO_OSMP_RETURN_CODE onBehavior(PlaybackBehavior.BehaviorType type, String dataString);
}
