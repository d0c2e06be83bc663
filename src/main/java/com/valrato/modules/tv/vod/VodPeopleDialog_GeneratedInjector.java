/*
 * Declares the injection method for VodPeopleDialog, which Hilt's fragment component implements.
 * Calling it fills the dialog's injectable fields.
 */
package com.valrato.modules.tv.vod;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VodPeopleDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VodPeopleDialog_GeneratedInjector {
  void injectVodPeopleDialog(VodPeopleDialog vodPeopleDialog);
}
