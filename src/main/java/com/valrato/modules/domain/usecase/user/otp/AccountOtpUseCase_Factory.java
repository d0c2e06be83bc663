/*
 * Builds AccountOtpUseCase objects out of three OTP steps: send, verify and resend. Each step
 * arrives through its own provider, stored at construction. get() resolves all three and hands
 * them to newInstance, which passes them to the AccountOtpUseCase constructor in send, verify,
 * resend order. Because nothing is cached, every get() creates a new AccountOtpUseCase, and the
 * steps are new only if their providers build new ones.
 */
package com.valrato.modules.domain.usecase.user.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountOtpUseCase_Factory implements Factory<AccountOtpUseCase> {
  private final Provider<AccountSendOtpUseCase> accountSendOtpUseCaseProvider;

  private final Provider<AccountVerifyOtpUseCase> accountVerifyOtpUseCaseProvider;

  private final Provider<AccountResendOtpUseCase> accountResendOtpUseCaseProvider;

  public AccountOtpUseCase_Factory(Provider<AccountSendOtpUseCase> accountSendOtpUseCaseProvider,
      Provider<AccountVerifyOtpUseCase> accountVerifyOtpUseCaseProvider,
      Provider<AccountResendOtpUseCase> accountResendOtpUseCaseProvider) {
    this.accountSendOtpUseCaseProvider = accountSendOtpUseCaseProvider;
    this.accountVerifyOtpUseCaseProvider = accountVerifyOtpUseCaseProvider;
    this.accountResendOtpUseCaseProvider = accountResendOtpUseCaseProvider;
  }

  @Override
  public AccountOtpUseCase get() {
    // Arguments are evaluated left to right, so the send provider is asked first, and a failure in
    // it stops the verify and resend lookups.
    return newInstance(accountSendOtpUseCaseProvider.get(), accountVerifyOtpUseCaseProvider.get(), accountResendOtpUseCaseProvider.get());
  }

  public static AccountOtpUseCase_Factory create(
      Provider<AccountSendOtpUseCase> accountSendOtpUseCaseProvider,
      Provider<AccountVerifyOtpUseCase> accountVerifyOtpUseCaseProvider,
      Provider<AccountResendOtpUseCase> accountResendOtpUseCaseProvider) {
    return new AccountOtpUseCase_Factory(accountSendOtpUseCaseProvider, accountVerifyOtpUseCaseProvider, accountResendOtpUseCaseProvider);
  }

  public static AccountOtpUseCase newInstance(AccountSendOtpUseCase accountSendOtpUseCase,
      AccountVerifyOtpUseCase accountVerifyOtpUseCase,
      AccountResendOtpUseCase accountResendOtpUseCase) {
    return new AccountOtpUseCase(accountSendOtpUseCase, accountVerifyOtpUseCase, accountResendOtpUseCase);
  }
}
