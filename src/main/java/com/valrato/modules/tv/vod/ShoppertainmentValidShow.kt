package com.valrato.modules.tv.vod

import com.valrato.modules.tv.shoppertainment.ShoppertainmentProxy
import com.valrato.modules.util.Utils

internal class ShoppertainmentValidShow(private val fragment: VodDetailFragment) : ShoppertainmentProxy.ValidShowShoppertainment {
    /**
     * Shopping content also stays hidden while the skip-intro prompt is showing.
     */
    override fun validShowShoppertainment(): Boolean {
        // Only when the item grid is known to be hidden
        return Utils.isShow(fragment.binding?.vgvItem) == false && !fragment.isSkipIntroShowing()
    }
}
