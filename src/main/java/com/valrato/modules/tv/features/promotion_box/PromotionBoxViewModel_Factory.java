/*
 * Builds PromotionBoxViewModel from a SavedStateHandle and four use cases. The constructor or
 * create() stores the five providers. No scope is recorded, so every get() builds a new view
 * model, drawing each dependency afresh in declaration order and passing them through the static
 * newInstance. Constructor argument order matters: newInstance passes the values positionally,
 * saved state first, then register OTP, verify OTP, marketing-plan activation and city list.
 */
package com.valrato.modules.tv.features.promotion_box;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.usecase.user.RegisterOtpBoxUseCase;
import com.valrato.modules.domain.usecase.user.VerifyOtpBoxUseCase;
import com.valrato.modules.domain.usecase.util.ActiveMarketingPlanBoxUseCase;
import com.valrato.modules.domain.usecase.util.GetListCityUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromotionBoxViewModel_Factory implements Factory<PromotionBoxViewModel> {
  /**
   * Supplies the SavedStateHandle passed as the first constructor argument.
   */
  public final Provider<SavedStateHandle> savedStateProvider;

  public final Provider<RegisterOtpBoxUseCase> registerOtpBoxUseCaseProvider;

  public final Provider<VerifyOtpBoxUseCase> verifyOtpBoxUseCaseProvider;

  public final Provider<ActiveMarketingPlanBoxUseCase> activeMarketingPlanBoxUseCaseProvider;

  public final Provider<GetListCityUseCase> getListCityUseCaseProvider;

  public PromotionBoxViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<RegisterOtpBoxUseCase> registerOtpBoxUseCaseProvider,
      Provider<VerifyOtpBoxUseCase> verifyOtpBoxUseCaseProvider,
      Provider<ActiveMarketingPlanBoxUseCase> activeMarketingPlanBoxUseCaseProvider,
      Provider<GetListCityUseCase> getListCityUseCaseProvider) {
    this.savedStateProvider = savedStateProvider;
    this.registerOtpBoxUseCaseProvider = registerOtpBoxUseCaseProvider;
    this.verifyOtpBoxUseCaseProvider = verifyOtpBoxUseCaseProvider;
    this.activeMarketingPlanBoxUseCaseProvider = activeMarketingPlanBoxUseCaseProvider;
    this.getListCityUseCaseProvider = getListCityUseCaseProvider;
  }

  @Override
  public PromotionBoxViewModel get() {
    // Calls each provider once per get(), so a view model never shares a use-case object with
    // another unless that provider returns a shared one.
    return newInstance(savedStateProvider.get(), registerOtpBoxUseCaseProvider.get(), verifyOtpBoxUseCaseProvider.get(), activeMarketingPlanBoxUseCaseProvider.get(), getListCityUseCaseProvider.get());
  }

  public static PromotionBoxViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<RegisterOtpBoxUseCase> registerOtpBoxUseCaseProvider,
      Provider<VerifyOtpBoxUseCase> verifyOtpBoxUseCaseProvider,
      Provider<ActiveMarketingPlanBoxUseCase> activeMarketingPlanBoxUseCaseProvider,
      Provider<GetListCityUseCase> getListCityUseCaseProvider) {
    // Equivalent to the constructor; kept as a static entry point with the same argument order.
    return new PromotionBoxViewModel_Factory(savedStateProvider, registerOtpBoxUseCaseProvider, verifyOtpBoxUseCaseProvider, activeMarketingPlanBoxUseCaseProvider, getListCityUseCaseProvider);
  }

  public static PromotionBoxViewModel newInstance(SavedStateHandle savedState,
      RegisterOtpBoxUseCase registerOtpBoxUseCase, VerifyOtpBoxUseCase verifyOtpBoxUseCase,
      ActiveMarketingPlanBoxUseCase activeMarketingPlanBoxUseCase,
      GetListCityUseCase getListCityUseCase) {
    // Callable directly with ready values, bypassing the providers; the arguments must follow the
    // constructor's positional order.
    return new PromotionBoxViewModel(savedState, registerOtpBoxUseCase, verifyOtpBoxUseCase, activeMarketingPlanBoxUseCase, getListCityUseCase);
  }
}
