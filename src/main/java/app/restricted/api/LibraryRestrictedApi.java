package app.restricted.api;

import androidx.annotation.RestrictTo;

/**
 * A restricted API that is meant to be used within the library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LibraryRestrictedApi {
}
