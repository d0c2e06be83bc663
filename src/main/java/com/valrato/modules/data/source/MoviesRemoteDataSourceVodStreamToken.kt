/*
 * Passes securityLib's string for context to integrityProxy.generateToken and returns that token.
 */
package com.valrato.modules.data.source

suspend fun MoviesRemoteDataSource.generateVodStreamToken(): String {
    val deviceId = securityLib.getDataString(context)
    return integrityProxy.generateToken(deviceId)
}
