/*
 * Carries only an AggregatedDeps annotation that makes Hilt install DownloadWorker_HiltModule in
 * the application-wide SingletonComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.renretia.xhbadx.projects.modules.idownload.DownloadWorker_HiltModule"
)
public class _com_renretia_xhbadx_projects_modules_idownload_DownloadWorker_HiltModule {
}
