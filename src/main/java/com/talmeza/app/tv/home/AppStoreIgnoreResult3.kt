/*
 * Two-argument callback that ignores both its id and its non-null name.
 */
package com.talmeza.app.tv.home

object AppStoreIgnoreResult3 : (String, String) -> Unit {
    override fun invoke(appStoreId: String, appStoreName: String) {}
}
