/*
 * Fragment-component entry point that Hilt_GuidelineSortChannelDialog.inject() reaches by casting
 * its generated component to this interface, then calls its one method to fill the dialog's
 * fields.
 */
package com.valrato.modules.tv.live;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GuidelineSortChannelDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@SuppressWarnings(value = {"unchecked", "cast"})
public abstract interface GuidelineSortChannelDialog_GeneratedInjector {
  public abstract void injectGuidelineSortChannelDialog(
      GuidelineSortChannelDialog guidelineSortChannelDialog);

}
