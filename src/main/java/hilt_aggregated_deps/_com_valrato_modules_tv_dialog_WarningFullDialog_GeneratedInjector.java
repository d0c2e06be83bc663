/*
 * Metadata telling Hilt that FragmentComponent must expose WarningFullDialog_GeneratedInjector;
 * the class body holds nothing to run.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.valrato.modules.tv.dialog.WarningFullDialog_GeneratedInjector"
)
public class _com_valrato_modules_tv_dialog_WarningFullDialog_GeneratedInjector {
}
