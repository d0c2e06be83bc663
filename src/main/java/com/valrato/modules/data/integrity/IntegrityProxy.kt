/*
 * Wraps the Play Integrity standard API. init asynchronously prepares a token provider, and both
 * generateToken overloads use it to request a token bound to a request hash. The callback overload
 * reports through sendToServer or error. The suspend overload returns the token, or an empty
 * string on any failure. Tokens can only be produced after init's preparation has succeeded.
 */
package com.valrato.modules.data.integrity

import android.content.Context
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.valrato.modules.util.fplay.log.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class IntegrityProxy(
    private val context : Context
) {
    companion object {
        val TAG  = IntegrityProxy::class.simpleName.toString()
        // Google Cloud project number linked to the app
        const val CLOUD_PROJECT_NUMBER = 0L
        const val INTEGRITY_TIMEOUT = 300L
    }

    /**
     * Created on first use, normally during init, with the context given to the constructor.
     */
    private val standardIntegrityManager: StandardIntegrityManager by lazy {
        IntegrityManagerFactory.createStandard(context)
    }

    /**
     * Stays null until preparation succeeds. If preparation fails, it remains null and every token
     * request takes the failure path.
     */
    private var integrityTokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider? = null

    fun init() {
        try {
            // This call returns at once and the provider is set later in the success listener. A
            // generateToken call made right after init may therefore still see null.
            standardIntegrityManager.prepareIntegrityToken(
                StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                    .setCloudProjectNumber(CLOUD_PROJECT_NUMBER)
                    .build()
            )
                .addOnSuccessListener {
                    integrityTokenProvider = it
                    Logger.debug("$TAG --> init --> $integrityTokenProvider")
                }
                .addOnFailureListener {
                    // Failure is only logged. Nothing here retries, so another init call is needed
                    // to get a provider.
                    Logger.debug("$TAG --> init --> $it")
                }
        } catch (e: Exception) {
            // Exceptions thrown synchronously while starting preparation are swallowed, leaving
            // the provider null just as an asynchronous failure does.
            e.printStackTrace()
        }
    }

    fun generateToken(
        requestHash: String,
        sendToServer: (String) -> Unit = {},
        error: () -> Unit = {}
    ) {
        // Null here means there was no provider, so no request was sent and no listener will ever
        // fire.
        val isRequested = integrityTokenProvider?.request(
            StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
                .setRequestHash(requestHash).build()
        )?.addOnSuccessListener { response ->
            Logger.debug("$TAG --> generateToken --> success: ${response.token()}")
            sendToServer(response.token())
        }?.addOnFailureListener { e ->
            Logger.debug("$TAG --> generateToken --> fail: $e")
            error()
        }
        if (isRequested == null) {
            // Runs on the caller's thread before returning. Asynchronous outcomes instead arrive
            // later through the listeners.
            error()
        }
    }

    suspend fun generateToken(
        requestHash : String
    ): String {
        return try {
            // Suspends until exactly one path resumes it: success, failure, missing provider or a
            // thrown exception.
            return suspendCoroutine { continuation ->
                try {
                    val isRequested = integrityTokenProvider?.request(
                        StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
                            .setRequestHash(requestHash).build()
                    )?.addOnSuccessListener { response ->
                        Logger.debug("$TAG --> suspend generateToken --> success: ${response.token()}")
                        continuation.resume(response.token())
                    }?.addOnFailureListener { e ->
                        Logger.debug("$TAG --> suspend generateToken --> fail: $e")
                        // Failures resume with an empty string rather than an exception, so
                        // callers must check for an empty token.
                        continuation.resume("")
                    }
                    if (isRequested == null) {
                        continuation.resume("")
                    }
                }catch (e : Exception) {
                    continuation.resume("")
                }
            }
        }catch (e : Exception) {
            ""
        }
    }
}
