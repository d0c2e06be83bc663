package mediaroute;

import androidx.mediarouter.media.b_2;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class ValidDescriptorPredicate implements Predicate {

    /**
     * Composition defaults come from the shared Predicate helpers, keeping standard and/negate/or
     * behaviour.
     */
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
        // Any argument not castable to b_2.d_2 throws ClassCastException before b_2.c runs.
        return b_2.c((b_2.d_2) d);
    }
}
