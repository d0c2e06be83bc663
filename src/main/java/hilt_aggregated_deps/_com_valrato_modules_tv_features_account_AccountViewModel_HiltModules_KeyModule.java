/*
 * Installs AccountViewModel_HiltModules.KeyModule in ActivityRetainedComponent, not in
 * ViewModelComponent, as the annotation states; Hilt reads this marker when it generates the
 * components.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.valrato.modules.tv.features.account.AccountViewModel_HiltModules.KeyModule"
)
public class _com_valrato_modules_tv_features_account_AccountViewModel_HiltModules_KeyModule {
}
