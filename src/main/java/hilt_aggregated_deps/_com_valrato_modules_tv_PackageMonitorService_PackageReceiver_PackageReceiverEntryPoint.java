/*
 * Hilt marker that makes the generated SingletonComponent implement
 * PackageMonitorService.PackageReceiver.PackageReceiverEntryPoint, so that nested entry point can
 * be obtained from the application component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.valrato.modules.tv.PackageMonitorService.PackageReceiver.PackageReceiverEntryPoint"
)
public class _com_valrato_modules_tv_PackageMonitorService_PackageReceiver_PackageReceiverEntryPoint {
}
