/*
 * Supplies the key module's constant true to Dagger as a boxed Boolean.
 */
package com.valrato.modules.tv.features.mailbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MailBoxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * Always returns the one shared instance, which the holder class creates on its first use
     * through class initialization.
     */
    public static MailBoxViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return ProvideFactoryHolder.INSTANCE;
    }

    /**
     * Delegates to KeyModule.provide, so the result is always true.
     */
    public static boolean provide() {
        return MailBoxViewModel_HiltModules.KeyModule.provide();
    }

    public static final class ProvideFactoryHolder {
        public static final MailBoxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MailBoxViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
