/*
 * A file-private factory that returns WarningDialog.getInstance() on each invocation.
 */
package com.talmeza.app.tv

import com.talmeza.app.tv.dialog.WarningDialog

private data object WarningsDialogFactory : () -> WarningDialog {

    override fun invoke(): WarningDialog {
        return WarningDialog.getInstance()
    }

}
