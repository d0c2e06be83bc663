package net.renretia.ottbox.ui.activity;

import android.view.View;

/**
 * The older main screen's quit dialog's yes: closes the app's screens.
 */
class QuitDialogListener implements View.OnClickListener {
    private final MainActivity activity;

    QuitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
