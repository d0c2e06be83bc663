package common;

/**
 * Told what the user chose in one of the older app's dialogs. A DialogHelper button tells each name
 * its answer goes under (the screens listen under different ones), so every member is a no-op unless
 * the listener overrides it; listeners call super first.
 */
public abstract class DialogCallback {
    public void onPositive() {
    }

    public void onNegative() {
    }

    public void onConfirm() {
    }

    public void onCancel() {
    }

    public void onClose() {
    }

    public void onRetry() {
    }

    public void onHome() {
    }

    public void onGoHome() {
    }

    public void onPositiveClick() {
    }

    public void onNegativeClick() {
    }

    public void onPrimaryClick() {
    }

    public void onSecondaryClick() {
    }

    public void onDismiss() {
    }

    public void onDismissed() {
    }

    // login: the device OTP dialog's
    public void onVerified() {
    }
}
