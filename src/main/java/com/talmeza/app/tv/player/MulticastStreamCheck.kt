package com.talmeza.app.tv.player

/**
 * Multicast Stream Check Class.
 * Determine if this channel is multicast or not
 */
class MulticastStreamCheck(private val streamUrl: String) : () -> Boolean {
    /**
     * Plain case-sensitive substring match anywhere in the url.
     */
    fun isMulticastStream(): Boolean = streamUrl.contains("xxhbadxx/multicast")
    override fun invoke(): Boolean = isMulticastStream()
}
