/*
 * Installs AccountViewModel_HiltModules.BindsModule in ViewModelComponent, the Hilt component
 * scoped to a ViewModel, using build-time annotation metadata only.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.valrato.modules.tv.features.account.AccountViewModel_HiltModules.BindsModule"
)
public class _com_valrato_modules_tv_features_account_AccountViewModel_HiltModules_BindsModule {
}
