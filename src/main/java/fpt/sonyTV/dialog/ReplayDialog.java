package fpt.sonyTV.dialog;

import android.content.Context;
import android.content.DialogInterface;

/** The player's resume question: up to three choices (start over, go on, the chapter again). */
public class ReplayDialog extends MessageDialog {
	public ReplayDialog(Context context) {
		super(context);
	}

	public void setFirstButton(String text, DialogInterface.OnClickListener listener) {
		setPositiveButton(text, listener);
	}

	public void setSecondButton(String text, DialogInterface.OnClickListener listener) {
		setNegativeButton(text, listener);
	}

	public void setThirdButton(String text, DialogInterface.OnClickListener listener) {
		setNeutralButton(text, listener);
	}
}
