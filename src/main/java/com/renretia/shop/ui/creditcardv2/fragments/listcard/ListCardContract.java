/*
 * Declares a View with a success and a failure callback for each of loading payment methods and
 * deleting a card, and a Presenter with the two matching requests plus disposeAPI.
 */
package com.renretia.shop.ui.creditcardv2.fragments.listcard;

import com.renretia.shop.model.PaymentMethod;
import com.renretia.shop.model.Product;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ListCardContract {

    public interface View {

        void getPaymentMethodSuccess(@NotNull ArrayList<PaymentMethod> list);

        void getPaymentMethodFails(@NotNull String message);

        void deleteCardSuccess(@NotNull String message);

        void deleteCardFails(@NotNull String message);
    }

    public interface Presenter {

        void getPaymentMethod(@NotNull ArrayList<Product> products, @NotNull String domain, @NotNull String accessToken);

        /**
         * Deleting takes both the card id and the customer id, so a caller must hold both.
         */
        void deleteCard(@NotNull String cardId, @NotNull String customerId);

        void disposeAPI();
    }
}
