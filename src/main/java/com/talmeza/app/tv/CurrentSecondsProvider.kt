/*
 * Reports the player's duration in whole seconds, with null treated as zero.
 */
package com.talmeza.app.tv

import com.talmeza.modules.player.BasePlayer

data class CurrentSecondsProvider(private val player: BasePlayer) : () -> Long {

    override fun invoke(): Long {
        return (player.getDuration() ?: 0) / 1000
    }

}
