/*
 * Adds ConfirmPasswordDialog_GeneratedInjector to the entry points of FragmentComponent; Hilt's
 * processor reads this annotation when it assembles the components.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.valrato.modules.tv.dialog.ConfirmPasswordDialog_GeneratedInjector"
)
public class _com_valrato_modules_tv_dialog_ConfirmPasswordDialog_GeneratedInjector {
}
