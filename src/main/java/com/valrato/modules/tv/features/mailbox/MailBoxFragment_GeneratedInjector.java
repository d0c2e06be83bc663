/*
 * Declares the fragment-component entry point that Hilt_MailBoxFragment.inject casts its component
 * to and then calls to inject the MailBoxFragment's fields.
 */
package com.valrato.modules.tv.features.mailbox;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MailBoxFragment.class)
public interface MailBoxFragment_GeneratedInjector {
    void injectMailBoxFragment(MailBoxFragment mailBoxFragment);
}
