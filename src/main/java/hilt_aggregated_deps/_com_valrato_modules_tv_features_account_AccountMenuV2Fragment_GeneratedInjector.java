/*
 * Registers AccountMenuV2Fragment_GeneratedInjector as a FragmentComponent entry point, which
 * gives Hilt what it needs to build the injector for that fragment.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.valrato.modules.tv.features.account.AccountMenuV2Fragment_GeneratedInjector"
)
public class _com_valrato_modules_tv_features_account_AccountMenuV2Fragment_GeneratedInjector {
}
