package common;

import android.view.View;

/**
 * One button of a confirm dialog: its label and what a click on it does (nothing but close the
 * dialog when the listener is null).
 */
public class DialogButton {
    final String label;
    final View.OnClickListener listener;

    private DialogButton(String label, View.OnClickListener listener) {
        this.label = label;
        this.listener = listener;
    }

    public static DialogButton create(String label, View.OnClickListener listener) {
        return new DialogButton(label, listener);
    }
}
