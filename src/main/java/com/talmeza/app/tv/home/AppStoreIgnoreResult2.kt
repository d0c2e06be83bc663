/*
 * Two-argument callback that ignores both the id and the nullable name.
 */
package com.talmeza.app.tv.home

object AppStoreIgnoreResult2 : (String, String?) -> Unit {
    override fun invoke(appStoreId: String, appStoreName: String?) {}
}
