/*
 * Applies the same non-null check to MediaRoute2Info: test returns false only for null, and a
 * non-null argument of any other class throws ClassCastException at the cast. The combinators
 * simply call the Predicate defaults.
 */
package mediaroute;

import android.media.MediaRoute2Info;

import java.util.Objects;

import java.util.function.Predicate;

public final class NonNullRoute2InfoPredicate implements Predicate {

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
    public final boolean test(Object info) {
        return Objects.nonNull((MediaRoute2Info) info);
    }
}
