/*
 * Holds subtitle track info built from a Parcel. getAllSubtitleCount returns the count last given
 * to initSubtitleTrackInfo, or 0 before any call.
 */
package com.ralsadex.media;

import android.os.Parcel;

public class SubtitleTrackInfo extends MSubtitleTrackInfo{

    private static final String TAG = "SubtitleTrackInfo";

    public SubtitleTrackInfo(Parcel in) {
        super(in);
    }

    private int mSubtitleNum = 0;
    
    @Override 
    public int getAllSubtitleCount() {
    
        return mSubtitleNum;
    }

    /**
     * The player argument is not used; only the count is stored.
     */
    public void initSubtitleTrackInfo(TMediaPlayer mPlayer, int MSubtitleNum) {
       mSubtitleNum = MSubtitleNum; 
    }

    public SubtitleTrackInfo(Parcel in, int i) {
        super(in, i);
    }
}
