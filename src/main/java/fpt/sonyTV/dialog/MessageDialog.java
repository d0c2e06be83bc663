package fpt.sonyTV.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The fpt screens' message dialog: a message with up to three buttons, each with its listener.
 */
public class MessageDialog extends AlertDialog {

	public MessageDialog(Context context) {
		super(context);
	}

	public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		setButton(BUTTON_POSITIVE, text, listener);
	}

	public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		setButton(BUTTON_NEGATIVE, text, listener);
	}

	public void setNeutralButton(String text, DialogInterface.OnClickListener listener) {
		setButton(BUTTON_NEUTRAL, text, listener);
	}
}
