/*
 * Converts a report response into ReportPlayer and replaces null fields with empty values.
 */
@file:JvmName("ReportPlayerKt")

package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.ReportPlayerResponse

fun ReportPlayerResponse.toReportPlayer(): ReportPlayer {
    // Only status "1" counts as success; a null status gives false and null data gives an empty
    // list.
    return ReportPlayer(
        this.status == "1",
        this.message.orEmpty(),
        this.data?.map {
            ReportPlayer.ReportItem(
                it.id.orEmpty(),
                it.msg.orEmpty()
            )
        }.orEmpty()
    )
}
