/*
 * Registers InputRegionDialog_GeneratedInjector with FragmentComponent, so Hilt's generated
 * fragment component implements that injector interface.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.valrato.modules.tv.dialog.InputRegionDialog_GeneratedInjector"
)
public class _com_valrato_modules_tv_dialog_InputRegionDialog_GeneratedInjector {
}
