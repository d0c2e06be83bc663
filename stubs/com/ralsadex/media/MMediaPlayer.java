package com.ralsadex.media;

import android.media.MediaPlayer;
import android.os.Parcel;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Stand-in for the TV vendor SDK's media player (a device library no registry serves): the plain
 * android.media.MediaPlayer with the vendor's subtitle and audio-track calls, as a player that
 * finds no internal subtitle or audio tracks and decodes no subtitle text. Only the members that
 * TMediaPlayer and Tinfo call.
 */
public class MMediaPlayer extends MediaPlayer {
    private boolean subtitleOn;
    private int subtitleTrack = -1;
    private String subtitleDataSource;
    private Surface subtitleSurface;
    private SurfaceHolder subtitleDisplay;
    private int audioTrack = -1;

    public void offSubtitleTrack() {
        subtitleOn = false;
    }

    public void onSubtitleTrack() {
        subtitleOn = true;
    }

    /** The track info of a stream with no internal subtitle tracks. */
    public SubtitleTrackInfo getAllSubtitleTrackInfo() {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInt(0);
            parcel.setDataPosition(0);
            return new SubtitleTrackInfo(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public void setSubtitleTrack(int index) {
        subtitleTrack = index;
    }

    public void setSubtitleDataSource(String path) {
        subtitleDataSource = path;
    }

    public void _setSubtitleSurface(Surface surface) {
        subtitleSurface = surface;
    }

    public void setSubtitleDisplay(SurfaceHolder holder) {
        subtitleDisplay = holder;
    }

    /** No subtitle decoder: there is never a subtitle line to show. */
    public String getSubtitleData() {
        return "";
    }

    public AudioTrackInfo getAudioTrackInfo(boolean filter) {
        return new AudioTrackInfo();
    }

    public void setAudioTrack(int index) {
        audioTrack = index;
    }
}
