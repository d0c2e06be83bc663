/*
 * Registers PaymentV2ViewModel for view-model lookup in two parts. BindsModule puts the instance
 * into the ViewModel map of the view-model component, keyed by class. KeyModule adds the same
 * class key to a key set in the activity-retained component.
 */
package com.valrato.modules.tv.features.payment_v2;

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
    topLevelClass = PaymentV2ViewModel.class
)
public final class PaymentV2ViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PaymentV2ViewModel.class)
    public abstract ViewModel binds(PaymentV2ViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PaymentV2ViewModel.class)
    public static boolean provide() {
      // The value is always true. Only the presence of the class key in the set carries meaning.
      return true;
    }
  }
}
