// Stand-in for the SEI/NES player and CAS SDK (vendor, not served): one audio track.
package com.nes.cas.service.bean;

public class SEIAudioTrack {
    private final int audioTrackId;
    private final String language;
    private final boolean selected;

    public SEIAudioTrack(int audioTrackId, String language, boolean selected) {
        this.audioTrackId = audioTrackId;
        this.language = language;
        this.selected = selected;
    }

    public int getAudioTrackId() { return audioTrackId; }

    public String getLanguage() { return language; }

    public boolean isSelected() { return selected; }

    @Override
    public String toString() { return "SEIAudioTrack(" + audioTrackId + ", " + language + ", " + selected + ")"; }
}
