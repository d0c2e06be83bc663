/*
 * Extension functions on IPlayer.IPlayerCallback give defaults to trailing parameters and pass
 * each call on, unchanged and in the same order, to the callback method of the matching name. A
 * caller reporting bandwidth or an error can therefore leave out the detail text, the dialog flag
 * or the source code. No state is held, so the calls need no order. The notify extensions have
 * empty bodies and return without reaching the callback.
 */
package com.valrato.modules.player.util

fun IPlayer.IPlayerCallback.notifyIdle() {}

/**
 * When the bitrate is left out, onBandwidth receives an empty string, since the parameter is a
 * non-null String.
 */
fun IPlayer.IPlayerCallback.callOnBandwidth(bitrate: String = "") {
    onBandwidth(bitrate)
}

/**
 * A call with only a code and a message reaches onError with an empty detail, shouldShowDialog
 * false and errorFrom -672023.
 */
fun IPlayer.IPlayerCallback.callOnError(
    errorCode: Int,
    errorMessage: String,
    errorDetail: String = "",
    shouldShowDialog: Boolean = false,
    errorFrom: Int = -672023
) {
    onError(errorCode, errorMessage, errorDetail, shouldShowDialog, errorFrom)
}

fun IPlayer.IPlayerCallback.callOnError6006(
    errorCode: Int,
    errorMessage: String,
    errorDetail: String = ""
) {
    onError6006(errorCode, errorMessage, errorDetail)
}

/**
 * Detail and errorFrom take the same defaults as in callOnError, but there is no dialog flag, so
 * only four values reach onError6006WhenPreview.
 */
fun IPlayer.IPlayerCallback.callOnError6006WhenPreview(
    errorCode: Int,
    errorMessage: String,
    errorDetail: String = "",
    errorFrom: Int = -672023
) {
    onError6006WhenPreview(errorCode, errorMessage, errorDetail, errorFrom)
}

fun IPlayer.IPlayerCallback.callOnErrorBehindInLive(
    errorCode: Int,
    errorMessage: String,
    errorDetail: String = ""
) {
    onErrorBehindInLive(errorCode, errorMessage, errorDetail)
}

/**
 * shouldFallback and codecType have no defaults and come after the defaulted errorFrom, so a
 * caller that leaves out errorDetail or errorFrom must name the later arguments. For example,
 * callOnErrorCodec(code, msg, shouldFallback = true, codecType = type) forwards detail "" and
 * errorFrom -672023 along with those values.
 */
fun IPlayer.IPlayerCallback.callOnErrorCodec(
    errorCode: Int,
    errorMessage: String,
    errorDetail: String = "",
    errorFrom: Int = -672023,
    shouldFallback: Boolean,
    codecType: IPlayer.CodecType
) {
    onErrorCodec(errorCode, errorMessage, errorDetail, errorFrom, shouldFallback, codecType)
}

fun IPlayer.IPlayerCallback.notifyStart() {}

fun IPlayer.IPlayerCallback.notifyBitrateChanged(bitrate: String) {}

fun IPlayer.IPlayerCallback.notifyMessage(message: String) {}

fun IPlayer.IPlayerCallback.notifyBuffering() {}

fun IPlayer.IPlayerCallback.notifyPause() {}

fun IPlayer.IPlayerCallback.notifyResume() {}

fun IPlayer.IPlayerCallback.notifyTrackChanged(
    trackIndex: Int,
    name: String,
    detail: String,
    isPlaying: Boolean,
    adaptiveTrackType: Int
) {}

fun IPlayer.IPlayerCallback.notifyTrackSelected(trackIndex: Int, name: String, detail: String) {}

fun IPlayer.IPlayerCallback.notifyTrackAdded(trackIndex: Int, name: String, detail: String, trackType: Int) {}

fun IPlayer.IPlayerCallback.notifyTrackRemoved(trackIndex: Int, name: String, detail: String) {}

fun IPlayer.IPlayerCallback.notifyCodecChanged(
    index: Int,
    name: String,
    detail: String,
    trackType: Int,
    withFallback: Boolean,
    codec: IPlayer.CodecType
) {}

fun IPlayer.IPlayerCallback.notifyBitratesLoaded(bitrates: ArrayList<*>, tracks: List<*>?) {}

fun IPlayer.IPlayerCallback.notifyBitratesUpdated(bitrates: ArrayList<*>) {}

fun IPlayer.IPlayerCallback.notifySeekStart() {}

fun IPlayer.IPlayerCallback.notifySeekEnd() {}

fun IPlayer.IPlayerCallback.notifyComplete() {}

fun IPlayer.IPlayerCallback.notifyRetry() {}

fun IPlayer.IPlayerCallback.notifyLoading() {}

fun IPlayer.IPlayerCallback.notifyLoaded() {}

fun IPlayer.IPlayerCallback.notifyReset() {}

fun IPlayer.IPlayerCallback.notifyStop() {}

fun IPlayer.IPlayerCallback.notifyEnd() {}

fun IPlayer.IPlayerCallback.notifyRefresh() {}

fun IPlayer.IPlayerCallback.notifyExtraData(data: Any?) {}

fun IPlayer.IPlayerCallback.notifyBitrateSwitched(bitrate: String) {}

fun IPlayer.IPlayerCallback.notifyVideoSizeChanged(videoSize: String) {}
