/*
 * Marker that installs the bindings of AppModule into the Hilt SingletonComponent at build time.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.valrato.modules.tv.di.AppModule"
)
public class _com_valrato_modules_tv_di_AppModule {
}
