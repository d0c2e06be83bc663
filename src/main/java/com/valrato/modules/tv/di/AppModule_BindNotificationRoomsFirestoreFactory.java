/*
 * Supplies NotificationRoomsFirestore to the Dagger graph. It pulls an application Context,
 * SharedPreferences, NotificationFirestore and NotificationMqttFireStore from four providers and
 * passes them to AppModule.INSTANCE.bindNotificationRoomsFirestore. The constructor only stores
 * the providers, so nothing is resolved until get() runs. Each get() resolves all four inputs and
 * runs the module method again. This class keeps no instance between calls, so any singleton reuse
 * depends on whatever holds the factory.
 */
package com.valrato.modules.tv.di;

import android.content.Context;

import com.valrato.modules.tv.features.notification.NotificationFirestore;
import com.valrato.modules.tv.features.notification.NotificationMqttFireStore;
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata records Singleton. The qualifier metadata marks the Context input as the
 * application context, not an activity context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_BindNotificationRoomsFirestoreFactory implements Factory<NotificationRoomsFirestore> {
  public final Provider<Context> appContextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NotificationFirestore> notificationFirestoreProvider;

  public final Provider<NotificationMqttFireStore> notificationMqttFireStoreProvider;

  public AppModule_BindNotificationRoomsFirestoreFactory(Provider<Context> appContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationFirestore> notificationFirestoreProvider,
      Provider<NotificationMqttFireStore> notificationMqttFireStoreProvider) {
    this.appContextProvider = appContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationFirestoreProvider = notificationFirestoreProvider;
    this.notificationMqttFireStoreProvider = notificationMqttFireStoreProvider;
  }

  @Override
  public NotificationRoomsFirestore get() {
    // Java evaluates arguments left to right, so the Context provider is asked first and the MQTT
    // store last. A provider that throws stops the call before the module method runs.
    return bindNotificationRoomsFirestore(appContextProvider.get(), sharedPreferencesProvider.get(), notificationFirestoreProvider.get(), notificationMqttFireStoreProvider.get());
  }

  public static AppModule_BindNotificationRoomsFirestoreFactory create(
      Provider<Context> appContextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationFirestore> notificationFirestoreProvider,
      Provider<NotificationMqttFireStore> notificationMqttFireStoreProvider) {
    return new AppModule_BindNotificationRoomsFirestoreFactory(appContextProvider, sharedPreferencesProvider, notificationFirestoreProvider, notificationMqttFireStoreProvider);
  }

  public static NotificationRoomsFirestore bindNotificationRoomsFirestore(Context appContext,
      SharedPreferences sharedPreferences, NotificationFirestore notificationFirestore,
      NotificationMqttFireStore notificationMqttFireStore) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // static method never hands back null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindNotificationRoomsFirestore(appContext, sharedPreferences, notificationFirestore, notificationMqttFireStore));
  }
}
