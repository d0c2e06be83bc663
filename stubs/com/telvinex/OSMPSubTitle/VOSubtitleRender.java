package com.telvinex.OSMPSubTitle;

import android.graphics.Typeface;
import android.view.View;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Draws the subtitles over the video view; the stand-in draws none and keeps what it is told. */
public class VOSubtitleRender {
    private View surfaceView;
    private Typeface typeface;
    private String trim;

    public void setSurfaceView(View view) {
        surfaceView = view;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setSubtitleTrim(String trim) {
        this.trim = trim;
    }
}
