/*
 * Takes loaded VOD details, stores them and shows ads, then sorts the episodes by isTrailer on a
 * background dispatcher and renders on the main thread.
 */
package com.talmeza.app.tv.vod

import androidx.lifecycle.lifecycleScope
import com.talmeza.modules.core.model.VodDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class VodDetailsReceiver(private val fragment: VODDetailFragment) : (VodDetails) -> Unit {
	override fun invoke(data: VodDetails) {
		VODDetailFragment.assignVodDetails(fragment, data)
		VODDetailFragment.showAdsFor(fragment)
		fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
			// Items with isTrailer 0 are episodes and items with 1 are sideline episodes, so other
			// values fall in neither list; a null list passes null to both.
			VODDetailFragment.setEpisodes(fragment, data.episodes?.filter { it.isTrailer == 0 })
			VODDetailFragment.assignSidelineEpisodes(fragment, data.episodes?.filter { it.isTrailer == 1 })
			withContext(Dispatchers.Main) { VODDetailFragment.showVodDetailsOnMain(fragment) }
		}
	}
}
