/*
 * Supplies EditPinUserProfileUseCase instances through the javax.inject Provider interface, taking
 * a UsersRepository from a held provider on each request.
 */
package com.valrato.modules.domain.usecase.user.profile;

import com.valrato.modules.data.repository.UsersRepository;

import javax.inject.Provider;

public final class EditPinUserProfileUseCase_Factory implements Provider<EditPinUserProfileUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public EditPinUserProfileUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public EditPinUserProfileUseCase get() {
    // Each call fetches the repository again and builds a new use case, so nothing is cached here.
    return newInstance(usersRepositoryProvider.get());
  }

  public static EditPinUserProfileUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new EditPinUserProfileUseCase_Factory(usersRepositoryProvider);
  }

  /**
   * Builds the use case directly from an existing repository, without any provider.
   */
  public static EditPinUserProfileUseCase newInstance(UsersRepository usersRepository) {
    return new EditPinUserProfileUseCase(usersRepository);
  }
}
