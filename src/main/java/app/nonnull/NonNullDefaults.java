package app.nonnull;

import com.google.android.exoplayer2.util.NonNullApi;

/**
 * Marker type carrying the non-null default annotation.
 */
@NonNullApi
public interface NonNullDefaults {
}
