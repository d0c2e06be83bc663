/*
 * Declares a View that hears either success, carrying an account number and customer id, or
 * failure with a message, and a Presenter whose one request takes the shop, uid, access token,
 * contact details, products, coupon, pending flag and payment type.
 */
package com.renretia.shop.ui.creditcardv2.fragments.inputcard;

import com.renretia.shop.model.Product;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class InputCardContract {

    public interface View {

        void sendSuccess(@NotNull String accountNo, @NotNull String customerId);

        void sendFalse(@NotNull String message);

        void finishActivity();
    }

    public interface Presenter {

        void fetchProfileAndCallPreOrder(@NotNull String shopId, @NotNull String domain, @NotNull String uid, @NotNull String accessToken, @NotNull String phone, @NotNull String email, @NotNull String address, @NotNull ArrayList<Product> products, @NotNull String coupon, boolean isPending, @NotNull String paymentType);

        void disposeAPI();
    }
}
