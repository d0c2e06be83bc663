/*
 * Singleton factory callback that returns whatever LimitDevicesDialog.getInstance() yields on each
 * call.
 */
package com.talmeza.app.tv.login_v2

import com.talmeza.app.tv.dialog.LimitDevicesDialog

object LimitDevicesDialogFactory : () -> LimitDevicesDialog {
    override fun invoke(): LimitDevicesDialog {
        return LimitDevicesDialog.getInstance()
    }
}
