/*
 * Silently uninstalls apps whose package names are listed in stored configuration, but only when
 * the injected platform is a Box. uninstallBlacklistedApps launches one IO coroutine that reads
 * the list and checks each package with appInstalled. Each installed package goes to uninstallApp,
 * which passes it to manufactureProxy with a callback that only logs the outcome. Failures are
 * logged and swallowed both per package and for the whole run, so one bad package does not stop
 * the rest.
 */
package com.valrato.modules.tv.handler

import android.content.Context
import com.valrato.modules.tv.appInstalled
import com.valrato.modules.tv.manufacture.ApiManufacture
import com.valrato.modules.tv.manufacture.ManufactureProxy
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlacklistAppHandler@Inject constructor(
    @ApplicationContext val applicationContext: Context,
    private val platform: Platform,
    private val sharedPreferences: SharedPreferences,
    private val manufactureProxy: ManufactureProxy
) {
    /**
     * Uninstall a specific silent app by package name
     * @param packageName The package name to uninstall
     * @param coroutineScope The coroutine scope for the operation
     */
    fun uninstallApp(packageName: String, coroutineScope: CoroutineScope) {
        try {
            Logger.debug("BlacklistAppHandler -> Starting uninstall for: $packageName")
            
            // Success or failure is reported only through this callback, which logs it. The
            // surrounding try catches only exceptions thrown by the call itself.
            manufactureProxy.uninstallSilentApp(packageName, object : ApiManufacture.UninstallAppState {
                override fun onSuccess() {
                    Logger.debug("BlacklistAppHandler -> Uninstall success: $packageName")
                }

                override fun onError(message: String) {
                    Logger.debug("BlacklistAppHandler -> Uninstall error for $packageName: $message")
                }
            }, coroutineScope)
            
        } catch (e: Exception) {
            Logger.debug("BlacklistAppHandler -> Exception during uninstallApp for $packageName: ${e.message}")
            e.printStackTrace()
        }
    }
    
    /**
     * Uninstall blacklisted apps if the platform is Box and packages are installed
     */
    fun uninstallBlacklistedApps(coroutineScope: CoroutineScope) {
        // Runs on Dispatchers.IO in the caller's scope, so this function returns at once and the
        // work is cancelled along with that scope.
        coroutineScope.launch(Dispatchers.IO) {
            try {
                Logger.debug("BlacklistAppHandler -> Starting blacklist app check")
                
                // Only run on Box platform
                if (platform !is Box) {
                    Logger.debug("BlacklistAppHandler -> Platform is not Box, skipping blacklist check")
                    return@launch
                }
                
                val blacklistedPackages = sharedPreferences.configBlackListPackageName()
                Logger.debug("BlacklistAppHandler -> Found ${blacklistedPackages.size} blacklisted packages")
                
                // An empty list makes the loop do nothing, and the run ends after logging
                // completion.
                blacklistedPackages.forEach { packageName ->
                    try {
                        Logger.debug("BlacklistAppHandler -> Checking package: $packageName")
                        
                        // Check if the app is currently installed
                        val isAppInstalled = appInstalled(applicationContext, packageName)
                        
                        if (isAppInstalled) {
                            Logger.debug("BlacklistAppHandler -> Package $packageName is installed, attempting to uninstall")
                            // Passes the caller's scope rather than this coroutine's, so the
                            // uninstall work is tied to that scope.
                            uninstallApp(packageName, coroutineScope)
                        } else {
                            Logger.debug("BlacklistAppHandler -> Package $packageName is not installed")
                        }
                        
                    } catch (e: Exception) {
                        Logger.debug("BlacklistAppHandler -> Error processing package $packageName: ${e.message}")
                        e.printStackTrace()
                    }
                }
                
                Logger.debug("BlacklistAppHandler -> Blacklist app check completed")
                
            } catch (e: Exception) {
                Logger.debug("BlacklistAppHandler -> Error in uninstallBlacklistedApps: ${e.message}")
                e.printStackTrace()
            }
        }
    }
}
