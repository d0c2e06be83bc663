package common;

/**
 * Told what the user chose in one of the older app's dialogs. Each dialog calls only its own
 * members, so every member is a no-op unless the listener overrides it.
 */
public interface DialogCallback {
    default void onPositive() {}

    default void onNegative() {}

    default void onConfirm() {}

    default void onCancel() {}

    default void onClose() {}

    default void onRetry() {}

    default void onHome() {}

    default void onGoHome() {}

    default void onPositiveClick() {}

    default void onNegativeClick() {}

    default void onPrimaryClick() {}

    default void onSecondaryClick() {}

    default void onDismiss() {}

    default void onDismissed() {}
}
