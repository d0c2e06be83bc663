/*
 * Holds one public string constant, the request key for the payment waiting dialog.
 */
package com.valrato.modules.tv.features.payment.dialog;

import org.jetbrains.annotations.NotNull;

public final class PaymentWaitingDialogFragmentKt {
    @NotNull
    public static final String PAYMENT_WAITING_DIALOG_REQUEST_KEY = "payment_waiting_dialog_request_key";
}
