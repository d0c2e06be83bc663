package com.telvinex.OSMPUtils;

import android.content.Context;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;

import com.telvinex.OSMPPlayer.VOOSMPSphericalVideoView;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Lays the video out in its view; the stand-in lays out nothing and keeps what it is told. */
public class voVideoViewController {
    /** The player side of the controller. */
    public interface onViewChangeListener {
        int onSetParam(long nID, Object obj);
    }

    private onViewChangeListener listener;
    private Context context;
    private View view;
    private SurfaceHolder holder;
    private boolean enforceSWVideoScaling;
    private boolean sphericalEnable;
    private int videoWidth;
    private int videoHeight;
    private int viewWidth;
    private int viewHeight;
    private int zoomMode;

    public void setViewChangeListener(onViewChangeListener listener) {
        this.listener = listener;
    }

    public void withContext(Context context) {
        this.context = context;
    }

    public void withSurfaceView(View view, SurfaceHolder holder) {
        this.view = view;
        this.holder = holder;
    }

    public void withEnforceSWVideoScaling(boolean enforce) {
        enforceSWVideoScaling = enforce;
    }

    public void handleExternalMessage(Message msg) {
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void setVideoDestBox(voOSRect rect, int flag) {
    }

    public void SetParam(long nID, Object obj) {
    }

    public void reset() {
        videoWidth = 0;
        videoHeight = 0;
    }

    public void stop() {
    }

    public void setSphericalEnable(boolean enable) {
        sphericalEnable = enable;
    }

    public int setSphericalVideoView(float xOffset, float yOffset, float fov) {
        return 0;
    }

    public int setSphericalVideoView(VOOSMPSphericalVideoView view) {
        return 0;
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public void setZoomMode(int mode) {
        zoomMode = mode;
    }
}
