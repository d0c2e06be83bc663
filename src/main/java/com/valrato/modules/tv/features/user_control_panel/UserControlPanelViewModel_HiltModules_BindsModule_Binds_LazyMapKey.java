/*
 * Keeps the BindsModule map key as a class-name string and pins UserControlPanelViewModel with a
 * typed field.
 */
package com.valrato.modules.tv.features.user_control_panel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class UserControlPanelViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match the fully qualified name of UserControlPanelViewModel for the lazy class key lookup
   * to succeed.
   */
  public static String lazyClassKeyName = "com.valrato.modules.tv.features.user_control_panel.UserControlPanelViewModel";

  @KeepFieldType
  public static UserControlPanelViewModel typeKeeper;
}
