/*
 * Gathers helpers for a TV launcher: gating app launches behind warning dialogs, opening the
 * download screen, focus-driven scale animations, ribbon image loading and reflective WebView
 * provider setup. Launching follows one chain: checkApp picks a gate for a few package names, then
 * checkAppVersionBeforeLaunchApp compares versions and either calls launchApp directly or shows a
 * dialog whose callbacks call launchApp or launchDownloadActivity. The object keeps no state of
 * its own; each dialog is taken from WarningDialog.getInstance, has its texts and callbacks set,
 * and only then is shown.
 */
package com.talmeza.app.tv.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.talmeza.app.tv.R
import com.talmeza.app.tv.dialog.WarningDialog
import com.talmeza.app.tv.download.DownloadAppsActivity
import com.talmeza.modules.core.model.App
import com.talmeza.modules.core.model.Structure
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import java.lang.reflect.Method

object Utils {
    fun checkAppVersionBeforeLaunchApp(
        activity: FragmentActivity?, menuList: List<Structure>?, categoryList: List<App>?, currentApp: App
    ) {
        // With no activity there is no package manager or fragment manager to use, so the whole
        // check is skipped silently.
        if (activity == null) return

        val packageManager = activity.packageManager
        val info = packageManager.getPackageInfo(currentApp.appId, PackageManager.GET_META_DATA)
        if (info != null) {
            // Versions are compared as plain strings, so any difference, even an older server
            // value such as "1.0" against an installed "1.1", counts as an update.
            if (currentApp.latestVersion != info.versionName) {
                val warningDialog = WarningDialog.getInstance()
                // forceUpdate equal to 1 selects the forced path, whose negative button does
                // nothing, so the only way on to the app is the positive button. Any other value
                // gives an optional update whose negative button still launches the installed app.
                if (currentApp.forceUpdate == 1) {
                    warningDialog.message = "Bạn đã sẵn sàng để trải nghiệm phiên bản ứng dụng mới? Hệ thống sẽ tiến hành cập nhật ngay..."
                    warningDialog.positiveButtonTitle = "Cập nhật"
                    warningDialog.negativeButtonTitle = "Thoát"
                    warningDialog.negativeFunc = {}
                } else {
                    warningDialog.message = "Phiên bản ứng dụng mới đã sẵn sàng. Bạn có muốn cập nhật không ?"
                    warningDialog.positiveButtonTitle = "Cập nhật"
                    warningDialog.negativeButtonTitle = "Bỏ qua"
                    warningDialog.negativeFunc = { launchApp(activity, menuList, categoryList, currentApp) }
                }
                // Both branches share this positive action, which opens the download screen with
                // the app id and the upgrade file URL instead of launching the app.
                warningDialog.positiveFunc = {
                    launchDownloadActivity(activity, menuList, currentApp.appId, currentApp.upgradeFile)
                }
                warningDialog.show(activity.supportFragmentManager, "WarningDialog")
            } else {
                launchApp(activity, menuList, categoryList, currentApp)
            }
        }
    }

    /**
     * The literal "smartTV" never contains "sdmcBox", so with ignoreCase this returns false on
     * every call.
     */
    fun isSdmcBox(): Boolean {
        return "smartTV".contains(
            "sdmcBox", ignoreCase = true
        )
    }

    /**
     * The same literal check against "androidTVBox" also returns false on every call.
     */
    fun isAndroidTvBox(): Boolean {
        return "smartTV".contains(
            "androidTVBox", ignoreCase = true
        )
    }

    /**
     * Only runs when the SDK is below LOLLIPOP or forceNow is true; otherwise nothing is animated
     * and no focus listener is installed.
     */
    fun applyScaleAnimation(
        currentView: View,
        scaleX: Float,
        scaleY: Float,
        animateNow: Boolean = false,
        scaleUp: Boolean = false,
        forceNow: Boolean = false
    ) {
        fun startScaleAnimation() {
            val context = currentView.context
            val duration = context.resources.getInteger(R.integer.animation_duration).toLong()

            // Pivots at 0.5 relative to self scale around the view centre; with scaleX 1.1 the
            // view grows from 1x to 1.1x, and fillAfter keeps that final size after the animation
            // ends.
            val scaleUpAnimation = ScaleAnimation(
                1f, scaleX, 1f, scaleY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleUpAnimation.duration = duration
            scaleUpAnimation.fillAfter = true

            // This is the mirror animation, going from the enlarged size back to 1x, so focus loss
            // undoes the growth.
            val scaleDownAnimation = ScaleAnimation(
                scaleX, 1f, scaleY, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleDownAnimation.duration = duration
            scaleDownAnimation.fillAfter = true

            // animateNow plays one direction immediately, picked by scaleUp; otherwise the
            // animations are tied to focus changes.
            if (animateNow) {
                if (scaleUp) {
                    currentView.startAnimation(scaleUpAnimation)
                } else {
                    currentView.startAnimation(scaleDownAnimation)
                }
            } else {
                // Setting this listener replaces any focus listener already on the view.
                currentView.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        currentView.startAnimation(scaleUpAnimation)
                    } else {
                        currentView.startAnimation(scaleDownAnimation)
                    }
                }
            }
        }

        // The nested function runs only from here, so both the SDK check and forceNow must pass
        // before any animation or listener is set up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || forceNow) {
            startScaleAnimation()
        }
    }

    fun isLollipopOrLater(context: Context?): Boolean {
        return try {
            // Returns true from API level 21 upward.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        } catch (ex: Exception) {
            false
        }
    }

    // Creates the WebView provider through reflection when it has not been initialized yet
    @SuppressLint
    fun fixWebViewProvider() {
        // Any reflection failure ends up in the empty catch below, so the method either completes
        // or returns without any effect the caller can see.
        try {
            val sdkInt = Build.VERSION.SDK_INT
            val webViewFactoryClass = Class.forName("android.webkit.WebViewFactory")
            val sProviderInstanceField = webViewFactoryClass.getDeclaredField("sProviderInstance")
            sProviderInstanceField.isAccessible = true
            var sProviderInstance = sProviderInstanceField.get(null)
            // A provider already exists, so nothing is created and the existing instance is left
            // in place.
            if (sProviderInstance != null) {
                return
            }
            // API levels above 22 look up getProviderClass, level 22 looks up getFactoryClass, and
            // lower levels return without doing anything.
            val getProviderClassMethod: Method = when {
                sdkInt > 22 -> webViewFactoryClass.getDeclaredMethod("getProviderClass")
                sdkInt == 22 -> webViewFactoryClass.getDeclaredMethod("getFactoryClass")
                else -> return
            }
            getProviderClassMethod.isAccessible = true
            // The looked-up method is static, so the receiver passed to invoke is ignored and the
            // result is the provider factory class.
            val factoryClass = getProviderClassMethod.invoke(webViewFactoryClass) as Class<*>
            val delegateClass = Class.forName("android.webkit.WebViewDelegate")
            val delegateConstructor = delegateClass.getDeclaredConstructor()
            delegateConstructor.isAccessible = true
            // Below API 26 the provider is built through its public constructor taking a
            // WebViewDelegate.
            if (sdkInt < 26) { // API 22-25
                val providerConstructor = factoryClass.getConstructor(delegateClass)
                if (providerConstructor != null) {
                    providerConstructor.isAccessible = true
                    sProviderInstance = providerConstructor.newInstance(delegateConstructor.newInstance())
                }
            } else { // API 26+
                // From API 26 the name of the static factory method is read from a field, and
                // "create" is used if that field holds null.
                val chromiumMethodName = webViewFactoryClass.getDeclaredField("CHROMIUM_WEBVIEW_FACTORY_METHOD")
                chromiumMethodName.isAccessible = true
                val chromiumMethodNameStr = chromiumMethodName.get(null) as String?
                val method = factoryClass.getMethod(chromiumMethodNameStr ?: "create", delegateClass)
                if (method != null) {
                    sProviderInstance = method.invoke(null, delegateConstructor.newInstance())
                }
            }
            // The field is written only when one of the branches produced a provider.
            if (sProviderInstance != null) sProviderInstanceField.set("sProviderInstance", sProviderInstance)
        } catch (e: Exception) {
        }
    }

    val isSmartTv: Boolean
        get() = "smartTV".contains(
            "smartTV", ignoreCase = true
        )

    fun loadRibbonImage(imageView: AppCompatImageView, context: Context, url: String?, targetHeight: Int) {
        // A null or empty URL hides the view entirely, so no image request is made.
        if (url.isNullOrEmpty()) {
            imageView.visibility = View.GONE
        } else {
            // Passes 0 as the width with the target height, and AutoWidthTransformation receives
            // the same height.
            GlideProxy.loadShareImage(
                GlideApp.with(context),
                url,
                0, targetHeight, true,
                AutoWidthTransformation(targetHeight),
                imageView = imageView,
            )
            imageView.visibility = View.VISIBLE
        }
    }

    fun isPackageInstalled(context: Context?, packageName: String): Boolean {
        // A null context reports the package as not installed.
        if (context == null) return false
        val pm = context.packageManager
        return try {
            // The returned info is unused; reaching the next line without NameNotFoundException is
            // what marks the package as installed.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun launchDownloadActivity(
        activity: Activity?, menuList: List<Structure>?, currentAppId: String?, currentAppUrl: String?
    ) {
        if (activity == null) return

        // The list is copied into an ArrayList because putParcelableArrayListExtra requires one. A
        // null menu list becomes an empty list.
        val mMenuList: ArrayList<Structure> = arrayListOf()
        menuList?.let { mMenuList.addAll(it.toList()) }
        val intent = Intent(activity, DownloadAppsActivity::class.java)
        // Null id or URL values are sent as empty strings, so the extras are always present.
        intent.putExtra("APP_ID", currentAppId.orEmpty())
        intent.putExtra("APP_URL", currentAppUrl.orEmpty())
        intent.putParcelableArrayListExtra("MENU", mMenuList)
        activity.startActivity(intent)
    }

    fun launchApp(activity: Activity?, menuList: List<Structure>?, categoryList: List<App>?, currentApp: App) {
        if (activity == null) return
        // getLaunchIntentForPackage returns null when the package has no launcher entry, and in
        // that case nothing is started.
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(currentApp.appId)
        if (launchIntent != null) {
            launchIntent.putExtra("isApp", true)
            // Assigning flags replaces any flags set on the launch intent, and NEW_TASK is then
            // added on top.
            launchIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(launchIntent)
        }
    }

    fun checkApp(activity: FragmentActivity?, menuList: List<Structure>?, categoryList: List<App>?, currentApp: App) {
        if (activity == null) return
        // The three branches are matched by comparing the app id with package names held in string
        // resources.
        if (currentApp.appId == activity.resources.getString(R.string.text_box_2018_hdonline_package_name)) {
            val warningDialog = WarningDialog.getInstance()
            warningDialog.message = "Các phim được tổng hợp từ chia sẻ trực tuyến. Vista TV không chịu trách nhiệm về nội dung và chất lượng những nội dung này"
            warningDialog.positiveButtonTitle = activity.resources.getString(R.string.text_accept)
            warningDialog.negativeButtonTitle = activity.resources.getString(R.string.text_exit)
            // Only the positive button continues to the version check; the negative button gets no
            // action assigned.
            warningDialog.positiveFunc = { checkAppVersionBeforeLaunchApp(activity, menuList, categoryList, currentApp) }
            warningDialog.show(activity.supportFragmentManager, "WarningDialog")
        } else if (currentApp.appId == activity.resources.getString(R.string.text_box_2018_vkaraoke_package_name)) {
            val youtubePackageName = activity.resources.getString(R.string.text_box_2018_youtube_package_name)
            // When the package named by the youtube resource is installed, the dialog is skipped
            // and the version check runs at once.
            if (isPackageInstalled(activity, youtubePackageName)) {
                checkAppVersionBeforeLaunchApp(activity, menuList, categoryList, currentApp)
            } else {
                val warningDialog = WarningDialog.getInstance()
                warningDialog.message = "Mời bạn cài ứng dụng YouTube for Karaoke để tiếp tục sử dụng dịch vụ"
                warningDialog.positiveButtonTitle = activity.resources.getString(R.string.text_accept)
                warningDialog.negativeButtonTitle = activity.resources.getString(R.string.text_exit)
                // Accepting this dialog runs the version check even though that package is still
                // missing.
                warningDialog.positiveFunc = {
                    checkAppVersionBeforeLaunchApp(activity, menuList, categoryList, currentApp)
                }
                warningDialog.show(activity.supportFragmentManager, "WarningDialog")
            }
        } else {
            // Any other app goes straight to the version check.
            checkAppVersionBeforeLaunchApp(activity, menuList, categoryList, currentApp)
        }
    }

    /**
     * Returns the first app whose appId matches, or null when the list is null or nothing matches.
     */
    fun findAppByPackageName(categoryList: List<App>?, packageName: String) = categoryList?.firstOrNull {
        it.appId == packageName
    }
}
