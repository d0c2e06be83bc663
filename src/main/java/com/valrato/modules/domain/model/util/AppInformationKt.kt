package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.AppsInformationResponse
import com.valrato.modules.domain.model.general.Item

/**
 * shouldUpdate is set only when forceUpdate == 1; image and category are not carried over.
 */
fun AppInformation.toItem(): Item {
    return Item(
        id = this.appId,
        title = this.name,
        applicationUrl = this.upgradeFile,
        shouldUpdate = this.forceUpdate == 1,
        version = this.latestVersion,
        poster = this.thumbImage,
    )
}

fun AppsInformationResponse.toItems(): List<Item> {
    // Null data, null result and an empty list all return an empty list.
    if (data?.result.isNullOrEmpty()) return emptyList()
    return mutableListOf<Item>().apply {
        // Unlike toItem, category is copied into packageName and type is fixed to "app".
        data?.result?.forEach { appInformation ->
            add(
                Item(
                    id = appInformation.appId.orEmpty(),
                    shouldUpdate = appInformation.forceUpdate == 1,
                    version = appInformation.latestVersion.orEmpty(),
                    title = appInformation.name.orEmpty(),
                    applicationUrl = appInformation.upgradeFile.orEmpty(),
                    poster = appInformation.thumbImage.orEmpty(),
                    type = "app",
                    packageName = appInformation.category.orEmpty()
                )
            )
        }
    }
}
