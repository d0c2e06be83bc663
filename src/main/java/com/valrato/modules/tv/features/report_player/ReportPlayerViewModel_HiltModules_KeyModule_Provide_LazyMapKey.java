package com.valrato.modules.tv.features.report_player;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ReportPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static ReportPlayerViewModel reportPlayerViewModel;

  /**
   * This string is matched against ReportPlayerViewModel's class name, so it must change with any
   * rename or move of that class.
   */
  public static String lazyClassKeyName = "com.valrato.modules.tv.features.report_player.ReportPlayerViewModel";
}
