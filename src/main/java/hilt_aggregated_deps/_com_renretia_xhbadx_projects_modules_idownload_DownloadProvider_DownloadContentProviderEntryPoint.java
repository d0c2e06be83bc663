/*
 * Hilt aggregation marker whose annotation has the processor install
 * DownloadProvider.DownloadContentProviderEntryPoint into SingletonComponent; the class itself has
 * no members.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.renretia.xhbadx.projects.modules.idownload.DownloadProvider.DownloadContentProviderEntryPoint"
)
public class _com_renretia_xhbadx_projects_modules_idownload_DownloadProvider_DownloadContentProviderEntryPoint {
}
