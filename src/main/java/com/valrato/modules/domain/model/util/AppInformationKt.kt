/*
 * Builds generic Item entries from app metadata, either one AppInformation at a time or every
 * entry of a response list.
 */
package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.AppsInformationResponse
import com.valrato.modules.domain.model.general.Item

/**
 * forceUpdate is true only when the flag equals 1, so 0 or 2 give false, and image and category
 * are not carried over.
 */
fun AppInformation.toItem(): Item {
    return Item(
        id = this.appId,
        titleVie = this.name,
        appUpgradeFile = this.upgradeFile,
        forceUpdate = this.forceUpdate == 1,
        appUpgradeVersion = this.latestVersion,
        horizontalImage = this.thumbImage,
    )
}

/**
 * Each string field goes through orEmpty, so a null becomes an empty string.
 */
fun AppsInformationResponse.toItems(): List<Item> {
    // A null data, a null result or an empty list returns an empty list before any Item is built.
    if (data?.result.isNullOrEmpty()) return emptyList()
    // Items keep the response order, and any flag other than 1 gives forceUpdate false.
    return mutableListOf<Item>().apply {
        // Unlike toItem, category is copied into category and type is fixed to "app".
        data?.result?.forEach { appInformation ->
            add(
                Item(
                    id = appInformation.appId.orEmpty(),
                    forceUpdate = appInformation.forceUpdate == 1,
                    appUpgradeVersion = appInformation.latestVersion.orEmpty(),
                    titleVie = appInformation.name.orEmpty(),
                    appUpgradeFile = appInformation.upgradeFile.orEmpty(),
                    horizontalImage = appInformation.thumbImage.orEmpty(),
                    type = "app",
                    category = appInformation.category.orEmpty()
                )
            )
        }
    }
}
