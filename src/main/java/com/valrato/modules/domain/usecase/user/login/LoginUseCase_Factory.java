/*
 * Assembles a LoginUseCase from four other use cases: account login, device listing, device
 * removal and user validation. The factory keeps one provider per dependency and resolves all four
 * only when get() runs. newInstance then passes them to the LoginUseCase constructor in that fixed
 * order. No result is kept, so each get() builds a fresh LoginUseCase around whatever the four
 * providers return.
 */
package com.valrato.modules.domain.usecase.user.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<AccountLoginUseCase> accountLoginUseCaseProvider;

  private final Provider<GetListDeviceUseCase> getListDeviceUseCaseProvider;

  private final Provider<RemoveDeviceUseCase> removeDeviceUseCaseProvider;

  private final Provider<ValidUserUseCase> validUserUseCaseProvider;

  public LoginUseCase_Factory(Provider<AccountLoginUseCase> accountLoginUseCaseProvider,
      Provider<GetListDeviceUseCase> getListDeviceUseCaseProvider,
      Provider<RemoveDeviceUseCase> removeDeviceUseCaseProvider,
      Provider<ValidUserUseCase> validUserUseCaseProvider) {
    this.accountLoginUseCaseProvider = accountLoginUseCaseProvider;
    this.getListDeviceUseCaseProvider = getListDeviceUseCaseProvider;
    this.removeDeviceUseCaseProvider = removeDeviceUseCaseProvider;
    this.validUserUseCaseProvider = validUserUseCaseProvider;
  }

  @Override
  public LoginUseCase get() {
    // Java evaluates these arguments left to right, so the providers are asked in declaration
    // order, and if one throws, the ones after it are never called.
    return newInstance(accountLoginUseCaseProvider.get(), getListDeviceUseCaseProvider.get(), removeDeviceUseCaseProvider.get(), validUserUseCaseProvider.get());
  }

  public static LoginUseCase_Factory create(
      Provider<AccountLoginUseCase> accountLoginUseCaseProvider,
      Provider<GetListDeviceUseCase> getListDeviceUseCaseProvider,
      Provider<RemoveDeviceUseCase> removeDeviceUseCaseProvider,
      Provider<ValidUserUseCase> validUserUseCaseProvider) {
    return new LoginUseCase_Factory(accountLoginUseCaseProvider, getListDeviceUseCaseProvider, removeDeviceUseCaseProvider, validUserUseCaseProvider);
  }

  /**
   * Static, so it needs no factory instance, and get() delegates here so both paths build the
   * object the same way.
   */
  public static LoginUseCase newInstance(AccountLoginUseCase accountLoginUseCase,
      GetListDeviceUseCase getListDeviceUseCase, RemoveDeviceUseCase removeDeviceUseCase,
      ValidUserUseCase validUserUseCase) {
    return new LoginUseCase(accountLoginUseCase, getListDeviceUseCase, removeDeviceUseCase, validUserUseCase);
  }
}
