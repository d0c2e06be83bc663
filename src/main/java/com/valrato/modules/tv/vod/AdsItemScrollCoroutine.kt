/*
 * Refreshes the ads block matching a uniqueId through a partial adapter update that carries an
 * "Ads" payload.
 */
package com.valrato.modules.tv.vod

import com.valrato.modules.domain.model.movie.VodDetail

private fun VodDetailFragment.AdsItemScrollCoroutine(data: String) {
    val posAdsItem = blockAdapter.data().indexOfFirst {
        it.convertData is VodDetail.BlockAds && it.uniqueId == data
    }
    // indexOfFirst gives -1 when nothing matches, and then no refresh is posted.
    if (posAdsItem >= 0) binding?.vgvItem?.post { RefreshAdsItem(posAdsItem) }
}

private fun VodDetailFragment.RefreshAdsItem(pos: Int) = blockAdapter.notifyItemChanged(pos, "Ads")
