package com.valrato.modules.domain.model.drm;

import com.valrato.modules.data.model.drm.DrmKeyLive;
import com.valrato.modules.data.model.drm.DrmKeyVod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Maps nullable DRM key models to a DrmKey that is never null.
 */
public final class DrmKeyKt {
    /**
     * A null input, or a null id or key, becomes an empty string. For example, id "a" with key
     * null gives DrmKey("a", "").
     */
    @NotNull
    public static final DrmKey toDrmKey(@Nullable DrmKeyLive drmKeyLive) {
        String id;
        String key;
        String resultId = "";
        if (drmKeyLive != null && (id = drmKeyLive.getId()) != null) {
            resultId = id;
        }

        String resultKey = "";
        if (drmKeyLive != null && (key = drmKeyLive.getKey()) != null) {
            resultKey = key;
        }

        return new DrmKey(resultId, resultKey);
    }

    /**
     * Uses the same null handling as the live variant.
     */
    @NotNull
    public static final DrmKey toDrmKey(@Nullable DrmKeyVod drmKeyVod) {
        String id;
        String key;
        String resultId = "";
        if (drmKeyVod != null && (id = drmKeyVod.getId()) != null) {
            resultId = id;
        }

        String resultKey = "";
        if (drmKeyVod != null && (key = drmKeyVod.getKey()) != null) {
            resultKey = key;
        }

        return new DrmKey(resultId, resultKey);
    }
}
