/*
 * Holds the class-name string used as the lazy map key and a field of the view-model type, so
 * shrinkers keep the class and rename the string with it.
 */
package com.valrato.modules.tv.features.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.valrato.modules.tv.features.notification.NotificationViewModel";

    @KeepFieldType
    public static NotificationViewModel keptViewModelType;
}
