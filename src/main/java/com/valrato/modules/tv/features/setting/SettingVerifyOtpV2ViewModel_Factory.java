/*
 * Builds SettingVerifyOtpV2ViewModel instances. get() pulls a saved-state handle, a
 * SharedPreferences and an AccountOtpUseCase from the stored providers and passes them in that
 * order to newInstance. newInstance calls the constructor, so every get() makes a new view model.
 */
package com.valrato.modules.tv.features.setting;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.usecase.user.otp.AccountOtpUseCase;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingVerifyOtpV2ViewModel_Factory implements Factory<SettingVerifyOtpV2ViewModel> {
  /**
   * Provides the SavedStateHandle handed to the view model; it is fetched anew on each get().
   */
  public final Provider<SavedStateHandle> savedStateProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<AccountOtpUseCase> accountOtpUseCaseProvider;

  public SettingVerifyOtpV2ViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AccountOtpUseCase> accountOtpUseCaseProvider) {
    this.savedStateProvider = savedStateProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.accountOtpUseCaseProvider = accountOtpUseCaseProvider;
  }

  @Override
  public SettingVerifyOtpV2ViewModel get() {
    // Argument order must follow the view model constructor: saved state, preferences, then the
    // OTP use case.
    return newInstance(savedStateProvider.get(), sharedPreferencesProvider.get(), accountOtpUseCaseProvider.get());
  }

  /**
   * Wraps the three providers in a new factory; nothing is created until get() is called.
   */
  public static SettingVerifyOtpV2ViewModel_Factory create(
      Provider<SavedStateHandle> savedStateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AccountOtpUseCase> accountOtpUseCaseProvider) {
    return new SettingVerifyOtpV2ViewModel_Factory(savedStateProvider, sharedPreferencesProvider, accountOtpUseCaseProvider);
  }

  /**
   * Direct construction path, with no providers involved, for callers that already hold the three
   * dependencies.
   */
  public static SettingVerifyOtpV2ViewModel newInstance(SavedStateHandle savedState,
      SharedPreferences sharedPreferences, AccountOtpUseCase accountOtpUseCase) {
    return new SettingVerifyOtpV2ViewModel(savedState, sharedPreferences, accountOtpUseCase);
  }
}
