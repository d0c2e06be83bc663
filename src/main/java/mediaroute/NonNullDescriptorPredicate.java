package mediaroute;

import androidx.mediarouter.media.MediaRouteDescriptor;

import j$.util.Objects;
import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class NonNullDescriptorPredicate implements Predicate {

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object d) {
        // Casting null succeeds, so null gives false; non-descriptor values throw
        // ClassCastException instead.
        return Objects.nonNull((MediaRouteDescriptor) d);
    }
}
