package app.holder;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

/**
 * Immutable type used to store values possibly containing nullability.
 *
 */
public final class NullableHolder {

    //region Public properties
    @Nullable
    @JvmField
    public final Object value;
    //endregion

    //region Constructor
    public NullableHolder(@Nullable Object value) {
        // Null is accepted and stored as is; the value never changes afterwards.
        this.value = value;
    }
    //endregion
}
