/*
 * Hilt entry point in the fragment component; Hilt_SportInteractiveRemindDialog casts its
 * generated component to this type and calls its one method to inject a
 * SportInteractiveRemindDialog.
 */
package com.valrato.modules.tv.sport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SportInteractiveRemindDialog.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SportInteractiveRemindDialog_GeneratedInjector {
    void injectSportInteractiveRemindDialog(SportInteractiveRemindDialog sportInteractiveRemindDialog);
}
