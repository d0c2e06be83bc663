package com.valrato.modules.tv.features.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point for injecting NotificationTvPromotionAutoDialog.
 */
@OriginatingElement(topLevelClass = NotificationTvPromotionAutoDialog.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface NotificationTvPromotionAutoDialog_GeneratedInjector {
    // Fills the given dialog's injected fields.
    void injectNotificationTvPromotionAutoDialog(NotificationTvPromotionAutoDialog notificationTvPromotionAutoDialog);
}
