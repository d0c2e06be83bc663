/*
 * Reaches the Hilt singleton component through componentManager, whose supplier builds it with
 * this application as its context module; generatedComponent hands it out, and hiltInternalInject
 * casts it to the generated injector to fill the application's fields.
 */
package net.renretia.ottbox;

import androidx.annotation.CallSuper;

import com.valrato.modules.tv.MainApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Builds the singleton component on first use and injects the application before MainApplication's
 * onCreate runs.
 */
public abstract class Hilt_AndroidTvApplication extends MainApplication implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Hilt_AndroidTvApplication.this is the application, not the anonymous supplier, so the
      // component gets the application as its context.
      return DaggerAndroidTvApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AndroidTvApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so MainApplication's start-up code already sees the
    // injected fields; the other order would leave them unset while that code runs.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    // The flag makes injection run once.
    if (!injected) {
      injected = true;
      ((AndroidTvApplication_GeneratedInjector) generatedComponent()).injectAndroidTvApplication(UnsafeCasts.<AndroidTvApplication>unsafeCast(this));
    }
  }
}
