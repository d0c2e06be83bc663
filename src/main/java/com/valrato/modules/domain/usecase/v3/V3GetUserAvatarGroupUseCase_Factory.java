/*
 * Implements Dagger's Factory for V3GetUserAvatarGroupUseCase, which needs only a UsersRepository
 * and no dispatcher. The single provider is stored at construction. Each get resolves that
 * provider and passes the repository to newInstance. The result is not kept, so repeated get calls
 * construct separate use case objects.
 */
package com.valrato.modules.domain.usecase.v3;

import com.valrato.modules.data.repository.UsersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class V3GetUserAvatarGroupUseCase_Factory implements Factory<V3GetUserAvatarGroupUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public V3GetUserAvatarGroupUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public V3GetUserAvatarGroupUseCase get() {
    return newInstance(usersRepositoryProvider.get());
  }

  public static V3GetUserAvatarGroupUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new V3GetUserAvatarGroupUseCase_Factory(usersRepositoryProvider);
  }

  public static V3GetUserAvatarGroupUseCase newInstance(UsersRepository usersRepository) {
    return new V3GetUserAvatarGroupUseCase(usersRepository);
  }
}
