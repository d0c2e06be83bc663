package com.telvinex.OSMPPlayerImpl;

import android.os.Parcel;

import com.telvinex.OSMPPlayer.VOCommonPlayer;
import com.telvinex.OSMPPlayer.VOOSMPAdInfo;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/**
 * The ads manager's playback info. Its native layout is the ads manager's, which can't be had:
 * nothing is read from it.
 */
public class VOOSMPAdInfoImpl implements VOOSMPAdInfo {
    /** Told of the stream's ID3 data between two positions. */
    public interface IID3Infor {
        void onSetID3Infor(int startPos, int endPos, Object value);
    }

    private VOCommonPlayer player;
    private VOOSMPAdOpenParamInner openParam;
    private IID3Infor id3Infor;

    public void parse(Parcel parcel) {
    }

    public void setPlayer(VOCommonPlayer player) {
        this.player = player;
    }

    public void setOpenParam(VOOSMPAdOpenParamInner openParam) {
        this.openParam = openParam;
    }

    public IID3Infor getIID3Infor() {
        return id3Infor;
    }
}
