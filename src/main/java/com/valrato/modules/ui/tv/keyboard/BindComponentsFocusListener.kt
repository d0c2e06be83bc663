/*
 * One stateless listener instance that any number of views can share.
 */
package com.valrato.modules.ui.tv.keyboard

import android.view.View

internal object BindComponentsFocusListener : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Focus changes are ignored.
    }
}
