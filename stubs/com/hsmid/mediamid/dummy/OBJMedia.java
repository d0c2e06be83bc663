// Stand-in for the Hisense middleware player SDK (com.hsmid.mediamid, vendor, not served). The
// device's player is not rebuilt: it plays nothing and reports nothing.
package com.hsmid.mediamid.dummy;

import android.content.Context;
import android.os.Looper;

import com.hsmid.mediamid.dummy.player.OBJMediaPlayer;

public final class OBJMedia {
    private static OBJMedia instance;
    private final OBJMediaPlayer player = new OBJMediaPlayer();

    private OBJMedia() {}

    public static synchronized OBJMedia getInstance(Context context, Looper looper) {
        if (instance == null) instance = new OBJMedia();
        return instance;
    }

    public OBJMediaPlayer getOBJMPlayer() {
        return player;
    }
}
