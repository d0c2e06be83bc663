package fpt.sonyTV.dialog;

import android.content.Context;

/**
 * The question the fpt screens ask (leave the app, try again, upgrade): the message dialog with
 * its two buttons.
 */
public class ConfirmDialog extends MessageDialog {

	public ConfirmDialog(Context context) {
		super(context);
	}
}
