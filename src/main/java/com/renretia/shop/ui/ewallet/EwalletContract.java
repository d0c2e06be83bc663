/*
 * Declares a View that receives a redirect URL with an order id, a Base64 QR code with a URL, a
 * failure message or a finish request, and a Presenter that starts loading and disposes.
 */
package com.renretia.shop.ui.ewallet;

import com.renretia.shop.model.Product;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EwalletContract {

    public interface View {
        void sendSuccess(@NotNull String redirectUrl, @NotNull String orderId);

        void sendQrCodeBase64(@NotNull String base64, @NotNull String url);

        void sendFalsed(@NotNull String msg);

        void finishActivity();
    }

    public interface Presenter {

        void loadPresenter(@NotNull String shopId, @NotNull String domain, @Nullable ArrayList<Product> products, int amount, boolean isNewUser, @NotNull String order_id);

        void disposeAPI();
    }
}
