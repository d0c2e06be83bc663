// Stand-in for the Hisense middleware player SDK (vendor, not served). The device's player is not
// rebuilt: it keeps what it is given and plays nothing.
package com.hsmid.mediamid.dummy.player;

import android.view.Surface;

import com.hsmid.mediamid.dummy.listener.iMPlayerListener;

public class OBJMediaPlayer {
    private iMPlayerListener listener;
    private tMProgram program;
    private Surface surface;

    public int Open(int id, Object param) { return 0; }

    public void SetListener(iMPlayerListener listener) { this.listener = listener; }

    public int SetSurface(int id, Surface surface) { this.surface = surface; return 0; }

    public int Start(int id, int mode, tMProgram program) { this.program = program; return 0; }

    public int Stop(int id, int mode) { program = null; return 0; }

    public int AttachCas(int id, int mode) { return 0; }

    public int UpdateToken(int id) { return 0; }

    public tAudioDB GetAudioDB(int id, int mode) { return new tAudioDB(); }

    public int GetAudio(int id, int mode) { return program == null ? 0 : program.curraudio; }
}
