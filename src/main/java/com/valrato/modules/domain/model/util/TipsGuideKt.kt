/*
 * Wraps the response's data list in TipsGuide, using an empty list when it is null.
 */
@file:JvmName("TipsGuideKt")

package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.TipsGuideResponse

fun TipsGuideResponse.toTipsGuideData(): TipsGuide {
    return TipsGuide(this.data.orEmpty())
}
