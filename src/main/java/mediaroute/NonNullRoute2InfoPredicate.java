package mediaroute;

import android.media.MediaRoute2Info;

import j$.util.Objects;
import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class NonNullRoute2InfoPredicate implements Predicate {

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
    public final boolean test(Object info) {
        // Casting null succeeds, so null yields false; other non-MediaRoute2Info values throw
        // ClassCastException.
        return Objects.nonNull((MediaRoute2Info) info);
    }
}
