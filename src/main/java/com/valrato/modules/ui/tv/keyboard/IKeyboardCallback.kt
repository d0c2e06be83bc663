package com.valrato.modules.ui.tv.keyboard

/**
 * What IKeyboard reports about its target's text: each typed key, a delete, a clear and done, each
 * with the text as it then stands. A screen overrides only the ones it uses.
 */
interface IKeyboardCallback {
    fun onText(result: String) {}

    fun onDelete(result: String) {}

    fun onDeleteAll(result: String) {}

    fun onDone(result: String)
}
