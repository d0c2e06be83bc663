/*
 * Sorts IPlayer.Bitrate items from highest to lowest bitrate.
 */
package com.valrato.modules.player.exo

import com.valrato.modules.player.util.IPlayer
import kotlin.comparisons.compareValues

class BitrateDescendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Passing b before a reverses the natural order, and any item that is not an
        // IPlayer.Bitrate throws ClassCastException.
        return compareValues((b as IPlayer.Bitrate).bitrate, (a as IPlayer.Bitrate).bitrate)
    }
}
