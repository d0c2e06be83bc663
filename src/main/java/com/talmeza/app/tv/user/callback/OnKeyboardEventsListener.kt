/*
 * Declares one callback taking an optional scroll view, layout and CustomEditText, plus an
 * onDoneInput action that defaults to doing nothing.
 */
package com.talmeza.app.tv.user.callback

import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmeza.app.tv.view.CustomEditText

interface OnKeyboardEventsListener {
    fun onInit(
        scrollView: ScrollView?,
        layout: ConstraintLayout?,
        editText: CustomEditText?,
        onDoneInput: () -> Unit = {}
    )
}
