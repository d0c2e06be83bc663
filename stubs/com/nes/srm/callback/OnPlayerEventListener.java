// Stand-in for the SEI/NES player SDK (vendor, not served): the player's event listener.
package com.nes.srm.callback;

import com.nes.cas.service.bean.SEIAudioTrack;

import java.util.List;

public interface OnPlayerEventListener {
    void onAudioTracksUpdate(List<SEIAudioTrack> audioTracks);

    void onPlaybackStateChanged(String state, String reason);
}
