package mediaroute;

import android.media.MediaRoute2Info;

import androidx.mediarouter.media.a_2;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class RouteInfoFilterPredicate implements Predicate {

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
        // Non-MediaRoute2Info arguments throw ClassCastException; the decision itself is left to
        // a_2.d.
        return a_2.d((MediaRoute2Info) info);
    }
}
