/*
 * Passes subtitle text to a native subtitle device in the tsubdisplay_jni library. Loading the
 * class loads that library and runs native_init once, the constructor creates the device, and
 * release destroys it. ShowSub hands the text to redraw, which strips carriage returns, sets the
 * subtitle position from the stored rectangle and then writes the text.
 */
package com.ralsadex.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.Surface;

public class SubtitleDisplay {
    private static final String TAG = "SubtitleDisplay";
    private Surface mSurface;
    private Rect m_rect;

    private Canvas mCanvas ;
    private Paint mPaint ;
    
    private Bitmap mPmap ;

    static {
		Log.d("subdev", "System.loadLibrary tsubdisplay_jni");
        // Every native method below needs this library loaded first, so native_init must run only
        // after it.
        System.loadLibrary("tsubdisplay_jni");
        Log.d("subdev", "System.loadLibrary tsubdisplay_jni");
        native_init();
        Log.d("subdev", "System.loadLibrary tsubdisplay_jni");
    }

    private static final native void native_init();
    private static final native void _CreatSubtitleDev();
    private static final native void _DestroySubtitleDevice();
    private static final native void _SetSubPosition(int type, int sub_index, int sub_height, int left, int top,
            int right, int bottom);
    private static final native void _Writedata(int type, int sub_index, int sub_duration, String data);
	private static final native void _Writedata_bitmap(int type, int sub_index, int sub_duration, int width, int height, int[] pixel);
  
    /**
     * The Rect is kept by reference, and redraw reads its fields on each call, so later changes to
     * the caller's Rect move later subtitles.
     */
    public SubtitleDisplay(Rect m_rect) {
        Log.i(TAG, "SubtitleDisplay");
        this.m_rect = m_rect;
        _CreatSubtitleDev();
    }

    /** Destroys the native subtitle device that the constructor created; call it when discarding this display. */
    public void release() {
        _DestroySubtitleDevice();
    }


    private void redraw(String mSubTitleData) {
        Log.i(TAG, "redraw redraw");

         Log.i(TAG, "redraw mSubTitleData != null");
            String getSubString = "null";

            // Null text returns before any native call, so neither the position nor the subtitle
            // is sent.
            if (mSubTitleData == null) {
                return;
            }
            else {
                
              
                // Only carriage returns are dropped, so "a\r\nb" becomes "a\nb" and line breaks
                // survive.
                getSubString = mSubTitleData.replaceAll("\r", "");
                Log.i(TAG, "getSubString: " + " " + getSubString + "duration: " + " "
                        + 300 * 1000);
                
                Log.i(TAG, "mSubTitleData.gettype() != 1");
                 // subtitle type 2 (text), index 0, height 480
                 _SetSubPosition(2, 0, 480, 
                        m_rect.left,
                            m_rect.top, m_rect.right,
                            m_rect.bottom);
            }
            // Uses the same type 2 and index 0 as the position call above; the duration passed is
            // 300 * 1000 = 300000.
            _Writedata(2, 0, 300*1000,
                    getSubString);

    }
    
    public void ShowSub(String subtxt) {
        Log.i(TAG, "ShowSub in");
        Log.i(TAG, "ShowSub subtxt: " + subtxt);
        
         redraw(subtxt);
        
        Log.i(TAG, "ShowSub out");
    } 
}
