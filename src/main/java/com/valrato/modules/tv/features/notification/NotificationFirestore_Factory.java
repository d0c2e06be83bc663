/*
 * Builds NotificationFirestore through its no-argument constructor; the factory holds no state, so
 * create always returns the single instance kept in InstanceHolder.
 */
package com.valrato.modules.tv.features.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NotificationFirestore_Factory implements Factory<NotificationFirestore> {

    public static final class InstanceHolder {
        public static final NotificationFirestore_Factory INSTANCE = new NotificationFirestore_Factory();
    }

    @Override
    public NotificationFirestore get() {
        // A new object on each get; the Singleton scope recorded above is applied by the
        // component, not by this factory.
        return newInstance();
    }

    public static NotificationFirestore_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NotificationFirestore newInstance() {
        return new NotificationFirestore();
    }
}
