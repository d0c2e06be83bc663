/*
 * Callbacks for resume, pause and seek actions on the content player.
 */
package com.pelrovik.ads.logo_instream

interface ContentPlayerActionListener {
    fun onActionResume(position: Long? = -1)

    fun onActionPause(position: Long?)

    fun onActionSeek(position: Long?)
}
