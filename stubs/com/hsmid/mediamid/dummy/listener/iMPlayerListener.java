// Stand-in for the Hisense middleware player SDK (vendor, not served): the player's message listener.
package com.hsmid.mediamid.dummy.listener;

public interface iMPlayerListener {
    void onMPlayerMessage(int msgType, int statusType, int x, int y, Object info);
}
