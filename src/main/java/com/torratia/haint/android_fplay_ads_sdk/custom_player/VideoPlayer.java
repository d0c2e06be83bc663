/*
 * Defines the playback contract an ad player implements, plus the PlayerCallback through which it
 * reports preparation, play, pause, resume, completion, error and stop. seekTo and setVideoPath
 * match VideoView signatures, so a VideoView subclass satisfies them through inherited methods.
 */
package com.torratia.haint.android_fplay_ads_sdk.custom_player;

/**
 * VideoPlayer interface which wraps major VideoView player methods.
 * Internally VideoPlayer implementation use MediaPlayer
 */

public interface VideoPlayer {

    void play();

    void pause();

    void resume();

    void release();

    void stopPlayback();

    void seekTo(int milliSecond);

    long getCurrentPositionLong();

    long getDurationLong();

    int getVolume();

    void setPlayerCallback(PlayerCallback callback);

    void setVideoPath(String videoPath);

    interface PlayerCallback {
        void onPrepared();

        void onPlay();

        void onPause();

        void onResume();

        void onCompleted();

        void onError();

        void onStop();

    }

}
