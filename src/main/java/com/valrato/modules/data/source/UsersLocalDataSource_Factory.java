/*
 * Dagger factory for UsersLocalDataSource, combining a Context, the shared preferences wrapper and
 * the Room local store. create captures the three providers, and they are resolved only inside
 * get. get then calls newInstance so that the constructor is invoked in one place. Each get call
 * returns a new object, and the factory keeps no instance.
 */
package com.valrato.modules.data.source;

import android.content.Context;

import com.valrato.modules.data.local.RoomLocal;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UsersLocalDataSource_Factory implements Factory<UsersLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoomLocal> roomProvider;

  public UsersLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoomLocal> roomProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.roomProvider = roomProvider;
  }

  @Override
  public UsersLocalDataSource get() {
    // Dependencies are resolved in the order Context, shared preferences, Room, matching the
    // constructor's parameters.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), roomProvider.get());
  }

  public static UsersLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoomLocal> roomProvider) {
    return new UsersLocalDataSource_Factory(contextProvider, sharedPreferencesProvider, roomProvider);
  }

  // Static path for callers that already hold the three dependencies.
  public static UsersLocalDataSource newInstance(Context context,
      SharedPreferences sharedPreferences, RoomLocal room) {
    return new UsersLocalDataSource(context, sharedPreferences, room);
  }
}
