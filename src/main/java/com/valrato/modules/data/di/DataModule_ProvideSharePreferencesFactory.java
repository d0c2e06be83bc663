/*
 * Builds the project's own SharedPreferences wrapper from the application Context and a Platform,
 * by handing both to DataModule.provideSharePreferences. get() resolves contextProvider before
 * platformProvider and passes both to the static provideSharePreferences, and the result is
 * checked for null. Several other factories in this package take this SharedPreferences type as
 * their input.
 */
package com.valrato.modules.data.di;

import android.content.Context;

import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideSharePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<Platform> platformProvider;

  public DataModule_ProvideSharePreferencesFactory(Provider<Context> contextProvider,
      Provider<Platform> platformProvider) {
    this.contextProvider = contextProvider;
    this.platformProvider = platformProvider;
  }

  /**
   * Nothing is cached, so each call asks both providers again and may create a new
   * SharedPreferences.
   */
  @Override
  public SharedPreferences get() {
    return provideSharePreferences(contextProvider.get(), platformProvider.get());
  }

  public static DataModule_ProvideSharePreferencesFactory create(
      Provider<Context> contextProvider, Provider<Platform> platformProvider) {
    return new DataModule_ProvideSharePreferencesFactory(contextProvider, platformProvider);
  }

  public static SharedPreferences provideSharePreferences(Context context, Platform platform) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSharePreferences(context, platform));
  }
}
