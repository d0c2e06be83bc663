/*
 * Registers MailBoxViewModel with Hilt's view-model lookup through two Dagger modules that use the
 * same lazy class key.
 */
package com.valrato.modules.tv.features.mailbox;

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

@OriginatingElement(topLevelClass = MailBoxViewModel.class)
public final class MailBoxViewModel_HiltModules {

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {

        // Binds the view model into the ViewModel map under its class key, inside the view-model
        // component.
        @Binds
        @IntoMap
        @LazyClassKey(MailBoxViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(MailBoxViewModel mailBoxViewModel);
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {

        // Adds the same key to the key set in the activity-retained component; the entry's value
        // is always true.
        @Provides
        @LazyClassKey(MailBoxViewModel.class)
        @IntoMap
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
