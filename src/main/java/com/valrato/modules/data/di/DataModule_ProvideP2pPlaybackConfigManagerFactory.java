/*
 * Turns the stored SharedPreferences provider into a P2pPlaybackConfigManager. get() resolves the
 * provider and passes the result to the static provideP2pPlaybackConfigManager, which calls
 * DataModule.provideP2pPlaybackConfigManager and checks the result for null. The provider is read
 * lazily, so building this factory does not create SharedPreferences.
 */
package com.valrato.modules.data.di;

import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.codec.P2pPlaybackConfigManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideP2pPlaybackConfigManagerFactory implements Factory<P2pPlaybackConfigManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataModule_ProvideP2pPlaybackConfigManagerFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Each call resolves the provider and invokes the module again, so two calls can yield two
   * managers unless the provider or the module reuses objects.
   */
  @Override
  public P2pPlaybackConfigManager get() {
    return provideP2pPlaybackConfigManager(sharedPreferencesProvider.get());
  }

  public static DataModule_ProvideP2pPlaybackConfigManagerFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataModule_ProvideP2pPlaybackConfigManagerFactory(sharedPreferencesProvider);
  }

  public static P2pPlaybackConfigManager provideP2pPlaybackConfigManager(
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideP2pPlaybackConfigManager(sharedPreferences));
  }
}
