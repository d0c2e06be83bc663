/*
 * Builds NotificationRoomsFirestore from four providers: an Android Context, the app's
 * SharedPreferences, a NotificationFirestore and a NotificationMqttFireStore. get pulls one value
 * from each provider and passes them to newInstance, which calls the constructor in that same
 * order. Each get makes a new object; the Singleton scope noted on the class is applied by the
 * component that holds this factory.
 */
package com.valrato.modules.tv.features.notification;

import android.content.Context;

import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NotificationRoomsFirestore_Factory implements Factory<NotificationRoomsFirestore> {
    /**
     * Fields are declared in a different order from the constructor parameters; only the
     * constructor order matters to callers.
     */
    public final Provider<Context> contextProvider;
    public final Provider<NotificationFirestore> notificationFirestoreProvider;
    public final Provider<NotificationMqttFireStore> notificationMqttFireStoreProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Arguments go context, shared preferences, Firestore helper, MQTT helper; swapping the two
     * Provider<NotificationFirestore>-like arguments would not compile, but callers must still
     * follow this order.
     */
    public NotificationRoomsFirestore_Factory(Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<NotificationFirestore> notificationFirestoreProvider,
            Provider<NotificationMqttFireStore> notificationMqttFireStoreProvider) {
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.notificationFirestoreProvider = notificationFirestoreProvider;
        this.notificationMqttFireStoreProvider = notificationMqttFireStoreProvider;
    }

    @Override
    public NotificationRoomsFirestore get() {
        // Every provider is read exactly once per call, in constructor order.
        return newInstance(this.contextProvider.get(), this.sharedPreferencesProvider.get(),
                this.notificationFirestoreProvider.get(), this.notificationMqttFireStoreProvider.get());
    }

    public static NotificationRoomsFirestore_Factory create(Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<NotificationFirestore> notificationFirestoreProvider,
            Provider<NotificationMqttFireStore> notificationMqttFireStoreProvider) {
        return new NotificationRoomsFirestore_Factory(contextProvider, sharedPreferencesProvider,
                notificationFirestoreProvider, notificationMqttFireStoreProvider);
    }

    /**
     * Lets callers build the object with ready values, bypassing the providers entirely.
     */
    public static NotificationRoomsFirestore newInstance(Context context, SharedPreferences sharedPreferences,
            NotificationFirestore notificationFirestore, NotificationMqttFireStore notificationMqttFireStore) {
        return new NotificationRoomsFirestore(context, sharedPreferences, notificationFirestore,
                notificationMqttFireStore);
    }
}
