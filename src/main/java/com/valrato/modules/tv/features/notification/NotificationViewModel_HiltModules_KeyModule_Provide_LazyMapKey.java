/*
 * Stores NotificationViewModel's fully qualified class name as a string, next to a static field of
 * that type, as the lazy map key for its key-module entry.
 */
package com.valrato.modules.tv.features.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  public static NotificationViewModel notificationViewModel;

  public static String lazyClassKeyName = "com.valrato.modules.tv.features.notification.NotificationViewModel";
}
