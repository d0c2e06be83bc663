/*
 * Keeps the current content type and id and mirrors them into preferences as one "type/id" string
 * while the lifecycle owner is started. onStart writes the stored pair, onStop overwrites the
 * saved value with an empty string, and onDestroy clears the in-memory pair.
 */
package com.valrato.modules.tv.handler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger

class FilterNotificationHandler(private val preferences: SharedPreferences) :
    DefaultLifecycleObserver {
    var contentType: String = ""
    var contentId: String = ""

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Logger.debug("FilterNotificationHandler -> onStart")
        updateContentIdFilterNotification()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Logger.debug("FilterNotificationHandler -> onStop -> contentType: $contentType, contentId: $contentId")
        preferences.saveContentIdFilterNotification("")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        clearContentFilter()
        Logger.debug("FilterNotificationHandler -> onDestroy -> contentType: $contentType, contentId: $contentId")
    }

    /**
     * With update false the pair is only stored, and the next onStart or explicit
     * updateContentIdFilterNotification call writes it.
     */
    fun updateContentFilter(contentType: String, contentId: String, update: Boolean = true) {
        Logger.debug("FilterNotificationHandler -> updateContentFilter -> contentType: $contentType, contentId: $contentId")
        this.contentType = contentType
        this.contentId = contentId
        if (update) {
            updateContentIdFilterNotification()
        }
    }

    fun updateContentIdFilterNotification() {
        // Writes only when both parts are non-empty, e.g. "movie" and "42" save "movie/42";
        // otherwise the saved value is left unchanged.
        if (!(contentType.isEmpty() || contentId.isEmpty())) {
            preferences.saveContentIdFilterNotification("$contentType/$contentId")
        }
        Logger.debug("FilterNotificationHandler -> updateContentIdFilterNotification -> contentType: $contentType, contentId: $contentId")
    }

    /**
     * After this, onStart writes nothing until updateContentFilter supplies a new pair.
     */
    fun clearContentFilter() {
        Logger.debug("FilterNotificationHandler -> clearContentFilter")
        contentType = ""
        contentId = ""
    }
}
