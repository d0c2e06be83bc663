package common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import net.renretia.ottbox.R;

/**
 * The older app's message dialogs.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * Shows the message (under the title, when given) with one button (OK when null); see
     * showDialogWithOptions for what the callback hears.
     */
    public static AlertDialog showDialog(Context context, String title, String message, String button,
                                  final DialogCallback callback) {
        return showDialogWithOptions(context, title, message, button, null, true, false, callback);
    }

    /**
     * Shows the message with two buttons, the first OK and the second Back when null, and hands the
     * dialog back; see showDialogWithOptions.
     */
    public static AlertDialog showDialog(Context context, String title, String message, String positive,
                                         String negative, final DialogCallback callback) {
        return showDialogWithOptions(context, title, message, positive, negative, true, true, callback);
    }

    /**
     * The one-button dialog that closes itself after the given seconds: showTimedDialog.
     */
    public static void showDialog(Context context, String title, String message, String button, int seconds,
                                  final DialogCallback callback) {
        showTimedDialog(context, title, message, button, seconds, callback);
    }

    // Added for the live TV screen (olive).
    /**
     * The two-button showDialog.
     */
    public static void showDialogWithBack(Context context, String title, String message, String positive,
                                          String negative, final DialogCallback callback) {
        showDialogWithOptions(context, title, message, positive, negative, true, true, callback);
    }

    /**
     * Every message dialog of the older app: the title and the message with the accept button (OK
     * when null) and, when withCancel, the cancel button (Back when null); a cancelable dialog also
     * closes on Back. The screens listen under several names (see confirmed and declined); a lone
     * button is also heard as onNegative (the players' exit button). A null callback only closes.
     */
    public static AlertDialog showDialogWithOptions(Context context, String title, String message, String accept, String cancel,
                                                    boolean cancelable, final boolean withCancel, final DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(accept != null ? accept : context.getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmed(callback);
                        if (!withCancel && callback != null) {
                            callback.onNegative();
                        }
                    }
                });
        if (withCancel) {
            builder.setNegativeButton(cancel != null ? cancel : context.getString(R.string.text_goback), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    declined(callback);
                }
            });
        }
        return builder.show();
    }

    /**
     * Shows the message with one button that counts the seconds down; the button, or the end of
     * the count, closes the dialog and tells the callback once (as confirmed).
     */
    public static void showTimedDialog(Context context, String title, String message, String button, int seconds,
                                       final DialogCallback callback) {
        final String label = button != null ? button : context.getString(R.string.text_ok);
        final boolean[] done = {false};
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(label + " (" + seconds + ")", null)
                .create();
        final android.os.CountDownTimer timer = new android.os.CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(label + " (" + (millisUntilFinished / 1000 + 1) + ")");
            }

            @Override
            public void onFinish() {
                close();
            }

            void close() {
                if (!done[0]) {
                    done[0] = true;
                    cancel();
                    dialog.dismiss();
                    confirmed(callback);
                }
            }
        };
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                timer.onFinish();
            }
        });
        timer.start();
    }

    /**
     * The same as showTimedDialog: a message that closes itself when its seconds run out.
     */
    public static void showWaitingDialog(Context context, String title, String message, String button, int seconds,
                                         DialogCallback callback) {
        showTimedDialog(context, title, message, button, seconds, callback);
    }

    /**
     * The one-button showDialog.
     */
    public static void show(Context context, String title, String message, String button, final DialogCallback callback) {
        showDialog(context, title, message, button, callback);
    }

    /**
     * The two-button showDialog, handed back.
     */
    public static android.app.Dialog showConfirm(Context context, String title, String message, String positive,
                                                 String negative, final DialogCallback callback) {
        return showDialogWithOptions(context, title, message, positive, negative, true, true, callback);
    }

    /**
     * The two-button showDialog, handed back so the screen can show it again with another message.
     */
    public static android.app.Dialog createDialog(Context context, String title, String message, String positive,
                                                  String negative, final DialogCallback callback) {
        return showDialogWithOptions(context, title, message, positive, negative, true, true, callback);
    }

    // login: the OTP dialogs' progress dialog
    /**
     * A "please wait" progress dialog, not yet shown.
     */
    public static android.app.Dialog createProgressDialog(Context context) {
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(context);
        dialog.setMessage(context.getString(net.renretia.ottbox.R.string.pleaseWait));
        return dialog;
    }

    /** The accept button's answer, under each name the older screens listen with. */
    private static void confirmed(DialogCallback callback) {
        if (callback != null) {
            callback.onConfirm();
            callback.onPositive();
            callback.onPositiveClick();
            callback.onRetry();
        }
    }

    /** The cancel button's answer, under each name the older screens listen with. */
    private static void declined(DialogCallback callback) {
        if (callback != null) {
            callback.onCancel();
            callback.onNegative();
            callback.onNegativeClick();
            callback.onGoHome();
        }
    }
}
