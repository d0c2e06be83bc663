/*
 * Builds PaymentV2ViewModel instances from six dependency providers. get() draws one value from
 * each provider on every call and passes them to newInstance, which calls the view model
 * constructor directly. create only wraps the providers in a new factory. Nothing is cached here,
 * so every get() yields a new view model, and the SavedStateHandle provider is asked once per
 * build.
 */
package com.valrato.modules.tv.features.payment_v2;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.usecase.PaymentV2UseCase;
import com.valrato.modules.domain.usecase.payment.ValidUserPaymentUseCase;
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase;
import com.valrato.modules.domain.usecase.util.GetInforUseCase;
import com.valrato.modules.domain.usecase.v3.V3GetAboutUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentV2ViewModel_Factory implements Factory<PaymentV2ViewModel> {
  /**
   * Supplies the first constructor argument. It is read on each get() call, so each view model
   * receives whatever handle the provider returns at that moment.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<GetInforUseCase> getInforUseCaseProvider;

  public final Provider<V3GetAboutUseCase> v3GetAboutUseCaseProvider;

  public final Provider<PaymentV2UseCase> paymentV2UseCaseProvider;

  public final Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider;

  public final Provider<ValidUserPaymentUseCase> validUserPaymentUseCaseProvider;

  public PaymentV2ViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetInforUseCase> getInforUseCaseProvider,
      Provider<V3GetAboutUseCase> v3GetAboutUseCaseProvider,
      Provider<PaymentV2UseCase> paymentV2UseCaseProvider,
      Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider,
      Provider<ValidUserPaymentUseCase> validUserPaymentUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getInforUseCaseProvider = getInforUseCaseProvider;
    this.v3GetAboutUseCaseProvider = v3GetAboutUseCaseProvider;
    this.paymentV2UseCaseProvider = paymentV2UseCaseProvider;
    this.userPassManagementCheckProvider = userPassManagementCheckProvider;
    this.validUserPaymentUseCaseProvider = validUserPaymentUseCaseProvider;
  }

  @Override
  public PaymentV2ViewModel get() {
    // Providers are asked in constructor order. If one throws, the later providers are not asked
    // and no view model is built.
    return newInstance(savedStateHandleProvider.get(), getInforUseCaseProvider.get(), v3GetAboutUseCaseProvider.get(), paymentV2UseCaseProvider.get(), userPassManagementCheckProvider.get(), validUserPaymentUseCaseProvider.get());
  }

  /**
   * Returns a new factory per call holding the given providers. Nothing about them is checked
   * until get() runs.
   */
  public static PaymentV2ViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetInforUseCase> getInforUseCaseProvider,
      Provider<V3GetAboutUseCase> v3GetAboutUseCaseProvider,
      Provider<PaymentV2UseCase> paymentV2UseCaseProvider,
      Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider,
      Provider<ValidUserPaymentUseCase> validUserPaymentUseCaseProvider) {
    return new PaymentV2ViewModel_Factory(savedStateHandleProvider, getInforUseCaseProvider, v3GetAboutUseCaseProvider, paymentV2UseCaseProvider, userPassManagementCheckProvider, validUserPaymentUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the six values build the view model without providers. The
   * values go to the constructor unchanged and in the same order.
   */
  public static PaymentV2ViewModel newInstance(SavedStateHandle savedStateHandle,
      GetInforUseCase getInforUseCase, V3GetAboutUseCase v3GetAboutUseCase,
      PaymentV2UseCase paymentV2UseCase, UserPassManagementCheckUseCase userPassManagementCheck,
      ValidUserPaymentUseCase validUserPaymentUseCase) {
    return new PaymentV2ViewModel(savedStateHandle, getInforUseCase, v3GetAboutUseCase, paymentV2UseCase, userPassManagementCheck, validUserPaymentUseCase);
  }
}
