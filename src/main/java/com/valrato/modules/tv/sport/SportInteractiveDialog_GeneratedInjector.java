/*
 * Hilt entry point in the fragment component; Hilt_SportInteractiveDialog casts its generated
 * component to this type and calls its single method to inject a SportInteractiveDialog's fields.
 */
package com.valrato.modules.tv.sport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SportInteractiveDialog.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SportInteractiveDialog_GeneratedInjector {
    void injectSportInteractiveDialog(SportInteractiveDialog sportInteractiveDialog);
}
