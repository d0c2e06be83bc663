package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Lets SingletonComponent inject AndroidTvApplication; without it injection fails at runtime.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "net.renretia.ottbox.AndroidTvApplication_GeneratedInjector"
)
public class _net_renretia_ottbox_AndroidTvApplication_GeneratedInjector {
}
