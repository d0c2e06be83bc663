/*
 * Serves as a MediaPlayer info listener that handles subtitle events (what 1000) by updating an
 * optional SubtitleDisplay. Every other event goes to an optional listener set through
 * SetOnInfoListener.
 */
package com.ralsadex.media;

import android.media.MediaPlayer;
import android.util.Log;

public class Tinfo implements MediaPlayer.OnInfoListener
{
    private String TAG = "Tinfo";
    private MediaPlayer.OnInfoListener mOnInfoListener = null;
    private TMediaPlayer mTMediaPlayer;
    private SubtitleDisplay mSubtitleDisplay = null;

    public Tinfo(TMediaPlayer mymediaPlayer)
    {
        this.mTMediaPlayer = mymediaPlayer;
    }

    public void SetOnInfoListener(MediaPlayer.OnInfoListener listener)
    {
        Log.i(TAG, "SetOnInfoListener in");
        mOnInfoListener = listener;
        Log.i(TAG, "SetOnInfoListener out");
    }

    public void SetSubtitleDisplay(SubtitleDisplay sub)
    {
        mSubtitleDisplay = sub;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra)
    {
        Log.i(TAG, "onInfo in");
        Log.i(TAG, "Info: " + what + ","  + extra);

        // Extra 1 pulls new text from the player and extra 0 clears by showing a single space. A
        // 1000 event with any other extra falls through to the forwarding branch.
        if (what == 1000 && extra == 1)
        {
            /* get subtitle text */
            String subtitletext = mTMediaPlayer.getSubtitleData();
            Log.i(TAG, "onInfo extra ==1  subtitletext: " + subtitletext);

            if( mSubtitleDisplay != null)
            {
                mSubtitleDisplay.ShowSub( subtitletext);
            }
        }
        else if (what == 1000 && extra == 0)
        {
            /* clear subtitle*/
            Log.i(TAG, "onInfo extra == 0 subtitletext: " + " ");
            if( mSubtitleDisplay != null)
            {
                mSubtitleDisplay.ShowSub(" ");
            }
        }
        else
        {
           if(mOnInfoListener != null)
           {
               mOnInfoListener.onInfo(mp,  what,  extra);
           }
        }

        Log.i(TAG, "onInfo out");
        // Always reports the event as handled, ignoring the forwarded listener's own return value.
        return true;
    }
}
