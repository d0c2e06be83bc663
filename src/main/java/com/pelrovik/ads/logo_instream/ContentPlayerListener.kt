/*
 * Callbacks following the content player through buffering, preparation, stopping, end and errors;
 * position parameters default to -1.
 */
package com.pelrovik.ads.logo_instream

interface ContentPlayerListener {
    fun onContentStartBuffering(position: Long? = -1)

    fun onContentPrepared(position: Long? = -1)

    fun onContentEndBuffering(position: Long? = -1)

    fun onContentPrepareToStop()

    fun onContentEnd()

    fun onContentError(errorCode: String?, errorMessage: String?, errorType: Int)
}
