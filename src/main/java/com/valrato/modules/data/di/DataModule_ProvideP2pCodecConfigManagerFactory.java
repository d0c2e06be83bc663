/*
 * Creates the P2pCodecConfigManager from the project's own SharedPreferences type (from
 * util.fplay, not the Android interface). get() pulls that object out of sharedPreferencesProvider
 * and hands it to DataModule.provideP2pCodecConfigManager. create() and the constructor only store
 * the provider, so nothing is resolved until get(). The static provider method also lets callers
 * build the manager directly from a SharedPreferences they already hold.
 */
package com.valrato.modules.data.di;

import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.codec.P2pCodecConfigManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideP2pCodecConfigManagerFactory implements Factory<P2pCodecConfigManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataModule_ProvideP2pCodecConfigManagerFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public P2pCodecConfigManager get() {
    return provideP2pCodecConfigManager(sharedPreferencesProvider.get());
  }

  public static DataModule_ProvideP2pCodecConfigManagerFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataModule_ProvideP2pCodecConfigManagerFactory(sharedPreferencesProvider);
  }

  /**
   * A null returned by the module method makes this throw a NullPointerException rather than
   * return null.
   */
  public static P2pCodecConfigManager provideP2pCodecConfigManager(
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideP2pCodecConfigManager(sharedPreferences));
  }
}
