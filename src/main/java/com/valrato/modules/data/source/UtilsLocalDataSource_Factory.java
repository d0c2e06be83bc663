/*
 * Dagger factory for UtilsLocalDataSource, which needs three inputs: the application Context, the
 * SharedPreferences wrapper and a RoomLocal database. get pulls one value from each stored
 * provider and hands them to newInstance, which calls the constructor. create is a static shortcut
 * for this factory's constructor.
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
public final class UtilsLocalDataSource_Factory implements Factory<UtilsLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoomLocal> roomProvider;

  public UtilsLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoomLocal> roomProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.roomProvider = roomProvider;
  }

  /**
   * Builds a new UtilsLocalDataSource on every call. It reads the providers in the order context,
   * preferences, room, which matches newInstance's parameters.
   */
  @Override
  public UtilsLocalDataSource get() {
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), roomProvider.get());
  }

  public static UtilsLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<RoomLocal> roomProvider) {
    return new UtilsLocalDataSource_Factory(contextProvider, sharedPreferencesProvider, roomProvider);
  }

  /**
   * Usable directly with resolved values, bypassing the providers.
   */
  public static UtilsLocalDataSource newInstance(Context context,
      SharedPreferences sharedPreferences, RoomLocal room) {
    return new UtilsLocalDataSource(context, sharedPreferences, room);
  }
}
