/*
 * Entry point installed in the fragment component, so that component can inject
 * AccountMenuV2Fragment's fields. Callers cast the fragment component to this type to reach the
 * method.
 */
package com.valrato.modules.tv.features.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = AccountMenuV2Fragment.class
)
public interface AccountMenuV2Fragment_GeneratedInjector {
    void injectAccountMenuV2Fragment(AccountMenuV2Fragment accountMenuV2Fragment);
}
