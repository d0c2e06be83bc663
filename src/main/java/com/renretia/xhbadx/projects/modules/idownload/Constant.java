/*
 * Shared string keys and integer codes for the download module, held as compile-time constants.
 * Apart from them, the class's only member is INSTANCE, created once when the class loads.
 */
package com.renretia.xhbadx.projects.modules.idownload;

import org.jetbrains.annotations.NotNull;

public final class Constant {

   /**
    * Several values differ from their constant names, for example ID is "IdFile" and VERSION is
    * "VersionFile". Any code that matches on the text must use these values.
    */
   @NotNull
   public static final String ID = "IdFile";
   @NotNull
   public static final String DATABASE_NAME = "DownloadDatabase";
   @NotNull
   public static final String FILE_NAME = "FileName";
   @NotNull
   public static final String MD5 = "MD5";
   @NotNull
   public static final String FOLDER_NAME = "FolderName";
   @NotNull
   public static final String URL_TO_DOWNLOAD = "UrlToDownload";
   @NotNull
   public static final String EXTRAS = "Extras";
   @NotNull
   public static final String FORCE_RESET = "ForceReset";
   @NotNull
   public static final String VERSION = "VersionFile";
   @NotNull
   public static final String ENABLE_CHECK_MD5 = "EnableCheckMd5";
   @NotNull
   public static final String ENABLE_RESUME = "EnableResume";
   @NotNull
   public static final String DOWNLOAD_TABLE = "Download";
   @NotNull
   public static final String STATE = "State";
   @NotNull
   public static final String PROGRESS = "Progress";
   @NotNull
   public static final String DOWNLOAD_TYPE = "DownloadType";
   @NotNull
   public static final String DOWNLOAD_AUTHORITIES = "com.renretia.xhbadx.projects.modules.idownload.DownloadProvider";
   /**
    * Download-type codes: 0 marks a file download and -1 an unknown type.
    */
   public static final int FILE_DOWNLOAD_TYPE = 0;
   public static final int UNKNOW_DOWNLOAD_TYPE = -1;

   public static final int CODE_GET_ITEM_IN_DOWNLOAD = 1;
   @NotNull
   public static final Constant INSTANCE;

   static {
      Constant instance = new Constant();
      INSTANCE = instance;
   }
}
