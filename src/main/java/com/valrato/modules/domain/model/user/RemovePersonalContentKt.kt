/*
 * Maps a remove-personal-content response into its domain model.
 */
@file:JvmName("RemovePersonalContentKt")

package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.RemovePersonalContentResponse

/**
 * A missing status becomes "0" and a missing refetch delay becomes "1000"; every other missing
 * field becomes empty.
 */
fun RemovePersonalContentResponse.toRemovePersonalContent(): RemovePersonalContent =
    RemovePersonalContent(
        this.status ?: "0",
        this.errorCode ?: "",
        this.data?.title ?: "",
        this.data?.content ?: "",
        this.time?.refetchDelay ?: "1000"
    )
