/*
 * Converts the nine arguments of an install or update dialog to and from a navigation Bundle and a
 * SavedStateHandle, using each property name as its key. Seven string fields are required: a
 * missing key throws IllegalArgumentException, and so does a key that is present but null. Only
 * thumb and forceUpdate are optional, falling back to "" and false. The keys are written and read
 * in a different order from the constructor parameters, and the named constructor arguments keep
 * each value bound to the right field whatever that order is.
 */
package com.valrato.modules.tv.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Required fields have no default, so Kotlin callers must pass all seven; only thumb and
 * forceUpdate may be omitted.
 */
data class InstallAppFirmwareDialogArgs(
    val title: String,
    val message1: String,
    val message2: String,
    val appName: String,
    val appId: String,
    val linkDownload: String,
    val appVersion: String,
    val thumb: String = "",
    val forceUpdate: Boolean = false
) : NavArgs {
    /**
     * Each name is qualified with the outer class so it resolves to this object's property and not
     * to a member of the Bundle receiver of apply.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("title", this@InstallAppFirmwareDialogArgs.title)
        putString("message1", this@InstallAppFirmwareDialogArgs.message1)
        putString("message2", this@InstallAppFirmwareDialogArgs.message2)
        putString("thumb", this@InstallAppFirmwareDialogArgs.thumb)
        putString("appName", this@InstallAppFirmwareDialogArgs.appName)
        // forceUpdate is the one non-string value; it goes in with putBoolean, so readers must use
        // getBoolean on the same key.
        putBoolean("forceUpdate", this@InstallAppFirmwareDialogArgs.forceUpdate)
        putString("appId", this@InstallAppFirmwareDialogArgs.appId)
        putString("linkDownload", this@InstallAppFirmwareDialogArgs.linkDownload)
        putString("appVersion", this@InstallAppFirmwareDialogArgs.appVersion)
    }

    /**
     * Holds the same nine keys as toBundle, with forceUpdate kept as a boxed Boolean, which
     * fromSavedStateHandle checks for null.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("title", this@InstallAppFirmwareDialogArgs.title)
        set("message1", this@InstallAppFirmwareDialogArgs.message1)
        set("message2", this@InstallAppFirmwareDialogArgs.message2)
        set("thumb", this@InstallAppFirmwareDialogArgs.thumb)
        set("appName", this@InstallAppFirmwareDialogArgs.appName)
        set("forceUpdate", this@InstallAppFirmwareDialogArgs.forceUpdate)
        set("appId", this@InstallAppFirmwareDialogArgs.appId)
        set("linkDownload", this@InstallAppFirmwareDialogArgs.linkDownload)
        set("appVersion", this@InstallAppFirmwareDialogArgs.appVersion)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstallAppFirmwareDialogArgs {
            // Set before any read, so unparcelling resolves classes through this class's loader.
            bundle.setClassLoader(InstallAppFirmwareDialogArgs::class.java.classLoader)
            return InstallAppFirmwareDialogArgs(
                title = if (bundle.containsKey("title")) {
                    // Arguments are evaluated in the order they are written, so the first missing
                    // field in that order is the one reported. For example, a bundle holding only
                    // "title" gets past this check and then throws on "message1".
                    bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                },
                message1 = if (bundle.containsKey("message1")) {
                    bundle.getString("message1") ?: throw IllegalArgumentException("Argument \"message1\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"message1\" is missing and does not have an android:defaultValue")
                },
                message2 = if (bundle.containsKey("message2")) {
                    bundle.getString("message2") ?: throw IllegalArgumentException("Argument \"message2\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"message2\" is missing and does not have an android:defaultValue")
                },
                thumb = if (bundle.containsKey("thumb")) {
                    // thumb is the only optional string: absent gives "", present but null still
                    // throws.
                    bundle.getString("thumb") ?: throw IllegalArgumentException("Argument \"thumb\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                appName = if (bundle.containsKey("appName")) {
                    // The forceUpdate read after appName is false when the key is absent.
                    // getBoolean also returns false when the key holds a value that is not a
                    // Boolean, so a bad value there is not reported.
                    bundle.getString("appName") ?: throw IllegalArgumentException("Argument \"appName\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"appName\" is missing and does not have an android:defaultValue")
                },
                forceUpdate = bundle.containsKey("forceUpdate") && bundle.getBoolean("forceUpdate"),
                appId = if (bundle.containsKey("appId")) {
                    // appId and the fields that follow are required, so any of them missing aborts
                    // the whole conversion before an instance is built.
                    bundle.getString("appId") ?: throw IllegalArgumentException("Argument \"appId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"appId\" is missing and does not have an android:defaultValue")
                },
                linkDownload = if (bundle.containsKey("linkDownload")) {
                    bundle.getString("linkDownload") ?: throw IllegalArgumentException("Argument \"linkDownload\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"linkDownload\" is missing and does not have an android:defaultValue")
                },
                appVersion = if (bundle.containsKey("appVersion")) {
                    bundle.getString("appVersion") ?: throw IllegalArgumentException("Argument \"appVersion\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"appVersion\" is missing and does not have an android:defaultValue")
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InstallAppFirmwareDialogArgs {
            // Mirrors fromBundle field for field but reads the handle's in-memory map, so no class
            // loader step is needed. Each typed get is inferred from its constructor parameter.
            return InstallAppFirmwareDialogArgs(
                title = if (savedStateHandle.contains("title")) {
                    savedStateHandle["title"] ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                } else {
                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                },
                message1 = if (savedStateHandle.contains("message1")) {
                    savedStateHandle["message1"] ?: throw IllegalArgumentException("Argument \"message1\" is marked as non-null but was passed a null value")
                } else {
                    throw IllegalArgumentException("Required argument \"message1\" is missing and does not have an android:defaultValue")
                },
                message2 = if (savedStateHandle.contains("message2")) {
                    savedStateHandle["message2"] ?: throw IllegalArgumentException("Argument \"message2\" is marked as non-null but was passed a null value")
                } else {
                    throw IllegalArgumentException("Required argument \"message2\" is missing and does not have an android:defaultValue")
                },
                thumb = if (savedStateHandle.contains("thumb")) {
                    savedStateHandle["thumb"] ?: throw IllegalArgumentException("Argument \"thumb\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                appName = if (savedStateHandle.contains("appName")) {
                    savedStateHandle["appName"] ?: throw IllegalArgumentException("Argument \"appName\" is marked as non-null but was passed a null value")
                } else {
                    throw IllegalArgumentException("Required argument \"appName\" is missing and does not have an android:defaultValue")
                },
                forceUpdate = if (savedStateHandle.contains("forceUpdate").not()) {
                    false
                } else {
                    // The value is read as a nullable Boolean, so the elvis check catches an
                    // explicit null before it reaches the non-null parameter.
                    savedStateHandle["forceUpdate"] ?: throw IllegalArgumentException("Argument \"forceUpdate\" of type boolean does not support null values")
                },
                appId = if (savedStateHandle.contains("appId")) {
                    savedStateHandle["appId"] ?: throw IllegalArgumentException("Argument \"appId\" is marked as non-null but was passed a null value")
                } else {
                    throw IllegalArgumentException("Required argument \"appId\" is missing and does not have an android:defaultValue")
                },
                linkDownload = if (savedStateHandle.contains("linkDownload")) {
                    savedStateHandle["linkDownload"] ?: throw IllegalArgumentException("Argument \"linkDownload\" is marked as non-null but was passed a null value")
                } else {
                    throw IllegalArgumentException("Required argument \"linkDownload\" is missing and does not have an android:defaultValue")
                },
                appVersion = if (savedStateHandle.contains("appVersion")) {
                    // appVersion is the last required field. If every earlier field passed, a
                    // missing "appVersion" alone still throws here.
                    savedStateHandle["appVersion"] ?: throw IllegalArgumentException("Argument \"appVersion\" is marked as non-null but was passed a null value")
                } else {
                    throw IllegalArgumentException("Required argument \"appVersion\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
