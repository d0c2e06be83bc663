/*
 * Converts a remote version response into an AppVersion, with null fields becoming empty strings.
 */
package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.AppVersionResponse

fun AppVersionResponse.toAppVersion(): AppVersion {
    return AppVersion(
        googlePlayLink = googleStoreLink.orEmpty(),
        versionCode = version.orEmpty()
    )
}
