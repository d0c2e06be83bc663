/*
 * Defines the player contract that callers program against. A nested Request value bundles what to
 * play (per-codec URLs, optional DRM, start position, buffering, audio and subtitle choices, P2P
 * settings) and is handed to prepare. IPlayerCallback listeners receive lifecycle, track and error
 * events, and the query methods report position, duration and state. Every member of IPlayer and
 * IPlayerCallback has a default body that does nothing or returns a neutral value, so an
 * implementation overrides only what it supports.
 */
package com.valrato.modules.player.util

import android.support.v4.media.session.MediaSessionCompat
import android.view.ViewGroup
import kotlin.Pair

interface IPlayer {
    /**
     * Selects the DRM scheme for a request; Drm defaults to CAST_LAB.
     */
    enum class DrmType {
        CAST_LAB,
        SIGMA
    }

    enum class AudioTrackMappingNameType {
        API, MANIFEST, TRACK_LABEL, DEFAULT
    }

    /**
     * Also reported back through onErrorCodec and paired with content-id suffixes in
     * P2pCodecInformation.
     */
    enum class CodecType {
        DOLBY_VISION,
        H265_HDR,
        H265_HDR_10_PLUS,
        H265_HLG,
        AV1,
        VP9,
        H265,
        DEFAULT,
        SURROUND_AUDIO
    }

    /**
     * Every field has a default, so Request() is valid and copy() can change single fields. Only
     * startPosition and startPositionAfterPrepare are var, so they can be changed on an existing
     * request. audioNameDynamic is nullable but defaults to an empty list, so readers must handle
     * both null and empty.
     */
    data class Request(
        val id: String = "",
        val streamId: String = "",
        var startPosition: Long = 0L,
        val forceUsingStartPosition: Boolean = false,
        val autoPlay: Boolean = true,
        val delayToPlay: Boolean = false,
        val lowLatency: Boolean = false,
        val url: Url = Url(),
        val drm: Drm? = null,
        val isMulticast: Boolean = false,
        val isLive: Boolean = false,
        val selectedAudioFromUser: String = "",
        val selectedAudioMimeTypeFromUser: String = "",
        val selectedSubtitleFromUser: String = "",
        val clearRequestWhenOnStop: Boolean = true,
        var startPositionAfterPrepare: Long = 0L,
        val mediaMetadata: MediaMetadata? = null,
        val autoStreaming: AutoStreaming? = null,
        val headerRequestProperties: Map<String, String> = emptyMap(),
        val bufferDuration: BufferDuration? = null,
        val calculatorByteLoaded: Boolean = true,
        val enablePreviewInLive: Boolean = false,
        val useExtensionRenderers: Boolean = true,
        val audioNameDynamic: List<String>? = emptyList(),
        val audioTrackMappingNameType: AudioTrackMappingNameType = AudioTrackMappingNameType.DEFAULT,
        val enableTunnelingSupportDolbyVision: Boolean = false,
        val autoProcessExceptionKeyDrm: Boolean = true,
        val preferSurroundAudio: Boolean = false,
        val audioMode: Boolean = false,
        val patternReplaceIconAudios: List<Pair<String, String>> = emptyList(),
        val customBandwidthMeter: Boolean = false,
        val p2p: P2P = P2P()
    ) {
        // Holds one address per codec variant alongside the plain url; each defaults to empty.
        data class Url(
            val url: String = "",
            val h265Url: String = "",
            val av1Url: String = "",
            val vp9Url: String = "",
            val h265HlgUrl: String = "",
            val h265HDR10PlusUrl: String = "",
            val h265HDR10Url: String = "",
            val dolbyVisionUrl: String = ""
        )

        data class Drm(
            val sessionId: String = "",
            val userId: String = "",
            val merchant: String = "",
            val appId: String = "",
            val licenseUrl: String = "",
            val type: DrmType = DrmType.CAST_LAB,
            val drmKey: DrmKey? = null,
            val enableDrmOffline: Boolean = false,
            val stagingMode: Boolean = false
        ) {
            /**
             * equals and hashCode are overridden because a data class compares ByteArray fields by
             * reference, so two keys with identical bytes in separate arrays would otherwise be
             * unequal.
             */
            data class DrmKey(
                val drmCallback: DrmCallback? = null,
                val keyOffId: ByteArray? = null
            ) {
                // Compares the key ids by content rather than by reference
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false

                    other as DrmKey

                    // The callback is compared with its own equals, which is identity unless the
                    // implementing class overrides it.
                    if (drmCallback != other.drmCallback) return false
                    // Two null key ids count as equal; a null against a non-null array does not.
                    if (keyOffId != null) {
                        if (other.keyOffId == null) return false
                        if (!keyOffId.contentEquals(other.keyOffId)) return false
                    } else if (other.keyOffId != null) return false

                    return true
                }

                /**
                 * Mirrors equals so equal keys hash alike: two separate arrays both holding bytes
                 * 1 and 2 give the same contentHashCode, and a null array contributes 0.
                 */
                override fun hashCode(): Int {
                    var result = drmCallback?.hashCode() ?: 0
                    result = 31 * result + (keyOffId?.contentHashCode() ?: 0)
                    return result
                }
            }
        }

        // Unlike the other nested types, all four fields are required, with no defaults.
        data class MediaMetadata(
            val title: String,
            val des: String,
            val imageUri: String,
            val mediaUri: String
        )

        // Both limits default to 0.
        data class AutoStreaming(
            val resolutionMaxHeight: Int = 0,
            val resolutionMaxWidth: Int = 0
        )

        // Both durations default to 0.
        data class BufferDuration(
            val minBufferDuration: Int = 0,
            val maxBufferDuration: Int = 0
        )

        data class P2pCodecInformation(
            val codecType: CodecType = CodecType.DEFAULT,
            val suffixP2pContentId: String = ""
        )

        // Disabled by default; suffixP2pCodec maps codec types to content-id suffixes and is empty
        // unless set.
        data class Draribex(
            val enable: Boolean = false,
            val contentId: String = "",
            val enableCellular: Boolean = true,
            val enableSending: Boolean = true,
            val checkUrls: Boolean = false,
            val ignoreTokenInUrls: String = "",
            val enableLog: Boolean = false,
            val suffixStreamingProtocolHls: String = "",
            val suffixStreamingProtocolDash: String = "",
            val suffixP2pCodec: List<P2pCodecInformation> = emptyList()
        )

        data class P2P(
            val draribex: Draribex = Draribex()
        )
    }

    /**
     * Describes one selectable track; trackGroupIndex and trackIndex locate it within the player's
     * track groups.
     */
    data class Bitrate(
        val id: String = "",
        val name: String = "",
        val bitrate: Int = 0,
        val resHeight: Int = 0,
        val resWidth: Int = 0,
        val trackGroupIndex: Int = 0,
        val trackIndex: Int = 0,
        val trackSupported: Boolean = true,
        val mimeType: String = "",
        val codec: String = "",
        val fps: String = "",
        val renderName: String = ""
    ) {
        /**
         * Builds a compact one-line string with one-letter keys, leaving out the two index fields.
         * For example Bitrate(id = "1", bitrate = 800000, resHeight = 720) gives "(i:1, n:,
         * b:800000, h:720, w:0, s:true, m:, c:, f:, r:)".
         */
        fun dataTracking(): String {
            return "(i:$id, n:$name, b:$bitrate, h:$resHeight, w:$resWidth, s:$trackSupported, m:$mimeType, c:$codec, f:$fps, r:$renderName)"
        }
    }

    /**
     * Traffic counters default to 0, so an implementation without P2P can return this object
     * unchanged.
     */
    data class P2PTracking(
        val enable: Boolean = false,
        val peerId: String = "",
        val roomId: String = "",
        val partner: String = "",
        val cdnDown: Long = 0L,
        val peerDown: Long = 0L,
        val peerUp: Long = 0L,
        val peerConnected: Int = 0
    )

    /**
     * Both fields are var, so one instance can be filled in after an error.
     */
    data class Tracking(
        var urlError: String = "",
        var responseHeaderWhenError: String = ""
    )

    /**
     * Each event has an empty default, so a listener overrides only the events it needs.
     */
    interface IPlayerCallback {
        fun onPrepare() {}
        fun onPlay() {}
        fun onPause() {}
        fun onStop() {}
        fun onStart() {}
        fun onResume() {}
        fun onEnd() {}
        /**
         * Carries a numeric code, a string sub-code and whether the error is fatal, so one method
         * serves both recoverable and fatal failures.
         */
        fun onError(code: Int, subCode: String, message: String, isFatal: Boolean, errorType: Int) {}
        fun onRelease() {}
        fun onFetchBitrateSuccess(bitrates: ArrayList<Bitrate>) {}
        /**
         * Delivers the bitrate list together with an optional list of tracks for the player
         * controls, which may be null.
         */
        fun onFetchBitrateAll(
            bitrates: ArrayList<Bitrate>,
            bitrateForPlayerControls: List<PlayerControlView.Data.Track>?
        ) {}

        fun onSeek() {}
        fun onRotationKey() {}
        fun onBuffering() {}
        fun endBuffering() {}
        fun onDrmKeysLoaded() {}
        fun onBandwidth(bandwidth: String) {}
        fun onVideoChange(info: String) {}
        fun onAudioChange(info: String) {}
        fun onVideoSizeChange(info: String) {}
        fun onError6006(code: Int, message: String, data: String) {}
        fun onReady() {}
        fun onErrorBehindInLive(code: Int, message: String, data: String) {}
        fun onErrorCodec(code: Int, message: String, data: String, errorType: Int, isFatal: Boolean, codecType: CodecType) {}
        fun onTimelineChanged(data: Any?) {}
        fun onError6006WhenPreview(code: Int, message: String, data: String, errorType: Int) {}
    }

    /**
     * A single abstract method with no default, unlike the rest of IPlayer, so implementers must
     * provide it.
     */
    @Suppress("unused")
    interface DrmCallback {
        fun onDrmCallback(keyIds: ByteArray?)
    }


    fun playingSurroundAudio(): Boolean = false
    /**
     * pause and play need the trackUserAction flag, while stop defaults it to false.
     */
    fun pause(trackUserAction: Boolean) {}
    fun play(trackUserAction: Boolean) {}
    fun stop(trackUserAction: Boolean = false) {}
    /**
     * Accepts a null request, so implementations must handle a missing one.
     */
    fun prepare(request: Request?) {}
    fun release() {}
    fun tokenFromMediaSession(): MediaSessionCompat.Token? = null
    fun setInternalPlayerView(internalPlayerView: ViewGroup) {}
    fun internalPlayer(): Any? = null
    fun reset() {}
    fun seek(pos: Long) {}
    /**
     * Default speed is 1f, and setPlaybackSpeed returns false unless an implementation overrides
     * it.
     */
    fun getPlaybackSpeed(): Float = 1f
    fun setPlaybackSpeed(playbackSpeed: Float): Boolean = false
    /**
     * Default volume is 0f, and setVolume returns false unless overridden.
     */
    fun getVolume(): Float = 0f
    fun setVolume(volume: Float): Boolean = false
    fun addPlayerControlCallback(callback: PlayerControlCallback) {}
    fun removePlayerControlCallback(callback: PlayerControlCallback?) {}
    fun playerControlCallback(): List<PlayerControlCallback> = emptyList()
    /**
     * Listeners registered here are listed by playerCallback; the defaults keep no list, so it
     * stays empty.
     */
    fun addPlayerCallback(callback: IPlayerCallback) {}
    fun removePlayerCallback(callback: IPlayerCallback) {}
    fun playerCallback(): List<IPlayerCallback> = emptyList()
    /**
     * Both selectors return false unless an implementation overrides them.
     */
    fun selectBitrateBy(streamingProtocolType: String, userTypeChoose: String): Boolean = false
    fun selectBitrateByName(selectedAudioName: String, type: String): Boolean = false
    fun urlMode(): String = ""
    fun url(): String = ""
    fun isLive(): Boolean = false
    fun getP2PTracking(): P2PTracking = P2PTracking()
    fun currentByteLoaded(): Long = 0L
    fun currentDuration(): Long = 0L
    fun totalDuration(): Long = 0L
    fun bufferDuration(): Long = 0L
    fun isPlaying(): Boolean = false
    fun isEnd(): Boolean = false
    fun isPause(): Boolean = false
    fun isPreparing(): Boolean = false
    fun addDataPlayerControl(data: PlayerControlView.Data) {}
    fun dataPlayerControl(): PlayerControlView.Data? = null
    /**
     * getRequest returns null and setRequest stores nothing unless an implementation overrides
     * them.
     */
    fun getRequest(): Request? = null
    fun setRequest(request: Request?) {}
    fun getInformationP2P(): String = ""
    fun getInformationBandwidthMeter(): String = ""
    fun internalPlayerView(): Any? = null
}
