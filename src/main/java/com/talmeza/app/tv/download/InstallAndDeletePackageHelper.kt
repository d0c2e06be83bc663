/*
 * Wraps an optional AppInstaller that installs an APK from a file path or uninstalls a package by
 * id.
 */
package com.talmeza.app.tv.download

import android.content.Context

import com.tellato.expection.NoPermissionsException
import com.tellato.platform.AppInstaller

class InstallAndDeletePackageHelper(context: Context) : InstallAndDeletePackageInterface {

    private var appInstaller: AppInstaller? = null

    init {
        try {
            // The installer is never created here, so it stays null
            appInstaller
        } catch (e: NoPermissionsException) {
            e.printStackTrace()
        }
    }

    /**
     * The safe call means nothing happens while appInstaller is null.
     */
    fun installApk(apkPath: String) {
        appInstaller?.installApp(apkPath)
    }

    /**
     * Follows the same null rule as installApk.
     */
    fun deletePackage(packageId: String) {
        appInstaller?.uninstallApp(packageId)
    }
}
