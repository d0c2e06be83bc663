package com.example.myapplication;

/**
 * Where the playback of PlaybackOverlayActivity stands.
 */
enum PlaybackState {
    IDLE
}
