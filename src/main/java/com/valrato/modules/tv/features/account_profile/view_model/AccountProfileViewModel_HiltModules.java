/*
 * Registers AccountProfileViewModel with Hilt's view model lookup through two map contributions
 * keyed by the same lazy class key.
 */
package com.valrato.modules.tv.features.account_profile.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = AccountProfileViewModel.class
)
public final class AccountProfileViewModel_HiltModules {
  /**
   * Installed per view model component, this module binds the view model instance into the
   * ViewModel map, which is where the constructed object is fetched from.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(AccountProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountProfileViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Only the presence of this key matters; the true value marks the class as creatable from the
     * activity-retained scope.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AccountProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
