/*
 * Plain holder of seven non-null fields: six strings and an Int createdTime.
 */
package com.valrato.modules.util.fplay.ping_ccu

data class SubscribeMessageModel(
    val code: String,
    val action: String,
    val title: String,
    val message: String,
    val createdTime: Int,
    val itemId: String,
    val chapterId: String,
)
