/*
 * Holds the id, appId and appName navigation arguments for a fragment and moves them in and out of
 * a Bundle or a SavedStateHandle. The writers always put all three keys. The readers turn each
 * missing key into "" and reject any key whose stored value is null. Because of this, a value
 * written by toBundle and read by fromBundle (or the SavedStateHandle pair) equals the original.
 */
package com.valrato.modules.tv.features.game.mobi

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Defaults of "" match what fromBundle and fromSavedStateHandle produce for a missing key, so both
 * cases yield equal data-class instances.
 */
data class GameMobiFragmentArgs(
    val id: String = "",
    val appId: String = "",
    val appName: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Every key is put, including empty strings, so reading this bundle back never hits the
        // missing-key branch.
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("appId", this.appId)
        result.putString("appName", this.appName)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Keys match those read by fromSavedStateHandle, so the instance survives a round trip
        // through the handle unchanged.
        val result = SavedStateHandle()
        result["id"] = this.id
        result["appId"] = this.appId
        result["appName"] = this.appName
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameMobiFragmentArgs {
                // The class loader is set on the bundle first, before getString runs.
                bundle.setClassLoader(GameMobiFragmentArgs::class.java.classLoader)
                // The key check comes before getString. A present key holding null throws, and an
                // absent key becomes "". For example, {id="7"} yields (id="7", appId="",
                // appName="").
                val id: String = if (bundle.containsKey("id")) {
                    val id = bundle.getString("id")
                    id ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
                val appId: String = if (bundle.containsKey("appId")) {
                    val appId = bundle.getString("appId")
                    appId ?: throw IllegalArgumentException("Argument \"appId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
                val appName: String = if (bundle.containsKey("appName")) {
                    val appName = bundle.getString("appName")
                    appName ?: throw IllegalArgumentException("Argument \"appName\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
                return GameMobiFragmentArgs(id, appId, appName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GameMobiFragmentArgs {
                // Mirrors fromBundle. Only an explicit null under a present key throws, and a
                // missing key falls back to "".
                val id: String = if (savedStateHandle.contains("id")) {
                    val id = savedStateHandle.get<String?>("id")
                    id
                            ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                } else {
                    ""
                }
                val appId: String = if (savedStateHandle.contains("appId")) {
                    val appId = savedStateHandle.get<String?>("appId")
                    appId
                            ?: throw IllegalArgumentException("Argument \"appId\" is marked as non-null but was passed a null value")
                } else {
                    ""
                }
                val appName: String = if (savedStateHandle.contains("appName")) {
                    val appName = savedStateHandle.get<String?>("appName")
                    appName
                            ?: throw IllegalArgumentException("Argument \"appName\" is marked as non-null but was passed a null value")
                } else {
                    ""
                }
                return GameMobiFragmentArgs(id, appId, appName)
        }
    }
}
