package mediaroute;

import androidx.mediarouter.media.MediaRouteDescriptor;

import java.util.function.Predicate;

public final class ValidDescriptorPredicate implements Predicate {

    /**
     * Composition defaults come from the shared Predicate helpers, keeping standard and/negate/or
     * behaviour.
     */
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
        // Any argument not castable to MediaRouteDescriptor throws ClassCastException; a descriptor
        // is valid with an id, a name and no null control filter (the library's own rule).
        return ((MediaRouteDescriptor) descriptor).isValid();
    }
}
