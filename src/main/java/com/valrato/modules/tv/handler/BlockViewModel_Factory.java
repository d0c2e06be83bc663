/*
 * Creates BlockViewModel instances from thirteen providers, one per constructor argument, starting
 * with the SavedStateHandle. get() draws a value from each provider in constructor order and
 * passes them to newInstance, which calls the BlockViewModel constructor. The constructor and
 * create only store providers. The ScopeMetadata and QualifierMetadata annotations carry no
 * values, so no scope or qualifier is recorded for these arguments.
 */
package com.valrato.modules.tv.handler;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.domain.usecase.DrmUseCase;
import com.valrato.modules.domain.usecase.EventTriggerUseCase;
import com.valrato.modules.domain.usecase.MoviesUseCase;
import com.valrato.modules.domain.usecase.TvUseCase;
import com.valrato.modules.domain.usecase.UserUseCase;
import com.valrato.modules.domain.usecase.UtilsUseCase;
import com.valrato.modules.domain.usecase.movie.GetSearchSuggestKeywordUseCase;
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase;
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase;
import com.valrato.modules.tv.util.DrmHelper;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlockViewModel_Factory implements Factory<BlockViewModel> {
  /**
   * The SavedStateHandle is fetched like any other argument, once per get() call, at the moment
   * the view model is built.
   */
  public final Provider<SavedStateHandle> savedStateProvider;

  public final Provider<MoviesUseCase> moviesUseCaseProvider;

  public final Provider<UserUseCase> userUseCaseProvider;

  public final Provider<AdsInfor> adsInforProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Named userPassManagementCheck but typed UserPassManagementCheckUseCase. That name carries into
   * newInstance's parameter list.
   */
  public final Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider;

  public final Provider<TvUseCase> tvUseCaseProvider;

  public final Provider<DrmUseCase> drmUseCaseProvider;

  public final Provider<UtilsUseCase> utilsUseCaseProvider;

  public final Provider<GetSearchSuggestKeywordUseCase> getSearchSuggestKeywordUseCaseProvider;

  public final Provider<DrmHelper> drmHelperProvider;

  public final Provider<EventTriggerUseCase> eventTriggerUseCaseProvider;

  public final Provider<PingCcuBackupUseCase> pingCcuBackupUseCaseProvider;

  /**
   * Stores the providers only, and nothing is fetched until get().
   */
  public BlockViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<MoviesUseCase> moviesUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<AdsInfor> adsInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider,
      Provider<TvUseCase> tvUseCaseProvider, Provider<DrmUseCase> drmUseCaseProvider,
      Provider<UtilsUseCase> utilsUseCaseProvider,
      Provider<GetSearchSuggestKeywordUseCase> getSearchSuggestKeywordUseCaseProvider,
      Provider<DrmHelper> drmHelperProvider,
      Provider<EventTriggerUseCase> eventTriggerUseCaseProvider,
      Provider<PingCcuBackupUseCase> pingCcuBackupUseCaseProvider) {
    this.savedStateProvider = savedStateProvider;
    this.moviesUseCaseProvider = moviesUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.adsInforProvider = adsInforProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userPassManagementCheckProvider = userPassManagementCheckProvider;
    this.tvUseCaseProvider = tvUseCaseProvider;
    this.drmUseCaseProvider = drmUseCaseProvider;
    this.utilsUseCaseProvider = utilsUseCaseProvider;
    this.getSearchSuggestKeywordUseCaseProvider = getSearchSuggestKeywordUseCaseProvider;
    this.drmHelperProvider = drmHelperProvider;
    this.eventTriggerUseCaseProvider = eventTriggerUseCaseProvider;
    this.pingCcuBackupUseCaseProvider = pingCcuBackupUseCaseProvider;
  }

  /**
   * Each call builds a new BlockViewModel and calls each provider exactly once. For example, two
   * get() calls yield two distinct view models, each holding the values its providers returned at
   * that moment.
   */
  @Override
  public BlockViewModel get() {
    return newInstance(savedStateProvider.get(), moviesUseCaseProvider.get(), userUseCaseProvider.get(), adsInforProvider.get(), sharedPreferencesProvider.get(), userPassManagementCheckProvider.get(), tvUseCaseProvider.get(), drmUseCaseProvider.get(), utilsUseCaseProvider.get(), getSearchSuggestKeywordUseCaseProvider.get(), drmHelperProvider.get(), eventTriggerUseCaseProvider.get(), pingCcuBackupUseCaseProvider.get());
  }

  /**
   * Static wrapper over the constructor, with the same thirteen parameters in the same order.
   */
  public static BlockViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<MoviesUseCase> moviesUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<AdsInfor> adsInforProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider,
      Provider<TvUseCase> tvUseCaseProvider, Provider<DrmUseCase> drmUseCaseProvider,
      Provider<UtilsUseCase> utilsUseCaseProvider,
      Provider<GetSearchSuggestKeywordUseCase> getSearchSuggestKeywordUseCaseProvider,
      Provider<DrmHelper> drmHelperProvider,
      Provider<EventTriggerUseCase> eventTriggerUseCaseProvider,
      Provider<PingCcuBackupUseCase> pingCcuBackupUseCaseProvider) {
    return new BlockViewModel_Factory(savedStateProvider, moviesUseCaseProvider, userUseCaseProvider, adsInforProvider, sharedPreferencesProvider, userPassManagementCheckProvider, tvUseCaseProvider, drmUseCaseProvider, utilsUseCaseProvider, getSearchSuggestKeywordUseCaseProvider, drmHelperProvider, eventTriggerUseCaseProvider, pingCcuBackupUseCaseProvider);
  }

  /**
   * Calls the BlockViewModel constructor directly, so it can be used without providers when all
   * dependencies are already built. The parameter order must match that constructor.
   */
  public static BlockViewModel newInstance(SavedStateHandle savedState,
      MoviesUseCase moviesUseCase, UserUseCase userUseCase, AdsInfor adsInfor,
      SharedPreferences sharedPreferences,
      UserPassManagementCheckUseCase userPassManagementCheck, TvUseCase tvUseCase,
      DrmUseCase drmUseCase, UtilsUseCase utilsUseCase,
      GetSearchSuggestKeywordUseCase getSearchSuggestKeywordUseCase, DrmHelper drmHelper,
      EventTriggerUseCase eventTriggerUseCase, PingCcuBackupUseCase pingCcuBackupUseCase) {
    return new BlockViewModel(savedState, moviesUseCase, userUseCase, adsInfor, sharedPreferences, userPassManagementCheck, tvUseCase, drmUseCase, utilsUseCase, getSearchSuggestKeywordUseCase, drmHelper, eventTriggerUseCase, pingCcuBackupUseCase);
  }
}
