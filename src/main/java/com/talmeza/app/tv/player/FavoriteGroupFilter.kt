/*
 * Group predicate that is true only when the group's id equals "favoriteId".
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.core.model.ChannelGroup

internal object FavoriteGroupFilter : (ChannelGroup) -> Boolean {
    override fun invoke(group: ChannelGroup): Boolean = group.id == "favoriteId"
}
