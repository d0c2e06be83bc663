package com.valrato.modules.util.fplay.ping_ccu

/**
 * Where a CCU ping client connects: the broker URI and the client id it connects as.
 */
interface PingConfig {
    val serverUri: String
    val clientId: String
}
