/*
 * App metadata record with id, name, version, update flag, images, upgrade file and category.
 */
package com.valrato.modules.domain.model.util

data class AppInformation(
    val appId: String = "",
    val forceUpdate: Int = 0,
    val image: String = "",
    val latestVersion: String = "",
    val name: String = "",
    val upgradeFile: String = "",
    val thumbImage: String = "",
    val category: String = "",
)
