package com.valrato.modules.domain.model.general

import com.valrato.modules.data.model.entity.VodImageMetaData
import com.valrato.modules.data.model.entity.playos.BlockItem

/**
 * An unrecognized or null type falls back to Text.White. Only Rating shows avgRate instead of
 * content, and missing fields become empty strings.
 */
fun VodImageMetaData.toContent() = Content(
    content = if ((Content.Type.fromString(this@toContent.type) ?: Content.Type.Text.White) == Content.Type.Rating) this@toContent.avgRate ?: ""
    else this@toContent.content ?: "",
    count = this@toContent.count ?: "",
    bgColor = this@toContent.bgColor ?: "",
    icon = this@toContent.icon ?: "",
    type = Content.Type.fromString(this@toContent.type) ?: Content.Type.Text.White,
)

/**
 * Same mapping as VodImageMetaData.toContent, so keep both in step.
 */
fun BlockItem.RibbonInformation.toContent() = Content(
    content = if ((Content.Type.fromString(this@toContent.type) ?: Content.Type.Text.White) == Content.Type.Rating) this@toContent.avgRate ?: ""
    else this@toContent.content ?: "",
    count = this@toContent.count ?: "",
    bgColor = this@toContent.bgColor ?: "",
    icon = this@toContent.icon ?: "",
    type = Content.Type.fromString(this@toContent.type) ?: Content.Type.Text.White,
)
