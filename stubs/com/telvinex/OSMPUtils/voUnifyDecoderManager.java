package com.telvinex.OSMPUtils;

import java.util.EnumMap;
import java.util.Map;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Chooses the decoders; it hands the codec choice to its listener, which sets it on the player. */
public class voUnifyDecoderManager {
    /** What the manager is told. */
    public enum VARSKEY {
        VARSKEY_CONTEXT, VARSKEY_VIEW_CONTROL, VARSKEY_ADAPTIVE_PLAYBACK, VARSKEY_ENABLE_SEI_POST_PROCESS_VIDEO,
        VARSKEY_VERIMATRIX, VARSKEY_RENDER_TYPE
    }

    /** The player side of the manager. */
    public interface onUnifyDecoderListener {
        void onUnifyDecoderEvent(int nID, int param1, int param2, Object obj);

        int onUnifyDecoderSetParam(long nID, Object obj);
    }

    private final Map<VARSKEY, Object> vars = new EnumMap<>(VARSKEY.class);
    private onUnifyDecoderListener listener;
    private boolean sphericalVideo;
    private boolean cardBoardVideo;
    private String smoothBAWhiteListFile;

    public void setListener(onUnifyDecoderListener listener) {
        this.listener = listener;
    }

    /** Sets the decoder type under the player parameter id; without a listener it is refused. */
    public int setCodeType(int id, int codeType) {
        if (listener == null) {
            return com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE.getValue();
        }
        return listener.onUnifyDecoderSetParam(id, codeType);
    }

    public int setParam(VARSKEY key, Object value) {
        vars.put(key, value);
        return 0;
    }

    public void enableSphericalVideo(boolean enable) {
        sphericalVideo = enable;
    }

    public void enableCardBoardVideo(boolean enable) {
        cardBoardVideo = enable;
    }

    public int setSmoothBAWhiteListFile(String filePath) {
        smoothBAWhiteListFile = filePath;
        return 0;
    }
}
