/*
 * Holds the MailBoxViewModel class name used as the lazy map key for the key module, plus a field
 * that keeps that class type referenced.
 */
package com.valrato.modules.tv.features.mailbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MailBoxViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.valrato.modules.tv.features.mailbox.MailBoxViewModel";

    @KeepFieldType
    public static MailBoxViewModel mailBoxViewModel;
}
