// Stand-in for the Hisense middleware player SDK (vendor, not served): one audio track of a program.
package com.hsmid.mediamid.dummy.player;

public class tAudUnit {
    public int index;
    public String name;
    public int codeType;
}
