/*
 * Fragment-component entry point declaring the method Hilt_NotificationDialog.inject calls on the
 * cast component to fill NotificationDialog's fields.
 */
package com.valrato.modules.tv.features.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NotificationDialog.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface NotificationDialog_GeneratedInjector {
    void injectNotificationDialog(NotificationDialog notificationDialog);
}
