/*
 * Maps a live or VOD DRM key, even a null one, to DrmKey with empty strings for missing fields;
 * Java sees these as DrmKeyKt statics.
 */
@file:JvmName("DrmKeyKt")

package com.valrato.modules.domain.model.drm

import com.valrato.modules.data.model.drm.DrmKeyLive
import com.valrato.modules.data.model.drm.DrmKeyVod


fun DrmKeyLive?.toDrmKey(): DrmKey = DrmKey(this?.id ?: "", this?.key ?: "")

fun DrmKeyVod?.toDrmKey(): DrmKey = DrmKey(this?.id ?: "", this?.key ?: "")
