/*
 * Holds two package constants: a source location string and the integer version number 246.
 */
package com.ralsadex.deviceinfo;

class TvkitVersion {
    private static final String TAG = "TvkitVersion";
    private static final boolean LOGI = true;

    public static final String TVKIT_URL = "http://svn04.repo.example/svn/mtk5660/trunk/src/oem/android/n-base/vendor/oem/sita/TVKit/Tvinfo/java/com/ralsadex/deviceinfo";
    public static final int    TVKIT_VER = 246;
}
