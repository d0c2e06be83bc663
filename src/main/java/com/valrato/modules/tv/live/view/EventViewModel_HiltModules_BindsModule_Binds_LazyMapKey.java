/*
 * Pairs the full class name used as BindsModule's lazy map key with a field typed EventViewModel,
 * so shrinking keeps that class. The string must equal the class's full name.
 */
package com.valrato.modules.tv.live.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EventViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  public static EventViewModel keptEventViewModel;

  public static String lazyClassKeyName = "com.valrato.modules.tv.live.view.EventViewModel";
}
