package com.talmeza.app.tv.player

/**
 * Channel name resolver class.
 * For a multicast stream, takes the last path segment of the stream url;
 * otherwise returns the stream url itself.
 */
class ChannelNameResolver (
        private val multicastCheck: MulticastStreamCheck,
        private val streamUrl: String
) : () -> String {
    override fun invoke(): String {
        if (multicastCheck.isMulticastStream()) {
            // For example "udp/xxhbadxx/multicast/ch1" yields "ch1"; a url ending in "/" yields an
            // empty last segment.
            val splitUrl = streamUrl.split("/")
            if (splitUrl.isNotEmpty()) { // return the last one
                return splitUrl.last()
            } // else just return the streamUrl
        }
        return streamUrl
    }
}
