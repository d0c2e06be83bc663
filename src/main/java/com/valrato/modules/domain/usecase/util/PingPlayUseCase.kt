/*
 * Pings playback for a stream id, either through the plain pingPlay call or through pingPlayV2,
 * which carries the current and last session. When encryptData is set, the session pair is
 * serialized to JSON with Moshi and XOR-masked with a device-derived key before sending. The reply
 * is unmasked with the same key before parsing. Otherwise the body object is sent unmasked.
 */
package com.valrato.modules.domain.usecase.util

import com.squareup.moshi.Moshi
import com.valrato.modules.data.model.remote.body.drm.PingStreamBody
import com.valrato.modules.data.model.remote.drm.PingStreamV2Response
import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.PingStream
import com.valrato.modules.domain.model.util.PingStreamV2
import com.valrato.modules.domain.model.util.toPingStream
import com.valrato.modules.domain.model.util.toPingStreamV2
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Tv
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PingPlayUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val platform: Platform,
    private val sharedPreferences: SharedPreferences,
    private val dispatcher: CoroutineDispatcher
) {
    // XORs each byte of data with the key, repeating the key as needed
    private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
        val result = ByteArray(data.size)
        for (i in data.indices) {
            // The key index wraps with modulo, so with a 3-byte key, data bytes 0 to 4 are masked
            // with key bytes 0, 1, 2, 0, 1.
            result[i] = (data[i].toInt() xor key[i % key.size].toInt()).toByte()
        }
        return result
    }

    /**
     * XOR is its own inverse, so decrypt reapplies the same mask that encrypt used. The data must
     * have been masked with the same key to come back intact.
     */
    private fun decrypt(data: ByteArray, key: String): ByteArray {
        val keyBytes = key.toByteArray()
        return xorWithKey(data, keyBytes)
    }

    private fun encrypt(text: String, key: String): ByteArray {
        // Text and key are UTF-8 encoded, which matches the UTF-8 String construction that turns
        // the unmasked reply back into text.
        val plainTextBytes = text.toByteArray()
        val keyBytes = key.toByteArray()
        return xorWithKey(plainTextBytes, keyBytes)
    }

    /**
     * The key comes from the device: the Android ID on Tv, the MAC address on Box, and an empty
     * string otherwise. Encrypt and decrypt both call this, so both sides use the same key.
     */
    private fun keyToEncodeOrDecode(): String {
        return if (platform is Tv) {
            sharedPreferences.androidId()
        } else if (platform is Box) {
            sharedPreferences.macAddress()
        } else {
            ""
        }
    }

    /**
     * Plain ping with no session data, mapped to PingStream. Unlike the V2 overload, it does not
     * switch to the dispatcher.
     */
    suspend operator fun invoke(id: String): Result<PingStream> {
        utilsRepository.pingPlay(id).let { result ->
            return result.toResult { it.toPingStream() }
        }
    }

    suspend operator fun invoke(
        id: String,
        session: String,
        lastSession: String,
        encryptData: Boolean = false,
        type: String,
        eventId: String
    ): Result<PingStreamV2> = withContext(dispatcher) {

        return@withContext if (encryptData) {
            try {
                // Convert PingStreamBody to JSON
                val moshi = Moshi.Builder().build()
                // The same Moshi instance is reused below to build the response adapter.
                val dataAdapter = moshi.adapter(PingStreamBody::class.java).lenient()
                val dataJson = dataAdapter.toJson(PingStreamBody(session, lastSession))
                val encryptedData = encrypt(dataJson, keyToEncodeOrDecode())

                // Send request
                utilsRepository.pingPlayV2(id, encryptedData, type, eventId).let { result ->
                    result.toResult { res ->
                        val decryptedData = moshi.adapter(PingStreamV2Response::class.java)
                            .lenient()
                            .fromJson(String(decrypt(res, keyToEncodeOrDecode())))
                            ?.toPingStreamV2() ?: PingStreamV2(
                            message = "Error when decode data from server!!!"
                        )
                        // If parsing yields null, a PingStreamV2 holding only an error message is
                        // returned, so the Result still counts as success.
                        decryptedData
                    }
                }
            } catch (ex: Exception) {
                // Exceptions from serializing, masking, sending or parsing become a General error,
                // using the exception's message when it has one.
                Result.Error.General(ex.message ?: "Error when encode/decode data to server!!!")
            }
        } else {
            utilsRepository.pingPlayV2(
                id,
                PingStreamBody(session, lastSession),
                type,
                eventId
            ).let { result ->
                result.toResult { it.toPingStreamV2() }
            }
        }
    }

}
