// Stand-in for the Hisense middleware player SDK (vendor, not served): the audio tracks of a program.
package com.hsmid.mediamid.dummy.player;

import java.util.ArrayList;
import java.util.List;

public class tAudioDB {
    public List<tAudUnit> audUnits = new ArrayList<>();
}
