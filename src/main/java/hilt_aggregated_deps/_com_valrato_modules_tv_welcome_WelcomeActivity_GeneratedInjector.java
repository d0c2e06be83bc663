package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Lets ActivityComponent inject WelcomeActivity; without it injection fails at runtime.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.valrato.modules.tv.welcome.WelcomeActivity_GeneratedInjector"
)
public class _com_valrato_modules_tv_welcome_WelcomeActivity_GeneratedInjector {
}
