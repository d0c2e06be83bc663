/*
 * Pairs a View interface, which receives success, a failure message, a Base64 QR code string or a
 * request to finish, with a Presenter interface that loads, cancels and disposes work.
 */
package com.renretia.shop.ui.commentActivity;

import com.renretia.shop.model.CheckCustomerResponse;

import org.jetbrains.annotations.NotNull;

public final class CommentContract {

    public interface View {
        void sendSuccess();
        void sendFalsed(@NotNull String msg);
        void sendQrCodeBase64(@NotNull String qrCodeBase64);
        void finishActivity();
    }

    public interface Presenter {
        void loadPresenter(@NotNull CheckCustomerResponse customer, @NotNull String orderId, @NotNull String paymentMethod);
        void cancelOrder();
        void disposeAPI();
    }
}
