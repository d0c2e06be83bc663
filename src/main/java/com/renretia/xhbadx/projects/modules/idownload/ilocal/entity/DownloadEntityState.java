/*
 * Two states of a stored download; getEntries returns the list built once from values(), in
 * declaration order.
 */
package com.renretia.xhbadx.projects.modules.idownload.ilocal.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DownloadEntityState {
   PROGRESS,
   SUCCESS;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<DownloadEntityState> getEntries() {
      return $ENTRIES;
   }
}
