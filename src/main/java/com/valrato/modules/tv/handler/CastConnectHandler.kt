/*
 * Connects the player to the Cast receiver's media manager and applies the user identity that a
 * Cast sender passes in. syncCastRequest stores each new CastRequest. For cast requests that carry
 * user info, it backs up the receiver user, commits the sender's user to SharedPreferences and
 * reports it through three optional listener interfaces. syncsMediaManagerToPlayerLifecycle
 * attaches receiver events to the player: the player's init registers a MediaCommandCallback that
 * routes sender play, pause, seek, queue insert and track selection into the player, and its
 * release removes them. syncsAudioAndSubtitle, syncsInforToSender and both lifecycle methods
 * return early unless the stored request has fromCast set.
 */
package com.valrato.modules.tv.handler

import android.app.Activity
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.RequestData
import com.google.android.gms.cast.tv.CastReceiverContext
import com.google.android.gms.cast.tv.media.MediaCommandCallback
import com.google.android.gms.cast.tv.media.MediaStatusWriter
import com.google.android.gms.cast.tv.media.QueueInsertRequestData
import com.google.android.gms.cast.tv.media.SeekRequestData
import com.google.android.gms.tasks.Task
import com.valrato.modules.player.exo.ExoPlayerProxy
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.tv.model.CastRequest
import com.valrato.modules.tv.model.pairing.convertDashSymbol
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import org.json.JSONObject

class CastConnectHandler {
    private val tag: String = CastConnectHandler::class.java.simpleName
    /**
     * Current request, read by every fromCast check here. syncCastRequest replaces it,
     * clearCastRequest resets it to a default CastRequest, and onQueueInsert and updateHistoryUser
     * replace a Vod request with a copy that has new episode or duration values.
     */
    private var castRequest: CastRequest = CastRequest()
    private var syncUserInformationForMqtt: SyncUserInformationForMqtt? = null
    private var syncCastUserInformationTracking: SyncCastUserInformationTracking? = null
    private var playerControlCallback: PlayerControlCallback? = null
    /**
     * While true, syncCastRequest ignores every incoming request. Only isProcessEndSession sets
     * it.
     */
    private var processEndSession: Boolean = false
    private var syncSenderInformation: SyncSenderInformation? = null

    fun castRequest() = castRequest

    /**
     * Resets the stored request and drops the player callback and the tracking listener. The media
     * manager, the sender-information and MQTT listeners and SharedPreferences are left untouched.
     */
    fun clearCastRequest() {
        Logger.debug("$tag -> clearCastRequest")
        castRequest = CastRequest()
        clearPlayerControlCallback()
        clearSyncCastUserInformationTracking()
    }

    /**
     * Does nothing for non-cast requests. The session token is dropped only for code pairing. The
     * command callback is replaced with an empty one and the player's receiver events are
     * detached, so a later init or release no longer reaches this handler.
     */
    fun clearMediaManagerToPlayerLifecycle(player: IPlayer) {
        if (castRequest.fromCast) {
            if (castRequest.isPairingByCode) {
                clearMediaSessionToken()
            }
            clearMediaCommandCallback()
            setPlayerCastReceiverEvents(player, null)
        }
    }

    fun clearPlayerControlCallback() {
        playerControlCallback = null
    }

    fun clearSyncCastUserInformationTracking() {
        syncCastUserInformationTracking = null
    }

    fun getCastRequest() = castRequest

    fun getSyncCastUserInformationTracking() = syncCastUserInformationTracking

    fun getSyncSenderInformation() = syncSenderInformation

    fun getSyncTVUserInformation(): SyncUserInformationForMqtt? {
        return syncUserInformationForMqtt
    }

    /**
     * Builds a JSON array by hand. id and name go through JSONObject.quote, while isSelected and
     * type are written raw. For example, one track ("en", "English", true, 3) gives [{"id":
     * "en","name": "English","isSelected": true,"type": 3}], and a comma is added only between
     * elements. A null or empty list gives "[]".
     */
    fun tracksToJson(list: List<PlayerControlView.Data.Track>?): String {
        if (list.isNullOrEmpty()) return "[]"
        return buildString {
            append("[")
            list.forEachIndexed { index, track ->
                append("{")
                append("\"id\": ${JSONObject.quote(track.id)},")
                append("\"name\": ${JSONObject.quote(track.name)},")
                append("\"isSelected\": ${track.isSelected},")
                append("\"type\": ${track.type}")
                append("}")
                if (index != list.lastIndex) append(",")
            }
            append("]")
        }
    }

    /**
     * Without a session token from the player, nothing is registered. The token is set on the
     * media manager before the callback, and every override returns the superclass Task after
     * acting on the player.
     */
    fun setupMediaCommandCallback(
        player: IPlayer,
        list: ArrayList<PlayerControlView.Data.Track>?,
        selectEpisodeProcess: (Int) -> Unit,
        selectChannelProcess: (String) -> Unit,
        resumePlayerProcess: () -> Unit,
        hidePlayerControlProcess: () -> Unit
    ) {
        val sessionCompatToken = player.tokenFromMediaSession() ?: return
        CastReceiverContext.getInstance().mediaManager.let { mediaManager ->
            mediaManager.setSessionCompatToken(sessionCompatToken)
            mediaManager.setMediaCommandCallback(object : MediaCommandCallback() {
                // Pauses the player first, then tells the control callback and hides the controls.
                override fun onPause(senderId: String?, data: RequestData): Task<Void> {
                    Logger.debug("$tag -> createCastReceiverContext -> onPause -> $data")
                    player.pause(true)
                    playerControlCallback?.onPauseButton()
                    hidePlayerControlProcess.invoke()

                    return super.onPause(senderId, data)
                }

                // Plays, updates the control callback, then runs the resume and hide processes in
                // that order.
                override fun onPlay(senderId: String?, data: RequestData): Task<Void> {
                    Logger.debug("$tag -> createCastReceiverContext -> onPlay -> $data")
                    player.play(true)
                    playerControlCallback?.onPlayButton()

                    resumePlayerProcess.invoke()
                    hidePlayerControlProcess.invoke()

                    return super.onPlay(senderId, data)
                }

                override fun onQueueInsert(senderId: String?, data: QueueInsertRequestData): Task<Void> {
                    Logger.debug("$tag -> createCastReceiverContext -> onQueueInsert -> $data")

                    // Requests without customData pass straight to super. Request types other than
                    // Vod and LiveTv are ignored.
                    data.customData?.let { customData ->
                        if (castRequest is CastRequest.CastRequestVod) {
                            // The "episodeId" value is read as an Int into seasonId. The sender's
                            // currentDuration is stored in the request before the episode process
                            // runs, so the new episode can use it.
                            val seasonId: Int = customData.getInt("episodeId")
                            val currentDuration: Long = customData.getLong("currentDuration")

                            castRequest = (castRequest as CastRequest.CastRequestVod).copy(
                                currentDuration = currentDuration
                            )

                            selectEpisodeProcess.invoke(seasonId)

                        } else if (castRequest is CastRequest.CastRequestLiveTv) {
                            // The live channel is chosen only by the "channelId" string from
                            // customData.
                            val channelId = customData.getString("channelId")

                            selectChannelProcess.invoke(channelId)

                        }
                    }

                    return super.onQueueInsert(senderId, data)
                }

                override fun onSeek(senderId: String?, data: SeekRequestData): Task<Void> {
                    Logger.debug("$tag -> createCastReceiverContext -> onSeek -> $data")
                    // Only an absolute time reaches the player. A null time leaves the player
                    // where it is.
                    data.currentTime?.let { seekTime -> player.seek(seekTime) }
                    return super.onSeek(senderId, data)
                }

                override fun onSelectTracksByType(
                    senderId: String?,
                    trackType: Int,
                    data: MutableList<MediaTrack>
                ): Task<Void> {
                    Logger.debug("${this@CastConnectHandler.tag} -> onSelectTracksByType")

                    // Each MediaTrack sent by the sender is applied in turn, so when several
                    // arrive, the last one decides the final selection of each matching type.
                    for (track in data) {
                        // && binds before ||, so an item is re-marked when both its type and the
                        // sender's content type are in supportedTypes, or when the two types are
                        // equal. For example, with sender track (contentId "en", type "3") and
                        // items en/3, vi/3 and a1/1, en becomes selected, vi unselected, and a1 is
                        // copied unchanged.
                        val updateTrack: List<PlayerControlView.Data.Track>? = list?.map { item ->
                            when {
                                (getSupportedTrackTypes().contains(track.contentType?.toInt())
                                        && getSupportedTrackTypes().contains(item.type)
                                        || track.contentType?.toInt() == item.type) -> {
                                    item.copy(isSelected = item.id == track.contentId)
                                }
                                else -> item.copy()
                            }
                        }

                        // The caller's ArrayList is updated in place, so the same list object
                        // later passed to syncsAudioAndSubtitle carries the new selection.
                        if (!updateTrack.isNullOrEmpty()) {
                            list?.clear()
                            list?.addAll(updateTrack)
                        }

                        // The player acts only on an item whose id and type both match the
                        // sender's track. A sender track with no content type matches nothing.
                        val selectedTrack = list?.firstOrNull { item ->
                            item.id == track.contentId && track.contentType?.let { item.type == it.toInt() } ?: false
                        }

                        Logger.debug("$tag -> onSelectTracksByType -> selectedTrack: $selectedTrack")

                        selectedTrack?.let {
                            // PlayerFacade receives every selected track, while ExoPlayerProxy
                            // receives it through selectSubtitleTrack. Other IPlayer types are
                            // skipped, but the callback and broadcast below still run.
                            when (player) {
                                is PlayerFacade -> {
                                    player.selectedTrack(selectedTrack)
                                }

                                is ExoPlayerProxy -> {
                                    player.selectSubtitleTrack(selectedTrack)
                                }
                            }
                            // -1 is passed as the position for tracks chosen from a sender. The
                            // updated list is then broadcast back to senders.
                            playerControlCallback?.onClickedTrack(-1, selectedTrack)
                            syncsAudioAndSubtitle(list)
                        }
                    }
                    return super.onSelectTracksByType(senderId, trackType, data)
                }
            })
        }
    }

    val isFromCast: Boolean
        get() = castRequest.fromCast

    /**
     * Both pairing properties are false whenever the request is not from Cast; for cast requests
     * they split on isPairingByCode.
     */
    val isPairingByCode: Boolean
        get() = castRequest.isPairingByCode && castRequest.fromCast

    val isPairingByGoogleCast: Boolean
        get() = castRequest.isPairingByCode.not() && castRequest.fromCast

    fun isProcessEndSession(isProcessEndSession: Boolean) {
        processEndSession = isProcessEndSession
    }

    /**
     * Returns "" when the key is missing or reading it fails, and logs the key. This lets
     * syncCastRequest commit partial user info instead of aborting.
     */
    private fun getDataValue(jsonObj: JSONObject, key: String): String {
        var result = ""
        try {
            result = jsonObj.getString(key)
        } catch (e: Exception) {
            Logger.debug("$tag -> syncCastRequest -> getDataValue $key exception: ${e.message.orEmpty()}")
        }
        return result
    }

    // Track types that are matched against each other when a sender selects a track
    private val supportedTypes by lazy {
        listOf(10002, 3)
    }

    private fun getSupportedTrackTypes() = supportedTypes

    /**
     * A change of subtype counts as different. Vod compares id, episodeId, currentDuration,
     * fromCast, isPairingByCode and userInfor, while LiveTv compares the same fields without
     * episode and duration. Any other CastRequest subtype never counts as the same, so it is
     * always stored again.
     */
    private fun isSameCastRequest(castRequest: CastRequest): Boolean {
        return when (castRequest) {
            is CastRequest.CastRequestVod -> {
                if (this.castRequest !is CastRequest.CastRequestVod) false
                else (this.castRequest as CastRequest.CastRequestVod).run {
                    id == castRequest.id && episodeId == castRequest.episodeId &&
                            currentDuration == castRequest.currentDuration &&
                            fromCast == castRequest.fromCast &&
                            isPairingByCode == castRequest.isPairingByCode &&
                            userInfor == castRequest.userInfor
                }
            }

            is CastRequest.CastRequestLiveTv -> {
                if (this.castRequest !is CastRequest.CastRequestLiveTv) false
                else (this.castRequest as CastRequest.CastRequestLiveTv).run {
                    id == castRequest.id &&
                            fromCast == castRequest.fromCast &&
                            isPairingByCode == castRequest.isPairingByCode &&
                            userInfor == castRequest.userInfor
                }
            }

            else -> false
        }
    }

    /**
     * Only ExoPlayerProxy and PlayerFacade accept receiver events. For other IPlayer types, this
     * call does nothing.
     */
    private fun setPlayerCastReceiverEvents(player: IPlayer, events: ExoPlayerProxy.CastReceiverEvents?) {
        when (player) {
            is ExoPlayerProxy -> player.setCastReceiverEvents(events)
            is PlayerFacade -> player.setCastReceiverEvents(events)
        }
    }

    fun clearMediaSessionToken() {
        CastReceiverContext.getInstance().mediaManager.setSessionCompatToken(null)
    }

    /**
     * An empty MediaCommandCallback stands in for the removed one, so later sender commands reach
     * only the base class handling.
     */
    private fun clearMediaCommandCallback() {
        CastReceiverContext.getInstance().mediaManager.setMediaCommandCallback(object : MediaCommandCallback() {})
    }

    /**
     * Only for cast requests. It restores the receiver user through rollbackUserReceiver and sends
     * an all-empty tracking record so listeners drop the cast user.
     */
    fun rollbackUser(sharedPreferences: SharedPreferences, rollbackToPreviousUser: Boolean = true) {
        Logger.debug("$tag -> rollbackUser: $castRequest")

        if (castRequest.fromCast) {
            Logger.debug("$tag -> rollbackUser -> active")

            sharedPreferences.rollbackUserReceiver()

            Logger.debug("$tag -> haveBackupUser = ${sharedPreferences.haveBackupUser()}")

            syncCastUserInformationTracking?.syncCastUserInformationTracking(CastUserInformationTracking())
        }
    }

    /** start - callback */
    fun setSyncCastUserInformationTracking(castUserInformationTracking: SyncCastUserInformationTracking?) {
        syncCastUserInformationTracking = castUserInformationTracking
    }

    fun setSyncSenderInformation(senderInformation: SyncSenderInformation?) {
        syncSenderInformation = senderInformation
    }

    fun setSyncTVUserInformation(syncUserInformationForMqtt: SyncUserInformationForMqtt?) {
        this.syncUserInformationForMqtt = syncUserInformationForMqtt
    }
    /** end - callback */

    fun syncCastRequest(
        request: CastRequest,
        sharedPreferences: SharedPreferences,
        isSmartSpeaker: () -> Boolean
    ) {
        // Runs only when the request differs from the stored one and no end of session is in
        // progress. It stores the request first, and then the branches below decide what happens
        // to the user.
        Logger.debug("$tag -> syncCastRequest: $request, isProcessEndSession: $processEndSession")

        if (isSameCastRequest(request).not() && processEndSession.not()) {
            this.castRequest = request
            if (request.fromCast && this.castRequest.userInfor.isNotEmpty()) {
                // A smart speaker keeps the new request but skips the backup, commit and every
                // listener call.
                if (isSmartSpeaker()) {
                    return
                } else {
                    //Backup user receiver
                    sharedPreferences.backupUserReceiver()
                    // The backup above runs before this block, and rollbackUserReceiver is its
                    // counterpart in the catch block and in rollbackUser. If userInfor is not
                    // valid JSON, the JSONObject constructor throws and control goes to the catch.
                    try {
                        val jsonObj = JSONObject(this.castRequest.userInfor)
                        val userId = getDataValue(jsonObj, "userId")
                        val userPhone = getDataValue(jsonObj, "userPhone")
                        val userName = getDataValue(jsonObj, "userName")
                        val userContract = getDataValue(jsonObj, "userContract")
                        val profileId = getDataValue(jsonObj, "profileId").convertDashSymbol()
                        val profileType = getDataValue(jsonObj, "profileType")
                        val senderId = getDataValue(jsonObj, "senderId").convertDashSymbol()
                        val token = getDataValue(jsonObj, "token").convertDashSymbol()
                        // A missing or empty tokenType falls back to "Bearer". profileId, senderId
                        // and token go through convertDashSymbol before use.
                        val tokenType = getDataValue(jsonObj, "tokenType").run {
                            if (isEmpty()) "Bearer" else this
                        }

                        Logger.debug("$tag -> syncCastRequest -> commit: id:$userId, name:$userName, phone:$userPhone," +
                                " tokenType:$tokenType, contract:$userContract, profileId: $profileId," +
                                " profileType: $profileType, senderId: $senderId"
                        )

                        // The session is stamped with the moment of the commit.
                        sharedPreferences.commitUserSender(
                            session = System.currentTimeMillis(),
                            isLogin = true,
                            id = userId,
                            name = userName,
                            phone = userPhone,
                            token = token,
                            tokenType = tokenType,
                            profileId = profileId,
                            profileType = profileType,
                            userCastSubContract = userContract
                        )

                        // MQTT receives the backed-up receiver ids next to the newly committed
                        // sender ids.
                        syncUserInformationForMqtt?.syncUserInformation(
                            backupUserId = sharedPreferences.backupUserId(),
                            backupUserContract = sharedPreferences.backupUserContract(),
                            backupUserProfileId = sharedPreferences.backupUserProfileId(),
                            userId = userId,
                            userContract = userContract,
                            userProfileId = profileId
                        )

                        // Tracking receives the committed sender user; senderId is passed
                        // separately below.
                        syncCastUserInformationTracking?.syncCastUserInformationTracking(
                            CastUserInformationTracking(
                                castUserId = userId,
                                castUserPhone = userPhone,
                                castUserContract = userContract,
                                castUserProfileId = profileId
                            )
                        )

                        syncSenderInformation?.syncSenderId(senderId)
                    } catch (e: Exception) {
                        // On any failure, tracking gets an empty record, the receiver user is
                        // rolled back, and MQTT receives the backup ids with empty new-user
                        // values.
                        Logger.debug("$tag -> syncCastRequest -> commit error: ${e.message.orEmpty()}")
                        syncCastUserInformationTracking?.syncCastUserInformationTracking(CastUserInformationTracking())
                        sharedPreferences.rollbackUserReceiver()
                        syncUserInformationForMqtt?.syncUserInformation(
                            backupUserId = sharedPreferences.backupUserId(),
                            backupUserContract = sharedPreferences.backupUserContract(),
                            backupUserProfileId = sharedPreferences.backupUserProfileId(),
                            userId = "",
                            userContract = "",
                            userProfileId = ""
                        )
                    }
                }
            } else {
                // Reached when the request is not from Cast or carries no user info, so listeners
                // get an empty tracking record.
                syncCastUserInformationTracking?.syncCastUserInformationTracking(CastUserInformationTracking())
            }
        } else Logger.debug("$tag -> syncCastRequest -> the same cast request")
    }

    /**
     * Publishes the player's tracks to senders as MediaTracks and broadcasts the status. It does
     * nothing for non-cast requests or an empty list, and any exception is only printed.
     */
    fun syncsAudioAndSubtitle(
        list: ArrayList<PlayerControlView.Data.Track>?
    ) {
        try {
            if (castRequest.fromCast.not()) return
            val mediaTracks = ArrayList<MediaTrack>()
            val mediaManager = CastReceiverContext.getInstance().mediaManager

            if (list.isNullOrEmpty().not()) {
                list?.forEachIndexed { index, track ->
                    mediaTracks.add(index, MediaTrack.Builder(index.toLong(), when (track.type) {
                        1 -> MediaTrack.TYPE_AUDIO
                        3 -> MediaTrack.TYPE_TEXT
                        else -> MediaTrack.TYPE_UNKNOWN
                    }).setContentId(track.id)
                        .setName(String.format("%s/%s", track.name, track.isSelected))
                        .setContentType(track.type.toString()).build())
                }

                // The tracks are set only if the media status has a media info modifier. The
                // broadcast still runs either way.
                mediaManager.mediaStatusModifier.mediaInfoModifier?.setMediaTracks(mediaTracks)
                mediaManager.broadcastMediaStatus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Enables track editing for senders and installs a status interceptor. The ids and duration
     * are fixed when the interceptor is installed, but the request type is read again each time a
     * status is written.
     */
    fun syncsInforToSender(
        list: ArrayList<PlayerControlView.Data.Track>?,
        contentId: String,
        episodeId: String = "",
        currentDuration: Long = 0L,
        isTrailer: Boolean = false
    ) {
        if (castRequest.fromCast.not()) return

        val mediaManager = CastReceiverContext.getInstance().mediaManager
        mediaManager.mediaStatusModifier.setMediaCommandSupported(MediaStatus.COMMAND_EDIT_TRACKS, true)

        mediaManager.setMediaStatusInterceptor { mediaStatusWriter: MediaStatusWriter ->
            try {
                var customData = ""
                when(castRequest) {
                    is CastRequest.CastRequestVod -> {
                        // Example: contentId "12", episodeId "3", duration 450 and isTrailer false
                        // give {"id": "12", "episodeId": "3","currentDuration": 450, "isTrailer":
                        // false}.
                        customData = String.format(
                            "{\"id\": \"%s\", \"episodeId\": \"%s\",\"currentDuration\": %d, \"isTrailer\": %b}",
                            contentId, episodeId, currentDuration, isTrailer
                        )
                    }

                    is CastRequest.CastRequestLiveTv -> {
                        customData = String.format(
                            "{\"id\": \"%s\"}",
                            contentId
                        )
                    }
                }
                // Request types other than Vod and LiveTv leave customData empty, so no custom
                // data is written.
                if (customData.isNotEmpty()) {
                    mediaStatusWriter.setCustomData(JSONObject(customData))
                    Logger.debug("$tag -> syncsInforToSender -> customData: $customData")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing for non-cast requests. It stores the control callback used by the command
     * overrides and ties the command callback to the player's init and release.
     */
    fun syncsMediaManagerToPlayerLifecycle(
        activity: Activity?, player: IPlayer,
        list: ArrayList<PlayerControlView.Data.Track>?,
        selectEpisodeProcess: (seasonId: Int) -> Unit = {},
        selectChannelProcess: (channelId: String?) -> Unit = {},
        resumePlayerProcess: () -> Unit = {},
        hidePlayerControlProcess: () -> Unit = {},
        playerControlCallback: PlayerControlCallback?
    ) {
        if (castRequest.fromCast.not()) return

        this.playerControlCallback = playerControlCallback
        // init registers the media command callback and release drops the session token and the
        // callback, so commands follow the player's lifecycle.
        setPlayerCastReceiverEvents(player, object : ExoPlayerProxy.CastReceiverEvents {
            override fun init() {
                setupMediaCommandCallback(
                    player, list, selectEpisodeProcess, selectChannelProcess, resumePlayerProcess, hidePlayerControlProcess
                )
            }

            override fun release() {
                clearMediaSessionToken()
                clearMediaCommandCallback()
            }
        })

        // If the media manager handles the activity's intent, the current status is kept; if not,
        // or if there is no activity, the status modifier is cleared.
        CastReceiverContext.getInstance().mediaManager.let { mediaManager ->
            if (mediaManager.onNewIntent(activity?.intent))
                Logger.debug("$tag -> syncsMediaSessionToPlayerLifecycle -> process intent")
            else {
                Logger.debug("$tag -> syncsMediaSessionToPlayerLifecycle -> clear media status")
                mediaManager.mediaStatusModifier.clear()
            }
        }
    }

    /**
     * Only a Vod request records the new episode and position. Other request types are left as
     * they are.
     */
    fun updateHistoryUser(episodeId: String,
                          currentDuration: Long) {
        if (castRequest is CastRequest.CastRequestVod) {
            castRequest = (castRequest as CastRequest.CastRequestVod).copy(
                episodeId = episodeId,
                currentDuration = currentDuration
            )
        }
    }

    /**
     * An all-default instance is sent whenever no cast user applies, such as on rollback, on a
     * failed commit, or for a request without user info.
     */
    data class CastUserInformationTracking(
        val castUserId: String = "",
        val castUserPhone: String = "",
        val castUserContract: String = "",
        val castUserProfileId: String = ""
    )

    /**
     * Receives the committed cast user, or an empty record when it is cleared.
     */
    interface SyncCastUserInformationTracking {
        fun syncCastUserInformationTracking(castUserInformationTracking: CastUserInformationTracking)
    }

    /**
     * Receives the sender id parsed from userInfor after a successful commit.
     */
    interface SyncSenderInformation {
        fun syncSenderId(senderId: String)
    }

    /**
     * Receives the backed-up receiver ids together with the new user ids, which are empty after a
     * failed commit.
     */
    interface SyncUserInformationForMqtt {
        fun syncUserInformation(backupUserId: String, backupUserContract: String, backupUserProfileId: String,
                                userId: String, userContract: String, userProfileId: String)
    }
}
