package mediaroute;

import androidx.mediarouter.media.MediaRouteDescriptor;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class RouteDescriptorMerger implements BinaryOperator {

    public BiFunction andThen(Function function) {
        return BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object oldDescriptor, Object newDescriptor) {
        // Both arguments must be MediaRouteDescriptor or ClassCastException follows; of two
        // descriptors with one id, the last one survives (as the library's MediaRouter does).
        return (MediaRouteDescriptor) newDescriptor;
    }
}
