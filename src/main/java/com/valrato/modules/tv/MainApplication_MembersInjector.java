/*
 * Dagger members injector for MainApplication. It keeps one provider per injected field, and on
 * each injectMembers call it asks every provider for a value and writes it straight into the
 * matching field of the given instance. The static inject methods set one field each and can be
 * called on their own.
 */
package com.valrato.modules.tv;

import androidx.hilt.work.HiltWorkerFactory;

import com.valrato.modules.util.fplay.SharedPreferences;
import com.valrato.modules.util.fplay.platform.Platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  public final Provider<HiltWorkerFactory> workerFactoryProvider;

  public final Provider<Platform> platformProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public MainApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<Platform> platformProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.platformProvider = platformProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  // Same as the constructor: the providers are stored, not called, so nothing is resolved until
  // injection.
  public static MembersInjector<MainApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider, Provider<Platform> platformProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MainApplication_MembersInjector(workerFactoryProvider, platformProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    // Each call fetches from the providers anew, in this order: worker factory, platform, then
    // shared preferences. Whether a repeated call yields the same objects depends on the provider.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectPlatform(instance, platformProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.valrato.modules.tv.MainApplication.platform")
  public static void injectPlatform(MainApplication instance, Platform platform) {
    // Plain field write, so the target field has to be visible from this package.
    instance.platform = platform;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.MainApplication.sharedPreferences")
  public static void injectSharedPreferences(MainApplication instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.valrato.modules.tv.MainApplication.workerFactory")
  public static void injectWorkerFactory(MainApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
