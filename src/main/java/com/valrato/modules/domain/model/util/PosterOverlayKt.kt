/*
 * Turns poster overlay entities into domain PosterOverlay objects, keeping only those visible to
 * the user's groups read from SharedPreferences. The private converter replaces nulls with
 * defaults, and the public list function filters first and then converts each kept entry, in input
 * order.
 */
package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.entity.PosterOverlay as PosterOverlayEntity
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger

private fun PosterOverlayEntity.convertToDomainData(): PosterOverlay =
    PosterOverlay(
        url = url ?: "",
        urlPortrait = urlPortrait ?: "",
        position = position ?: "",
        type = type ?: "",
        groupAccount = groupAccount ?: emptyList()
    )

/**
 * Keeps overlays without a group restriction, and those whose groups match the user's groups
 * (or "anonymous" when the user has none).
 */
fun List<PosterOverlayEntity>.convertToListDomainData(sharedPreferences: SharedPreferences): List<PosterOverlay> {
    Logger.debug("Poster Overlay -> ------------------------------------------------------")
    Logger.debug("Poster Overlay -> ${this}")
    Logger.debug("Poster Overlay -> ${sharedPreferences.getUserInfoGroupForFilterLabel()}")

    val listPosterOverlay = mutableListOf<PosterOverlay>()
    // A user with no groups is treated as the single group anonymous, so user groups [] and
    // overlay groups [anonymous] keep the overlay.
    val listGroupAccount: List<String> = sharedPreferences.getUserInfoGroupForFilterLabel().ifEmpty { listOf("anonymous") }

    this.forEach {
        // A null or empty group list means no restriction, so the overlay is kept.
        if (it.groupAccount.isNullOrEmpty()) {
            listPosterOverlay.add(it.convertToDomainData())
        } else {
            // One shared group is enough: overlay [vip, kids] with user groups [kids] is kept,
            // while overlay [vip] is dropped.
            val inListGroupAccount: String? = it.groupAccount?.firstOrNull {
                listGroupAccount.contains(it)
            }
            if (inListGroupAccount != null) {
                listPosterOverlay.add(it.convertToDomainData())
            }
        }
    }
    return listPosterOverlay
}
