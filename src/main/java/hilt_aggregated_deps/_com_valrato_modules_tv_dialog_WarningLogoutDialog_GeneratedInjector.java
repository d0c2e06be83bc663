/*
 * Lets Hilt's aggregation step add WarningLogoutDialog_GeneratedInjector to the entry points of
 * FragmentComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.valrato.modules.tv.dialog.WarningLogoutDialog_GeneratedInjector"
)
public class _com_valrato_modules_tv_dialog_WarningLogoutDialog_GeneratedInjector {
}
