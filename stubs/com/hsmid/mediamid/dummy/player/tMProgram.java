// Stand-in for the Hisense middleware player SDK (vendor, not served): the program to play.
package com.hsmid.mediamid.dummy.player;

public class tMProgram {
    public String channelurl;
    public int channelid;
    public int channelno;
    public int curraudio;
    public boolean wvcas;
    public String aspectratio;
}
