/*
 * Provides the VideoCodecConfigManager, which DataModule.provideVideoCodecConfigManager builds
 * from the project's SharedPreferences type. The factory holds only a provider for that
 * dependency: get() resolves it, and the static provideVideoCodecConfigManager forwards it to the
 * module and checks the result for null. It has the same shape as the P2P codec and playback
 * manager factories, which take the same single input.
 */
package com.valrato.modules.data.di;

import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideVideoCodecConfigManagerFactory implements Factory<VideoCodecConfigManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataModule_ProvideVideoCodecConfigManagerFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public VideoCodecConfigManager get() {
    return provideVideoCodecConfigManager(sharedPreferencesProvider.get());
  }

  public static DataModule_ProvideVideoCodecConfigManagerFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataModule_ProvideVideoCodecConfigManagerFactory(sharedPreferencesProvider);
  }

  /**
   * Can be called directly with an existing SharedPreferences, skipping the provider.
   */
  public static VideoCodecConfigManager provideVideoCodecConfigManager(
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideVideoCodecConfigManager(sharedPreferences));
  }
}
