/*
 * Defines a closed set of failure types for the ping_ccu module, each carrying an optional
 * message, an optional cause and an integer error code. Since the base is sealed, a when over it
 * can cover every subtype without an else branch.
 */
package com.valrato.modules.ping_ccu.models

sealed class PingCCUException(message: String? = null, cause: Throwable? = null, val errorCode: Int) : Exception(message, cause) {
    /**
     * All seven subtypes default errorCode to -1 when none is given.
     */
    class DisconnectionException(message: String? = null, cause: Throwable? = null, errorCode: Int = -1) : PingCCUException(message, cause, errorCode)
    class ConnectionException(message: String? = null, cause: Throwable? = null, errorCode: Int = -1) : PingCCUException(message, cause, errorCode)
    class AuthenticationException(message: String? = null, cause: Throwable? = null, errorCode: Int = -1) : PingCCUException(message, cause, errorCode)
    class ClientIsConnectedException(message: String? = null, cause: Throwable? = null, errorCode: Int = -1) : PingCCUException(message, cause, errorCode)
    class PublishException(message: String? = null, cause: Throwable? = null, errorCode: Int = -1) : PingCCUException(message, cause, errorCode)
    class SubscriptionException(message: String? = null, cause: Throwable? = null, errorCode: Int = -1) : PingCCUException(message, cause, errorCode)
    class UnknownException(message: String? = null, cause: Throwable? = null, errorCode: Int = -1) : PingCCUException(message, cause, errorCode)
}
