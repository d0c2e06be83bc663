/*
 * Thin wrapper over android.util.Log. Each level function logs nothing when disabled is true.
 * Otherwise it passes its tag through validateTag first, so callers can omit the tag or pass an
 * empty or overlong one.
 */
package com.pelrovik.ads.logo_instream.utils

import android.util.Log

object LoggerUtil {

    /**
     * Used when the tag is omitted and as the fallback for an empty tag.
     */
    val DEFAULT_TAG: String = "FADS_Logo"

    fun d(
        tag: String = DEFAULT_TAG, message: String,
        disabled: Boolean = false
    ) {
        if (!disabled) {
            Log.d(validateTag(tag), message)
        }
    }

    fun e(
        tag: String = DEFAULT_TAG, message: String,
        disabled: Boolean = false,
        throwable: Throwable? = null
    ) {
        if (!disabled) {
            // With a null throwable, only the message is logged, with no stack trace.
            Log.e(validateTag(tag), message, throwable)
        }
    }

    fun i(
        tag: String = DEFAULT_TAG, message: String,
        disabled: Boolean = false
    ) {
        if (!disabled) {
            Log.i(validateTag(tag), message)
        }
    }

    fun v(
        tag: String = DEFAULT_TAG, message: String,
        disabled: Boolean = false
    ) {
        if (!disabled) {
            Log.v(validateTag(tag), message)
        }
    }

    fun w(
        tag: String = DEFAULT_TAG, message: String,
        disabled: Boolean = false
    ) {
        if (!disabled) {
            Log.w(validateTag(tag), message)
        }
    }

    /**
     * An empty tag becomes DEFAULT_TAG. A tag longer than 23 characters is cut to its first 22
     * characters, so a 30-character tag is logged with 22. Tags of 23 characters or fewer pass
     * unchanged.
     */
    private fun validateTag(tag: String): String {
        if (tag.isEmpty()) {
            return DEFAULT_TAG
        }

        var tagName: String = tag
        if (tag.isNotEmpty() && tag.length > 23) {
            tagName = tag.substring(0, 22)
        }

        return tagName
    }

    private fun isTagValid(tag: String, name: String): Boolean {

        return tag.isNotEmpty() && name.length <= 23
    }
}
