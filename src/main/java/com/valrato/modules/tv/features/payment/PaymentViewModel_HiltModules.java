/*
 * Registers PaymentViewModel with Hilt under a lazy class key. BindsModule, in the ViewModel
 * component, puts the instance into the Hilt ViewModel map as a plain ViewModel. KeyModule, in the
 * activity-retained component, adds an entry to the key set that marks the class as Hilt-provided.
 */
package com.valrato.modules.tv.features.payment;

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
    topLevelClass = PaymentViewModel.class
)
public final class PaymentViewModel_HiltModules {
  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(
        PaymentViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentViewModel vm);
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(
        PaymentViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks presence; the class key is what the key set is looked up by.
      return true;
    }
  }
}
