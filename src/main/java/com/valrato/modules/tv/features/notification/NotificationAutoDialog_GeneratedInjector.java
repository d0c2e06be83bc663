/*
 * Fragment-component entry point that declares the injection method
 * Hilt_NotificationAutoDialog.inject reaches by casting the component, filling
 * NotificationAutoDialog's fields.
 */
package com.valrato.modules.tv.features.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NotificationAutoDialog.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface NotificationAutoDialog_GeneratedInjector {
    void injectNotificationAutoDialog(NotificationAutoDialog notificationAutoDialog);
}
