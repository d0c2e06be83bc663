/*
 * Inserts a DRM key for the current VOD and bitrate, and does nothing when the key id or content
 * is null.
 */
package com.valrato.modules.tv.vod

internal class DrmKeyInserter(
    private val fragment: VodDetailFragment,
    private val keyId: String?,
    private val content: ByteArray?
) {
    suspend fun insert() {
        fragment.viewModel.drmHelper.insertDrmKeyVod(fragment.currentVodId, keyId ?: return, fragment.userProfile.getBitrateId(), content ?: return)
    }
}
