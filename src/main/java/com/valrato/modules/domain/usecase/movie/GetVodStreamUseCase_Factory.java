/*
 * Creates GetVodStreamUseCase objects, which need four collaborators: a MoviesRepository, a
 * CoroutineDispatcher, the project's SharedPreferences and a VideoCodecConfigManager. The
 * constructor only stores one provider for each. get() resolves all four in that fixed order and
 * passes them to newInstance, which runs the use case constructor, and create builds the factory
 * from given providers.
 */
package com.valrato.modules.domain.usecase.movie;

import com.valrato.modules.data.repository.MoviesRepository;
import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetVodStreamUseCase_Factory implements Factory<GetVodStreamUseCase> {
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Source of the codec configuration manager; of the use case factories here, only this one takes
   * it, so stream construction also depends on it being bound.
   */
  private final Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider;

  public GetVodStreamUseCase_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.videoCodecConfigManagerProvider = videoCodecConfigManagerProvider;
  }

  @Override
  public GetVodStreamUseCase get() {
    // All four providers are resolved on every call, in the order repository, dispatcher,
    // preferences, codec manager, which must match newInstance; a failure in any provider stops
    // construction before the use case exists.
    return newInstance(moviesRepositoryProvider.get(), dispatcherProvider.get(), sharedPreferencesProvider.get(), videoCodecConfigManagerProvider.get());
  }

  /**
   * Static entry point that keeps the provider order of the constructor unchanged.
   */
  public static GetVodStreamUseCase_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VideoCodecConfigManager> videoCodecConfigManagerProvider) {
    return new GetVodStreamUseCase_Factory(moviesRepositoryProvider, dispatcherProvider, sharedPreferencesProvider, videoCodecConfigManagerProvider);
  }

  /**
   * Builds the stream use case from four ready values; each call produces a new object.
   */
  public static GetVodStreamUseCase newInstance(MoviesRepository moviesRepository,
      CoroutineDispatcher dispatcher, SharedPreferences sharedPreferences,
      VideoCodecConfigManager videoCodecConfigManager) {
    return new GetVodStreamUseCase(moviesRepository, dispatcher, sharedPreferences, videoCodecConfigManager);
  }
}
