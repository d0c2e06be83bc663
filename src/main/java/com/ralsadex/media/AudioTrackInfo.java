package com.ralsadex.media;

/**
 * The audio tracks of the playing stream: TMediaPlayer sets their number from the stream's
 * metadata.
 */
public class AudioTrackInfo {
    private int mAudioNum = 0;

    public void initAudioTrackInfo(TMediaPlayer mPlayer, int audioNum) {
        mAudioNum = audioNum;
    }
}
