/*
 * Raw Predicate that casts its argument to MediaRouteDescriptor and tests it for non-null. A null
 * argument passes the cast and gives false, while a non-null object of another type throws
 * ClassCastException. The and, negate and or methods only delegate to the interface defaults.
 */
package mediaroute;

import androidx.mediarouter.media.MediaRouteDescriptor;

import java.util.Objects;

import java.util.function.Predicate;

public final class NonNullDescriptorPredicate implements Predicate {

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object descriptor) {
        return Objects.nonNull((MediaRouteDescriptor) descriptor);
    }
}
