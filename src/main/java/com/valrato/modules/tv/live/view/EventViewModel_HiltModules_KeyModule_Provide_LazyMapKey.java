/*
 * Does the same job as the BindsModule key holder, but for KeyModule's binding. The string and the
 * EventViewModel-typed field must name the key set's class.
 */
package com.valrato.modules.tv.live.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EventViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static EventViewModel keptEventViewModel;

  public static String lazyClassKeyName = "com.valrato.modules.tv.live.view.EventViewModel";
}
