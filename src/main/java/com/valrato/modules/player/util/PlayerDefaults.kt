/*
 * Gives IPlayer extension functions with fixed fallback results: getters return an empty string,
 * zero, null, false, an empty list or a new P2PTracking, and setters and callback registration do
 * nothing. If IPlayer declares a member with the same signature, Kotlin calls that member instead,
 * so these only answer when no member exists.
 */
package com.valrato.modules.player.util

import android.support.v4.media.session.MediaSessionCompat
import android.view.ViewGroup

fun IPlayer.getSessionId(): String {
    return ""
}

fun IPlayer.setData(data: PlayerControlView.Data) {
    //Optional
}

fun IPlayer.addCallback(playerCallback: IPlayer.IPlayerCallback) {
    //Optional
}

fun IPlayer.setControlCallback(playerControlCallback: PlayerControlCallback) {
    //Optional
}

fun IPlayer.getPosition(): Long {
    return 0L
    //Optional
}

fun IPlayer.getCurrentData(): PlayerControlView.Data? {
    return null
    //Optional
}

fun IPlayer.getTitle(): String {
    return ""
    //Optional
}

fun IPlayer.getUrl(): String {
    return ""
    //Optional
}

fun IPlayer.getP2PTracking(): IPlayer.P2PTracking {
    return IPlayer.P2PTracking()
    //Optional
}

/**
 * 1f means normal playback speed, unlike getVolume, which reports 0f.
 */
fun IPlayer.getSpeed(): Float {
    return 1f
    //Optional
}

fun IPlayer.getVolume(): Float {
    return 0f
    //Optional
}

fun IPlayer.isPlaying(): Boolean {
    return false
    //Optional
}

fun IPlayer.isPaused(): Boolean {
    return false
    //Optional
}

fun IPlayer.isBuffering(): Boolean {
    return false
    //Optional
}

fun IPlayer.isMuted(): Boolean {
    return false
    //Optional
}

fun IPlayer.getAudioTracks(): List<Track> {
    // Each call returns a new empty list, so callers never share or see changes to one list.
    return mutableListOf()
    //Optional
}

fun IPlayer.getSubtitleTracks(): List<Track> {
    return mutableListOf()
    //Optional
}

fun IPlayer.isReady(): Boolean {
    return false
    //Optional
}

fun IPlayer.removeCallback(playerCallback: IPlayer.IPlayerCallback) {
    //Optional
}

fun IPlayer.removeControlCallback(callback: PlayerControlCallback?) {
    //Optional
}

fun IPlayer.release() {
    //Optional
}

fun IPlayer.isRequestKeyValid(playerRequestId: String, key: String): Boolean {
    // Both key checks report false for every request id and key.
    return false
    //Optional
}

fun IPlayer.isRequestKeyRevoked(playerRequestId: String, key: String): Boolean {
    return false
    //Optional
}

fun IPlayer.attachView(playerView: ViewGroup) {
    //Optional
}

/**
 * Returning false tells the caller that the speed or volume was not applied.
 */
fun IPlayer.setSpeed(speed: Float): Boolean {
    return false
    //Optional
}

fun IPlayer.setVolume(volume: Float): Boolean {
    return false
    //Optional
}

fun IPlayer.getMediaSessionToken(): MediaSessionCompat.Token? {
    return null
    //Optional
}
