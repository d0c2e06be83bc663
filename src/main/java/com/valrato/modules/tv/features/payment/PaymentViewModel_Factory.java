/*
 * Builds PaymentViewModel instances from seven providers: a SavedStateHandle and six use cases.
 * create() wraps the providers in a factory, and get() pulls one value from each and passes them
 * to newInstance. newInstance calls the PaymentViewModel constructor directly, so it can also be
 * used with hand-made arguments, for example in tests.
 */
package com.valrato.modules.tv.features.payment;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.usecase.PaymentUseCase;
import com.valrato.modules.domain.usecase.UserUseCase;
import com.valrato.modules.domain.usecase.payment.ValidUserPaymentUseCase;
import com.valrato.modules.domain.usecase.user.LoginSendOtpUseCase;
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase;
import com.valrato.modules.domain.usecase.util.GetInforUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  /**
   * Held providers are not queried until get(); construction of the factory builds nothing.
   */
  public final Provider<SavedStateHandle> savedStateProvider;

  public final Provider<PaymentUseCase> paymentUseCaseProvider;

  public final Provider<UserUseCase> userUseCaseProvider;

  public final Provider<GetInforUseCase> getInforUseCaseProvider;

  public final Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider;

  public final Provider<LoginSendOtpUseCase> loginSendOtpUseCaseProvider;

  public final Provider<ValidUserPaymentUseCase> validUserPaymentUseCaseProvider;

  /**
   * The seven provider types are all distinct, so swapping two arguments fails to compile.
   */
  public PaymentViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<GetInforUseCase> getInforUseCaseProvider,
      Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider,
      Provider<LoginSendOtpUseCase> loginSendOtpUseCaseProvider,
      Provider<ValidUserPaymentUseCase> validUserPaymentUseCaseProvider) {
    this.savedStateProvider = savedStateProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.getInforUseCaseProvider = getInforUseCaseProvider;
    this.userPassManagementCheckProvider = userPassManagementCheckProvider;
    this.loginSendOtpUseCaseProvider = loginSendOtpUseCaseProvider;
    this.validUserPaymentUseCaseProvider = validUserPaymentUseCaseProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Every call reads all seven providers in constructor order and returns a new ViewModel. If
    // one provider throws, the ViewModel is never constructed.
    return newInstance(savedStateProvider.get(), paymentUseCaseProvider.get(), userUseCaseProvider.get(), getInforUseCaseProvider.get(), userPassManagementCheckProvider.get(), loginSendOtpUseCaseProvider.get(), validUserPaymentUseCaseProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<GetInforUseCase> getInforUseCaseProvider,
      Provider<UserPassManagementCheckUseCase> userPassManagementCheckProvider,
      Provider<LoginSendOtpUseCase> loginSendOtpUseCaseProvider,
      Provider<ValidUserPaymentUseCase> validUserPaymentUseCaseProvider) {
    // Equivalent to the constructor; kept static so callers need not name the class's constructor
    // directly.
    return new PaymentViewModel_Factory(savedStateProvider, paymentUseCaseProvider, userUseCaseProvider, getInforUseCaseProvider, userPassManagementCheckProvider, loginSendOtpUseCaseProvider, validUserPaymentUseCaseProvider);
  }

  public static PaymentViewModel newInstance(SavedStateHandle savedState,
      PaymentUseCase paymentUseCase, UserUseCase userUseCase, GetInforUseCase getInforUseCase,
      UserPassManagementCheckUseCase userPassManagementCheckUseCase,
      LoginSendOtpUseCase loginSendOtpUseCase,
      ValidUserPaymentUseCase validUserPaymentUseCase) {
    // Arguments go straight through in the same order as the PaymentViewModel constructor, with no
    // checks, so nulls reach the constructor unchanged.
    return new PaymentViewModel(savedState, paymentUseCase, userUseCase, getInforUseCase, userPassManagementCheckUseCase, loginSendOtpUseCase, validUserPaymentUseCase);
  }
}
