/*
 * Converts the domain RemoveContext into the parcelable RemoveItemContext used by the dialog.
 */
@file:JvmName("RemoveItemContextKt")

package com.valrato.modules.tv.features.category

import com.valrato.modules.domain.model.movie.ActionButtonMetaData

/**
 * Any null source field becomes "".
 */
fun ActionButtonMetaData.RemoveContext.toRemoveItemContext(): RemoveItemContext {
    return RemoveItemContext(
        id = this.id.orEmpty(),
        title = this.title.orEmpty(),
        titleToggleOff = this.titleToggleOff.orEmpty()
    )
}
