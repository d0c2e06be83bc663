/*
 * Channel predicate that is true only when the channel's groupId equals "favoriteId".
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.core.model.Channel

internal object FavoriteChannelFilter : (Channel) -> Boolean {
    override fun invoke(channel: Channel): Boolean = channel.groupId == "favoriteId"
}
