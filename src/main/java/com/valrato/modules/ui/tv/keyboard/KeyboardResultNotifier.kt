/*
 * Groups four static entry points that take a nullable callback and a result string; @JvmStatic
 * lets Java callers invoke them as plain static methods.
 */
package com.valrato.modules.ui.tv.keyboard

// Default result handlers; each one does nothing.
object KeyboardResultNotifier {

    @JvmStatic
    fun submitResult(keyboardCallback: IKeyboardCallback?, result: String) {
    }

    @JvmStatic
    fun confirmResult(keyboardCallback: IKeyboardCallback?, result: String) {
    }

    @JvmStatic
    fun commitResult(keyboardCallback: IKeyboardCallback?, result: String) {
    }

    @JvmStatic
    fun finishResult(keyboardCallback: IKeyboardCallback?, result: String) {
    }
}
