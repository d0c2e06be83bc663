/*
 * Asks the fragment's view model for the ads block position and, when it is zero or more,
 * refreshes that adapter row with an "Ads" payload.
 */
package com.valrato.modules.tv.handler

object AdsPositionCoroutine {

    suspend fun loadAdsPosition(fragment: BlockFragment, data: String) {
        fragment.viewModel.posAdsBlock(data).let { position ->
            if (position >= 0) {
                // Posting on the list view runs the refresh on its message queue; a null binding
                // skips it.
                fragment.binding?.vgvItem?.post {
                    notifyItemChangedWithAds(fragment, position)
                }
            }
        }
    }

    private fun notifyItemChangedWithAds(fragment: BlockFragment, position: Int) {
        fragment.blockAdapter.notifyItemChanged(position, "Ads")
    }
}
