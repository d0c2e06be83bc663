/*
 * Supplies the RoomLocal object, which DataModule.provideRoomLocal builds from the application
 * Context that contextProvider yields. get() reads the provider and then calls the static
 * provideRoomLocal. Its null check turns a null module result into a NullPointerException at
 * injection time.
 */
package com.valrato.modules.data.di;

import android.content.Context;

import com.valrato.modules.data.local.RoomLocal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideRoomLocalFactory implements Factory<RoomLocal> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvideRoomLocalFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * This class keeps no reference to what it returns, so each call runs the module method anew.
   */
  @Override
  public RoomLocal get() {
    return provideRoomLocal(contextProvider.get());
  }

  public static DataModule_ProvideRoomLocalFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvideRoomLocalFactory(contextProvider);
  }

  public static RoomLocal provideRoomLocal(Context context) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRoomLocal(context));
  }
}
