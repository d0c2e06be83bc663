/*
 * Entry point in FragmentComponent. Hilt_TurnOffSubscriptionDialog.inject() casts its component to
 * this type and passes the dialog here so the component fills its injected members.
 */
package com.valrato.modules.tv.features.account.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = TurnOffSubscriptionDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TurnOffSubscriptionDialog_GeneratedInjector {
    void injectTurnOffSubscriptionDialog(TurnOffSubscriptionDialog turnOffSubscriptionDialog);
}
