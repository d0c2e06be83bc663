// Stand-in for the earlier version's native request signer (it signed with the maker's keys, which are not
// here): the called members only. The signature is an MD5 over the mode, path and timestamp, with no key.
package com.talmeza.modules.core.remote

import java.security.MessageDigest

object Secure {
    /** Seconds since the epoch, sent and signed as the request's "e". */
    fun getTimestamp(): Long = System.currentTimeMillis() / 1000

    fun buildSignature(mode: Int, path: String, timestamp: Long, isApiUX: Boolean = false, isApiQL: Boolean = false): String {
        val kind = if (isApiUX) "ux" else if (isApiQL) "ql" else ""
        val digest = MessageDigest.getInstance("MD5").digest("$mode$kind$path$timestamp".toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
