package com.valrato.modules.tv.handler

import android.content.Context
import com.renretia.xhbadx.projects.modules.idownload.DownloadFacade
import com.valrato.modules.tv.manufacture.ManufactureProxy
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Downloads and installs app and firmware upgrades (UpgradeAppHandler_Factory builds it). Only its
 * construction is used by the screens in the build so far; the install and download calls of the
 * setting, account and app store screens come with them.
 */
@Singleton
class UpgradeAppHandler @Inject constructor(
    @ApplicationContext val applicationContext: Context,
    val downloadFacade: DownloadFacade,
    val platform: Platform,
    val manufactureProxy: ManufactureProxy,
    val sharedPreferences: SharedPreferences
)
