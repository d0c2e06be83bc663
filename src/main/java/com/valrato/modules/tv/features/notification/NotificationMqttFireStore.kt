/*
 * Watches Firestore documents named by a stored list of emergency rooms and turns their changes
 * into MQTT config updates. createListeners loads the rooms from shared preferences, with the
 * parse cached by the raw JSON string. It swaps them into the shared room list through addRooms
 * and removeListeners, then attaches one snapshot listener per room. Each callback goes to
 * onRoomSnapshot in the companion, which skips a room's first snapshot and maps later ones to a
 * MqttConfigEmergencyBody. updateConfigEmergency applies that body by notification type in a new
 * coroutine, sometimes stopping MQTT or reconnecting it after a random delay.
 */
package com.valrato.modules.tv.features.notification

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.usecase.EmergencyUpdateConfigUseCase
import com.valrato.modules.tv.features.notification.model.MqttConfigEmergencyBody
import com.valrato.modules.tv.features.notification.model.MqttNotificationDocument
import com.valrato.modules.tv.features.notification.model.NotificationType
import com.valrato.modules.tv.features.notification.model.Room
import com.valrato.modules.tv.features.notification.model.toMqttConfigEmergencyBody
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import javax.inject.Singleton
import kotlin.coroutines.EmptyCoroutineContext

@Singleton
class NotificationMqttFireStore(
    private val sharedPreferences: SharedPreferences,
    private val emergencyUpdateConfigUseCase: EmergencyUpdateConfigUseCase,
    private val mqttFacade: MqttFacade
) {
    /**
     * Built on first use, so Firebase is not touched until createListeners reaches a room.
     */
    private val firestoreLazy: Lazy<FirebaseFirestore> = lazy { createFirestore() }
    /**
     * Shared by createListeners, addRooms and removeListeners; each Room carries its own listener
     * registration and init flag.
     */
    private val roomListenersLazy: Lazy<ArrayList<Room>> = lazy { createRoomList() }
    /**
     * Valid only while the stored JSON still equals cachedRoomsJson; the two fields are always
     * written together.
     */
    private var cachedEmergencyRooms: List<EmergencyRoom>? = null
    private var cachedRoomsJson: String? = null

    /**
     * One element of the stored JSON array, read through the room_type and room_id keys.
     */
    data class EmergencyRoom(
        @SerializedName("room_type") val roomType: String = "",
        @SerializedName("room_id") val roomId: String = "",
    )

    private fun getFirestore(): FirebaseFirestore = firestoreLazy.value

    private fun getRooms(): ArrayList<Room> = roomListenersLazy.value

    private fun loadEmergencyRooms(): List<EmergencyRoom> {
        val emergencyRoomsJson = sharedPreferences.configMqttEmergencyRooms()

        // Check if we have valid cached data for the current JSON string
        if (emergencyRoomsJson == cachedRoomsJson && cachedEmergencyRooms != null) {
            Logger.debug("${tag()} --> Using cached emergency rooms")
            // orEmpty is needed because a mutable nullable property cannot be smart cast, though
            // the check above already rules out null.
            return cachedEmergencyRooms.orEmpty()
        }

        // A non-array string returns before the cache is written, so every call re-checks it.
        if (!isJsonArray(emergencyRoomsJson)) return emptyList()

        // A parse failure yields an empty list, and that empty result is cached for this JSON
        // string.
        val emergencyRooms = try {
            // For example [{"room_type":"a","room_id":"1"}] parses to one EmergencyRoom with
            // roomType "a" and roomId "1".
            val parsedRooms = Gson().fromJson(emergencyRoomsJson, Array<EmergencyRoom>::class.java).toList()
            Logger.debug("${tag()} --> Parsed emergency rooms: $parsedRooms")
            parsedRooms
        } catch (e: Exception) {
            Logger.debug("${tag()} --> JSON parse error: $e")
            emptyList()
        }

        // Update cache
        cachedEmergencyRooms = emergencyRooms
        cachedRoomsJson = emergencyRoomsJson

        return emergencyRooms
    }

    private fun isJsonArray(str: String): Boolean {
        return try {
            JSONArray(str)
            true
        } catch (e: JSONException) {
            false
        }
    }

    fun createListeners() {
        Logger.debug("${tag()} --> createListenerRegistration")
        val emergencyRooms = loadEmergencyRooms()

        // Returning here skips addRooms, so listeners from an earlier call stay attached when the
        // stored list is empty or invalid.
        if (emergencyRooms.isEmpty()) return

        addRooms(emergencyRooms)

        // With path "a/1/1" the listener watches document notification/a/1/1.
        getRooms().forEach { room ->
            room.listenerRegistration = getFirestore()
                .collection("notification")
                .document(room.path)
                .addSnapshotListener { data, error ->
                    onRoomSnapshot(room, this, data, error)
                }
            Logger.debug("${tag()} - Room -> Create: ${room}")
        }
    }

    private fun addRooms(emergencyRooms: List<EmergencyRoom>) {
        // Clearing first keeps repeated createListeners calls from stacking duplicate listeners on
        // the same documents.
        removeListeners()

        val paths = try {
            // The room id is used twice, so roomType "a" and roomId "1" give "a/1/1".
            emergencyRooms.map { "${it.roomType}/${it.roomId}/${it.roomId}" }
        } catch (e: Exception) {
            Logger.debug("${tag()} --> checkListeners --> error: $e")
            emptyList()
        }

        if (paths.isEmpty()) return

        paths.forEach { getRooms().add(Room(it)) }
        Logger.debug("${tag()} -> checkListeners: ${getRooms()}")
    }

    fun removeListeners() {
        if (getRooms().isEmpty()) return

        // Each registration is removed before the list is cleared; clearing first would lose the
        // handles needed to detach them.
        getRooms().forEach { it.listenerRegistration?.remove() }
        getRooms().clear()
    }

    private fun updateConfigEmergency(mqttConfigEmergencyBody: MqttConfigEmergencyBody) {
        // Each notification launches in its own new scope, which runs on the default dispatcher
        // because the context sets none.
        CoroutineScope(EmptyCoroutineContext).launch {
            when (mqttConfigEmergencyBody.notificationType) {
                NotificationType.UPDATE_ALL_MQTT_CONFIG -> {
                    Logger.debug("${tag()} --> updateAllMqttConfigUseCase with mqttConfigEmergencyBody: $mqttConfigEmergencyBody")
                    // Read before the use case runs, so it reflects the stored flag from before
                    // this notification.
                    val enableMqttUnchanged = matchesConfigEnableMqtt(mqttConfigEmergencyBody.enableMqtt)
                    val result = emergencyUpdateConfigUseCase.updateAllMqttConfigUseCase.invoke(
                        mqttConfigEmergencyBody.enableMqtt,
                        mqttConfigEmergencyBody.automaticRetry.enable,
                        mqttConfigEmergencyBody.automaticRetry.minRetryInterval,
                        mqttConfigEmergencyBody.automaticRetry.maxRetryInterval,
                        mqttConfigEmergencyBody.automaticRetry.random,
                        mqttConfigEmergencyBody.mqttMode2WaitingApproval,
                        mqttConfigEmergencyBody.mqttMode2EnableBackupApi,
                        mqttConfigEmergencyBody.mqttMode3previewWaitingApproval,
                        mqttConfigEmergencyBody.mqttMode3EnableBackupApi,
                    )
                    // All other fields are still saved, but a reconnect happens only when the
                    // enable flag actually changes and the update succeeded.
                    if (enableMqttUnchanged) return@launch
                    if (result is Result.Success) connectMqttWithRandomDelay(mqttConfigEmergencyBody)
                }

                NotificationType.UPDATE_MQTT_ENABLE -> {
                    Logger.debug("${tag()} --> updateEnableMqttConfigUseCase with mqttConfigEmergencyBody: $mqttConfigEmergencyBody")
                    // When the flag already matches, neither the use case nor a reconnect runs.
                    if (matchesConfigEnableMqtt(mqttConfigEmergencyBody.enableMqtt)) return@launch
                    val result =
                        emergencyUpdateConfigUseCase.updateEnableMqttConfigUseCase(mqttConfigEmergencyBody.enableMqtt)
                    if (result is Result.Success) connectMqttWithRandomDelay(mqttConfigEmergencyBody)
                }

                NotificationType.UPDATE_AUTOMATIC_RETRY -> {
                    Logger.debug("${tag()} --> updateAutomaticRetryConfigUseCase with mqttConfigEmergencyBody: $mqttConfigEmergencyBody")
                    // Only the retry settings are saved here; the MQTT connection is left as it
                    // is.
                    emergencyUpdateConfigUseCase.updateMqttAutomaticRetryConfigUseCase.invoke(
                        mqttConfigEmergencyBody.automaticRetry.enable,
                        mqttConfigEmergencyBody.automaticRetry.minRetryInterval,
                        mqttConfigEmergencyBody.automaticRetry.maxRetryInterval,
                        mqttConfigEmergencyBody.automaticRetry.random
                    )
                }

                NotificationType.UPDATE_MQTT_OPTIONS -> {
                    Logger.debug("${tag()} --> updateMqttOptionsConfigUseCase with mqttConfigEmergencyBody: $mqttConfigEmergencyBody")
                    // The options are saved without touching the connection.
                    emergencyUpdateConfigUseCase.updateMqttOptionsConfigUseCase(
                        mqttConfigEmergencyBody.mqttMode2WaitingApproval,
                        mqttConfigEmergencyBody.mqttMode2EnableBackupApi,
                        mqttConfigEmergencyBody.mqttMode3previewWaitingApproval,
                        mqttConfigEmergencyBody.mqttMode3EnableBackupApi
                    )
                }

                // A body without a type is ignored.
                null -> Unit
            }
        }
    }

    private fun matchesConfigEnableMqtt(value: Boolean): Boolean = sharedPreferences.configEnableMqtt() == value

    private suspend fun connectMqttWithRandomDelay(mqttConfigEmergencyBody: MqttConfigEmergencyBody) {
        try {
            // Disabling stops every MQTT connection at once, with no delay.
            if (!mqttConfigEmergencyBody.enableMqtt) {
                mqttFacade.stopAll()
                return
            }

            // The maximum is at least 5 seconds: a stored 2 becomes 5, and any whole second from 0
            // to 5 is picked.
            val maxDelay =
                sharedPreferences.configConnectMqttEmergencyRandomDelay().coerceAtLeast(5)
            // For example a pick of 3 waits 3000 ms before connecting.
            val delayMillis = (0..maxDelay).random() * 1000L
            delay(delayMillis)
            mqttFacade.handleConnectMqttFlow()
        } catch (e: Exception) {
            Logger.debug("${tag()} --> handleMqttConnectionAfterUpdateSuccess --> error: $e")
        }
    }

    companion object {
        /**
         * Factory functions used by the lazy fields above.
         */
        fun createFirestore(): FirebaseFirestore = Firebase.firestore
        fun createRoomList(): ArrayList<Room> = ArrayList<Room>()

        private fun onRoomSnapshot(
            room: Room,
            notificationMqttFireStore: NotificationMqttFireStore,
            data: DocumentSnapshot?,
            error: FirebaseFirestoreException?
        ) {
            // An error is only logged, and nothing is dispatched for it.
            if (error != null) {
                Logger.debug("Error: $error")
                return
            }
            data ?: return

            // The first snapshot after a listener attaches carries the document's current state
            // rather than a new change, so it only marks the room as initialised.
            if (!room.init) {
                room.init = true
                Logger.debug("${notificationMqttFireStore.tag()} Rooms -> Init: ${room.path}, $data")
                return
            }

            try {
                // A snapshot of a missing document gives null here, so nothing is dispatched.
                data.toObject(MqttNotificationDocument::class.java)?.let {
                    Logger.debug("${notificationMqttFireStore.tag()} --> detailMessage: $it")
                    val mqttConfigEmergencyBody = it.toMqttConfigEmergencyBody()
                    notificationMqttFireStore.updateConfigEmergency(mqttConfigEmergencyBody)
                }
            } catch (e: Exception) {
                Logger.debug("${notificationMqttFireStore.tag()} --> Error: $e")
            }
        }
    }

    /**
     * Appending this adds the instance's own string form, so log lines from different instances
     * can be told apart.
     */
    fun tag(): String = "${with(Utils) { NotificationMqttFireStore::class.java.safeName() }} - $this"
}
