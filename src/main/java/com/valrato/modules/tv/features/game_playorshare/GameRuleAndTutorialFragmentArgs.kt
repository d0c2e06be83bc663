/*
 * Carries one boolean navigation argument, isRule, and converts it to and from a Bundle or a
 * SavedStateHandle under the same key string. Writers and readers must use that exact key, and on
 * either read path a missing key yields false, which matches the constructor default.
 */
package com.valrato.modules.tv.features.game_playorshare

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GameRuleAndTutorialFragmentArgs(
    val isRule: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isRule", isRule)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["isRule"] = isRule
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameRuleAndTutorialFragmentArgs {
            bundle.setClassLoader(GameRuleAndTutorialFragmentArgs::class.java.classLoader)
            return GameRuleAndTutorialFragmentArgs(
                if (bundle.containsKey("isRule")) {
                    bundle.getBoolean("isRule")
                } else {
                    false
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GameRuleAndTutorialFragmentArgs {
            return GameRuleAndTutorialFragmentArgs(
                if (savedStateHandle.contains("isRule")) {
                    // A key that is present but holds null throws here instead of defaulting, so
                    // only an absent key means false.
                    savedStateHandle.get<Boolean>("isRule") ?: throw IllegalArgumentException("Argument \"isRule\" of type boolean does not support null values")
                } else {
                    false
                }
            )
        }
    }
}
