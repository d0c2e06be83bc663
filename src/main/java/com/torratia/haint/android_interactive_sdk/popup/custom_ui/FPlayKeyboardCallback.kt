package com.torratia.haint.android_interactive_sdk.popup.custom_ui

/** FPlayKeyboard reports to the app's keyboard callback: the same four calls (text, delete, delete all, done). */
typealias FPlayKeyboardCallback = com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
