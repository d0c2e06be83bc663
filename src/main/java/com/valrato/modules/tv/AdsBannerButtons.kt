package com.valrato.modules.tv

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Adds the buttons a TVC banner asks for (its renderButtons text: a JSON array of objects, each
 * with a "title" and the "url" it opens) to view, a ViewGroup: a click hands the url to onClick,
 * focus changes go to onFocusChange, and left from the first button asks for the menu (onExpandMenu).
 * Earlier buttons are removed first; text that is not such an array adds none.
 */
fun tvcBannerAdsAddButton(
    view: View,
    info: String,
    gson: Gson,
    onClick: (String) -> Unit,
    onExpandMenu: () -> Unit,
    onFocusChange: (Boolean) -> Unit,
) {
    val group = view as? ViewGroup ?: return
    val buttons = runCatching { gson.fromJson(info, Array<JsonObject>::class.java) }.getOrNull() ?: return
    (group.childCount - 1 downTo 0).filter { group.getChildAt(it) is Button }.forEach { group.removeViewAt(it) }
    buttons.forEachIndexed { index, button ->
        val url = button.get("url")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        group.addView(Button(group.context).apply {
            text = button.get("title")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
            isFocusable = true
            setOnClickListener { onClick(url) }
            setOnFocusChangeListener { _, hasFocus -> onFocusChange(hasFocus) }
            setOnKeyListener { _, keyCode, event ->
                if (index == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN) {
                    onExpandMenu()
                }
                false
            }
        })
    }
}
