/*
 * Hilt metadata class that installs the HiltWrapper_ClientModule bindings in SingletonComponent
 * when that component is generated.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.valrato.modules.ping_ccu.di.HiltWrapper_ClientModule"
)
public class _com_valrato_modules_ping_ccu_di_HiltWrapper_ClientModule {
}
