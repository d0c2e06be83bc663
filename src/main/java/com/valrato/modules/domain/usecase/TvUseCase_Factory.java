/*
 * Supplies TvUseCase instances to Dagger by pulling eight use cases from their providers and
 * handing them to the TvUseCase constructor. create wraps the eight providers in a factory. get
 * resolves each provider once per call and delegates to newInstance, which makes the constructor
 * call. Because the factory holds Provider references rather than instances, no use case is built
 * until a TvUseCase is requested. The factory keeps no result, so every get call constructs a
 * fresh TvUseCase.
 */
package com.valrato.modules.domain.usecase;

import com.valrato.modules.domain.usecase.tv.GetDetailEventUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelDetailUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelFollowUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelRecommendationUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelStreamUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvChannelUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvScheduleStreamUseCase;
import com.valrato.modules.domain.usecase.tv.GetTvScheduleUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier value is recorded, so Dagger treats this binding as unscoped and
 * unqualified. The warning suppressions allow raw Provider types and Kotlin internal access.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TvUseCase_Factory implements Factory<TvUseCase> {
  // The fields keep the providers in the same order as TvUseCase's constructor parameters, and get
  // relies on that order when it calls newInstance.
  private final Provider<GetTvChannelStreamUseCase> getTvChannelStreamUseCaseProvider;

  private final Provider<GetTvChannelUseCase> getTvChannelUseCaseProvider;

  private final Provider<GetTvChannelDetailUseCase> getTvChannelDetailUseCaseProvider;

  private final Provider<GetTvScheduleUseCase> getTvScheduleUseCaseProvider;

  private final Provider<GetTvScheduleStreamUseCase> getTvScheduleStreamUseCaseProvider;

  private final Provider<GetTvChannelFollowUseCase> getTvChannelFollowUseCaseProvider;

  private final Provider<GetDetailEventUseCase> getDetailEventUseCaseProvider;

  private final Provider<GetTvChannelRecommendationUseCase> getTvChannelRecommendationUseCaseProvider;

  // Stores each provider as given without calling it, so constructing the factory triggers no work
  // in any of the TV use cases.
  public TvUseCase_Factory(Provider<GetTvChannelStreamUseCase> getTvChannelStreamUseCaseProvider,
      Provider<GetTvChannelUseCase> getTvChannelUseCaseProvider,
      Provider<GetTvChannelDetailUseCase> getTvChannelDetailUseCaseProvider,
      Provider<GetTvScheduleUseCase> getTvScheduleUseCaseProvider,
      Provider<GetTvScheduleStreamUseCase> getTvScheduleStreamUseCaseProvider,
      Provider<GetTvChannelFollowUseCase> getTvChannelFollowUseCaseProvider,
      Provider<GetDetailEventUseCase> getDetailEventUseCaseProvider,
      Provider<GetTvChannelRecommendationUseCase> getTvChannelRecommendationUseCaseProvider) {
    this.getTvChannelStreamUseCaseProvider = getTvChannelStreamUseCaseProvider;
    this.getTvChannelUseCaseProvider = getTvChannelUseCaseProvider;
    this.getTvChannelDetailUseCaseProvider = getTvChannelDetailUseCaseProvider;
    this.getTvScheduleUseCaseProvider = getTvScheduleUseCaseProvider;
    this.getTvScheduleStreamUseCaseProvider = getTvScheduleStreamUseCaseProvider;
    this.getTvChannelFollowUseCaseProvider = getTvChannelFollowUseCaseProvider;
    this.getDetailEventUseCaseProvider = getDetailEventUseCaseProvider;
    this.getTvChannelRecommendationUseCaseProvider = getTvChannelRecommendationUseCaseProvider;
  }

  @Override
  public TvUseCase get() {
    // Calls the eight providers left to right, from the channel stream provider to the
    // recommendation provider. Whether each returns a shared or a new instance depends on how that
    // use case is bound, not on this factory. An exception from any provider aborts the call and
    // no TvUseCase is built.
    return newInstance(getTvChannelStreamUseCaseProvider.get(), getTvChannelUseCaseProvider.get(), getTvChannelDetailUseCaseProvider.get(), getTvScheduleUseCaseProvider.get(), getTvScheduleStreamUseCaseProvider.get(), getTvChannelFollowUseCaseProvider.get(), getDetailEventUseCaseProvider.get(), getTvChannelRecommendationUseCaseProvider.get());
  }

  public static TvUseCase_Factory create(
      Provider<GetTvChannelStreamUseCase> getTvChannelStreamUseCaseProvider,
      Provider<GetTvChannelUseCase> getTvChannelUseCaseProvider,
      Provider<GetTvChannelDetailUseCase> getTvChannelDetailUseCaseProvider,
      Provider<GetTvScheduleUseCase> getTvScheduleUseCaseProvider,
      Provider<GetTvScheduleStreamUseCase> getTvScheduleStreamUseCaseProvider,
      Provider<GetTvChannelFollowUseCase> getTvChannelFollowUseCaseProvider,
      Provider<GetDetailEventUseCase> getDetailEventUseCaseProvider,
      Provider<GetTvChannelRecommendationUseCase> getTvChannelRecommendationUseCaseProvider) {
    // Static entry point equivalent to the constructor. It takes the eight providers in the same
    // positional order and returns a new factory on every call.
    return new TvUseCase_Factory(getTvChannelStreamUseCaseProvider, getTvChannelUseCaseProvider, getTvChannelDetailUseCaseProvider, getTvScheduleUseCaseProvider, getTvScheduleStreamUseCaseProvider, getTvChannelFollowUseCaseProvider, getDetailEventUseCaseProvider, getTvChannelRecommendationUseCaseProvider);
  }

  public static TvUseCase newInstance(GetTvChannelStreamUseCase getTvChannelStreamUseCase,
      GetTvChannelUseCase getTvChannelUseCase, GetTvChannelDetailUseCase getTvChannelDetailUseCase,
      GetTvScheduleUseCase getTvScheduleUseCase,
      GetTvScheduleStreamUseCase getTvScheduleStreamUseCase,
      GetTvChannelFollowUseCase getTvChannelFollowUseCase,
      GetDetailEventUseCase getDetailEventUseCase,
      GetTvChannelRecommendationUseCase getTvChannelRecommendationUseCase) {
    // The positional arguments must line up with TvUseCase's constructor. Because all eight
    // parameter types differ, a swapped pair fails to compile rather than silently routing a
    // dependency to the wrong slot.
    return new TvUseCase(getTvChannelStreamUseCase, getTvChannelUseCase, getTvChannelDetailUseCase, getTvScheduleUseCase, getTvScheduleStreamUseCase, getTvChannelFollowUseCase, getDetailEventUseCase, getTvChannelRecommendationUseCase);
  }
}
