/*
 * Registers LoginV2ViewModel with Hilt's view model lookup in two parts: a key set entry in the
 * activity-retained component, and a binding from the same class key to the instance in the view
 * model component.
 */
package com.valrato.modules.tv.features.login.v2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = LoginV2ViewModel.class
)
public final class LoginV2ViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Contributes a constant true under the LoginV2ViewModel key. Only the key's presence in the
     * set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoginV2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Puts the injected LoginV2ViewModel into the ViewModel map under the same class key, so a
     * lookup by that key yields this view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginV2ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginV2ViewModel vm);
  }
}
