package mediaroute;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.b_2;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class RouteDescriptorMerger implements BinaryOperator {

    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object oldDescriptor, Object newDescriptor) {
        // Both arguments must be MediaRouteDescriptor or ClassCastException follows; argument
        // order passes through unchanged.
        return b_2.b((MediaRouteDescriptor) oldDescriptor, (MediaRouteDescriptor) newDescriptor);
    }
}
