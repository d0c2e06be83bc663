/*
 * Hilt metadata that places BuyPackageRemindDialog_GeneratedInjector on FragmentComponent; the
 * class has no code of its own.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.valrato.modules.tv.buy_package.BuyPackageRemindDialog_GeneratedInjector"
)
public class _com_valrato_modules_tv_buy_package_BuyPackageRemindDialog_GeneratedInjector {
}
