/*
 * Registers RepositoryModule with SingletonComponent through Hilt's AggregatedDeps metadata; there
 * is no runtime code here.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.valrato.modules.data.di.RepositoryModule"
)
public class _com_valrato_modules_data_di_RepositoryModule {
}
