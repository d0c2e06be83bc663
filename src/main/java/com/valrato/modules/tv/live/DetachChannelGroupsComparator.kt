/*
 * Orders TvChannel values by ascending channelNumber through compareValues, for use when sorting
 * channel lists.
 */
package com.valrato.modules.tv.live

import com.valrato.modules.domain.model.tv.TvChannel

class DetachChannelGroupsComparator : Comparator<TvChannel> {

    override fun compare(first: TvChannel, second: TvChannel): Int {

        return compareValues(
            first.channelNumber,
            second.channelNumber
        )
    }
}
