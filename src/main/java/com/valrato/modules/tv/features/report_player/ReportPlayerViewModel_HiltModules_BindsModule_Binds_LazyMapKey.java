package com.valrato.modules.tv.features.report_player;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ReportPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Must equal ReportPlayerViewModel's fully qualified name, or the lazy key will not resolve.
     */
    public static String lazyClassKeyName = "com.valrato.modules.tv.features.report_player.ReportPlayerViewModel";

    @KeepFieldType
    public static ReportPlayerViewModel keptViewModelType;
}
