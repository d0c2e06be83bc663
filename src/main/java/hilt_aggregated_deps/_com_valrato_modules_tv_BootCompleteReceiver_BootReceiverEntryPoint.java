/*
 * Declares BootCompleteReceiver.BootReceiverEntryPoint as a SingletonComponent entry point, so the
 * generated singleton component implements that interface.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.valrato.modules.tv.BootCompleteReceiver.BootReceiverEntryPoint"
)
public class _com_valrato_modules_tv_BootCompleteReceiver_BootReceiverEntryPoint {
}
