/*
 * Builds LiveTvViewModel for Hilt from seven providers held at construction. get() calls each
 * provider once and passes the results to newInstance. newInstance calls the constructor with the
 * same argument order. The factory keeps no instance, so every get() yields a new LiveTvViewModel.
 * create() is the static path a component uses to build the factory itself.
 */
package com.valrato.modules.tv.live;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.usecase.DrmUseCase;
import com.valrato.modules.domain.usecase.TvUseCase;
import com.valrato.modules.domain.usecase.UserUseCase;
import com.valrato.modules.domain.usecase.UtilsUseCase;
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase;
import com.valrato.modules.tv.util.DrmHelper;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LiveTvViewModel_Factory implements Factory<LiveTvViewModel> {
  // The handle is resolved through the provider on each get(), so every new view model receives
  // the one current for its component.
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<TvUseCase> tvUseCaseProvider;

  public final Provider<UtilsUseCase> utilsUseCaseProvider;

  public final Provider<DrmUseCase> drmUseCaseProvider;

  public final Provider<UserUseCase> userUseCaseProvider;

  public final Provider<PingCcuBackupUseCase> pingCcuBackupUseCaseProvider;

  public final Provider<DrmHelper> drmHelperProvider;

  // Parameter order must match create() and newInstance. Every type differs, so a misordered call
  // fails to compile.
  public LiveTvViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TvUseCase> tvUseCaseProvider, Provider<UtilsUseCase> utilsUseCaseProvider,
      Provider<DrmUseCase> drmUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<PingCcuBackupUseCase> pingCcuBackupUseCaseProvider,
      Provider<DrmHelper> drmHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.tvUseCaseProvider = tvUseCaseProvider;
    this.utilsUseCaseProvider = utilsUseCaseProvider;
    this.drmUseCaseProvider = drmUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.pingCcuBackupUseCaseProvider = pingCcuBackupUseCaseProvider;
    this.drmHelperProvider = drmHelperProvider;
  }

  @Override
  public LiveTvViewModel get() {
    // Providers are called left to right in constructor order. A provider that throws aborts
    // construction before any LiveTvViewModel exists.
    return newInstance(savedStateHandleProvider.get(), tvUseCaseProvider.get(), utilsUseCaseProvider.get(), drmUseCaseProvider.get(), userUseCaseProvider.get(), pingCcuBackupUseCaseProvider.get(), drmHelperProvider.get());
  }

  // Static creation point taking the same seven providers. It does no validation and only forwards
  // to the constructor.
  public static LiveTvViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TvUseCase> tvUseCaseProvider,
      Provider<UtilsUseCase> utilsUseCaseProvider, Provider<DrmUseCase> drmUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PingCcuBackupUseCase> pingCcuBackupUseCaseProvider,
      Provider<DrmHelper> drmHelperProvider) {
    return new LiveTvViewModel_Factory(savedStateHandleProvider, tvUseCaseProvider, utilsUseCaseProvider, drmUseCaseProvider, userUseCaseProvider, pingCcuBackupUseCaseProvider, drmHelperProvider);
  }

  // Lets callers that already hold concrete values build the view model without providers; it only
  // calls the constructor.
  public static LiveTvViewModel newInstance(SavedStateHandle savedStateHandle, TvUseCase tvUseCase,
      UtilsUseCase utilsUseCase, DrmUseCase drmUseCase, UserUseCase userUseCase,
      PingCcuBackupUseCase pingCcuBackupUseCase, DrmHelper drmHelper) {
    return new LiveTvViewModel(savedStateHandle, tvUseCase, utilsUseCase, drmUseCase, userUseCase, pingCcuBackupUseCase, drmHelper);
  }
}
