/*
 * Supplies GetTvScheduleStreamUseCase objects with the same three dependencies as the channel
 * stream factory: a TvRepository, the project's SharedPreferences type and a
 * VideoCodecConfigManager. Each get call resolves the three stored providers in order and hands
 * them to newInstance, which invokes the use case constructor. The factory keeps no state beyond
 * the providers.
 */
package com.valrato.modules.domain.usecase.tv;

import com.valrato.modules.data.repository.TvRepository;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetTvScheduleStreamUseCase_Factory implements Factory<GetTvScheduleStreamUseCase> {
  private final Provider<TvRepository> tvRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Queried on every get call, so a provider that returns a new manager each time gives each use
  // case its own manager.
  private final Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider;

  public GetTvScheduleStreamUseCase_Factory(Provider<TvRepository> tvRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider) {
    this.tvRepositoryProvider = tvRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.videoCodecConfigManagerProvider = videoCodecConfigManagerProvider;
  }

  // Arguments are evaluated left to right, so if the TvRepository provider throws, the other two
  // providers are never queried.
  @Override
  public GetTvScheduleStreamUseCase get() {
    return newInstance(tvRepositoryProvider.get(), sharedPreferencesProvider.get(), videoCodecConfigManagerProvider.get());
  }

  public static GetTvScheduleStreamUseCase_Factory create(
      Provider<TvRepository> tvRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider) {
    return new GetTvScheduleStreamUseCase_Factory(tvRepositoryProvider, sharedPreferencesProvider, videoCodecConfigManagerProvider);
  }

  // Takes dependencies that are already built and does no null checks before calling the
  // constructor.
  public static GetTvScheduleStreamUseCase newInstance(TvRepository tvRepository,
      SharedPreferences sharedPreferences, VideoCodecConfigManager videoCodecConfigManager) {
    return new GetTvScheduleStreamUseCase(tvRepository, sharedPreferences, videoCodecConfigManager);
  }
}
