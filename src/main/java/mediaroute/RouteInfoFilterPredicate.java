package mediaroute;

import android.media.MediaRoute2Info;

import java.util.function.Predicate;

public final class RouteInfoFilterPredicate implements Predicate {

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
        // Non-MediaRoute2Info arguments throw ClassCastException; system routes are not
        // published by a provider (the library's MediaRoute2Provider rule).
        return !((MediaRoute2Info) info).isSystemRoute();
    }
}
