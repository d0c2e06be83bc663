package fpt.sonyTV.view.leftmenu;

import android.app.AlertDialog;

/**
 * Closes the left menu's wait dialog when its time is up.
 */
class DismissDialogRunnable implements Runnable {
    private final AlertDialog dialog;

    DismissDialogRunnable(LeftMenuView menu, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
