/*
 * Builds rating entries from a rating response's content list, in list order, with null text
 * turned into empty strings. A null data or content gives an empty list.
 */
@file:JvmName("VodRatingKt")

package com.valrato.modules.domain.model.movie

import com.valrato.modules.data.model.remote.VodRatingResponse

fun VodRatingResponse.toVodRating(): List<VodRating> {
    val vodRatings = mutableListOf<VodRating>()
    // Any status other than the string "1", including null, returns the empty list before data is
    // read.
    if (status != "1") return vodRatings
    data?.let { dataModel ->
        dataModel.content?.let { contentList ->
            contentList.forEach { item ->
                val avgRate = item.avgRate.orEmpty()
                val icon = item.icon.orEmpty()

                // Nếu avgRate hoặc icon rỗng thì bỏ qua item này
                if (avgRate.isEmpty() || icon.isEmpty()) return@forEach

                vodRatings.add(
                    VodRating(
                        avgRate = avgRate,
                        count = item.count.orEmpty(),
                        background = item.background.orEmpty(),
                        icon = icon
                    )
                )
            }
        }
    }
    return vodRatings
}
