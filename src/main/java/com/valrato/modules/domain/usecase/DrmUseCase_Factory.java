/*
 * Builds DrmUseCase objects for Dagger from seven use-case providers. Either the constructor or
 * the static create method stores the providers. Each get call pulls one instance from every
 * provider and hands them, in a fixed order, to newInstance, which calls the DrmUseCase
 * constructor. The factory keeps no instance of its own, so whether two get calls share
 * dependencies is decided only by the providers passed in.
 */
package com.valrato.modules.domain.usecase;

import com.valrato.modules.domain.usecase.movie.GetVodStreamUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelStreamUseCase;
import com.valrato.modules.domain.usecase.util.PingEndHboUseCase;
import com.valrato.modules.domain.usecase.util.PingPauseUseCase;
import com.valrato.modules.domain.usecase.util.PingPlayHboUseCase;
import com.valrato.modules.domain.usecase.util.PingPlayUseCase;
import com.valrato.modules.domain.usecase.util.RefreshTokenHboUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrmUseCase_Factory implements Factory<DrmUseCase> {
  // Each provider field is final and set once in the constructor. None is checked for null, so a
  // null provider shows up only as a NullPointerException when get runs.
  private final Provider<PingPlayUseCase> pingPlayUseCaseProvider;

  private final Provider<PingPauseUseCase> pingPauseUseCaseProvider;

  private final Provider<PingPlayHboUseCase> pingPlayHboUseCaseProvider;

  private final Provider<PingEndHboUseCase> pingEndHboUseCaseProvider;

  private final Provider<RefreshTokenHboUseCase> refreshTokenHboUseCaseProvider;

  private final Provider<GetVodStreamUseCase> getVodStreamUseCaseProvider;

  private final Provider<GetTvChannelStreamUseCase> getTvChannelStreamUseCaseProvider;

  public DrmUseCase_Factory(Provider<PingPlayUseCase> pingPlayUseCaseProvider,
      Provider<PingPauseUseCase> pingPauseUseCaseProvider,
      Provider<PingPlayHboUseCase> pingPlayHboUseCaseProvider,
      Provider<PingEndHboUseCase> pingEndHboUseCaseProvider,
      Provider<RefreshTokenHboUseCase> refreshTokenHboUseCaseProvider,
      Provider<GetVodStreamUseCase> getVodStreamUseCaseProvider,
      Provider<GetTvChannelStreamUseCase> getTvChannelStreamUseCaseProvider) {
    this.pingPlayUseCaseProvider = pingPlayUseCaseProvider;
    this.pingPauseUseCaseProvider = pingPauseUseCaseProvider;
    this.pingPlayHboUseCaseProvider = pingPlayHboUseCaseProvider;
    this.pingEndHboUseCaseProvider = pingEndHboUseCaseProvider;
    this.refreshTokenHboUseCaseProvider = refreshTokenHboUseCaseProvider;
    this.getVodStreamUseCaseProvider = getVodStreamUseCaseProvider;
    this.getTvChannelStreamUseCaseProvider = getTvChannelStreamUseCaseProvider;
  }

  @Override
  public DrmUseCase get() {
    // Providers are resolved left to right in constructor-parameter order, so if one provider
    // throws, the ones after it are never asked. The arguments must line up by position with the
    // DrmUseCase constructor.
    return newInstance(pingPlayUseCaseProvider.get(), pingPauseUseCaseProvider.get(), pingPlayHboUseCaseProvider.get(), pingEndHboUseCaseProvider.get(), refreshTokenHboUseCaseProvider.get(), getVodStreamUseCaseProvider.get(), getTvChannelStreamUseCaseProvider.get());
  }

  // Does nothing beyond calling the constructor with the same seven providers in the same order,
  // and adds no checks of its own.
  public static DrmUseCase_Factory create(Provider<PingPlayUseCase> pingPlayUseCaseProvider,
      Provider<PingPauseUseCase> pingPauseUseCaseProvider,
      Provider<PingPlayHboUseCase> pingPlayHboUseCaseProvider,
      Provider<PingEndHboUseCase> pingEndHboUseCaseProvider,
      Provider<RefreshTokenHboUseCase> refreshTokenHboUseCaseProvider,
      Provider<GetVodStreamUseCase> getVodStreamUseCaseProvider,
      Provider<GetTvChannelStreamUseCase> getTvChannelStreamUseCaseProvider) {
    return new DrmUseCase_Factory(pingPlayUseCaseProvider, pingPauseUseCaseProvider, pingPlayHboUseCaseProvider, pingEndHboUseCaseProvider, refreshTokenHboUseCaseProvider, getVodStreamUseCaseProvider, getTvChannelStreamUseCaseProvider);
  }

  // Takes already-resolved use cases rather than providers, so callers that hold instances can
  // build a DrmUseCase without going through get.
  public static DrmUseCase newInstance(PingPlayUseCase pingPlayUseCase,
      PingPauseUseCase pingPauseUseCase, PingPlayHboUseCase pingPlayHboUseCase,
      PingEndHboUseCase pingEndHboUseCase, RefreshTokenHboUseCase refreshTokenHboUseCase,
      GetVodStreamUseCase getVodStreamUseCase, GetTvChannelStreamUseCase getTvChannelStreamUseCase) {
    return new DrmUseCase(pingPlayUseCase, pingPauseUseCase, pingPlayHboUseCase, pingEndHboUseCase, refreshTokenHboUseCase, getVodStreamUseCase, getTvChannelStreamUseCase);
  }
}
