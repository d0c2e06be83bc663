/*
 * loadPresenter takes the name, phone, voucher code and uid, a day mode and the products; View
 * gets back an order id or a failure message.
 */
package com.renretia.shop.ui.liveStreamActivity.paymentMethod;

import com.renretia.shop.model.Product;

import java.util.ArrayList;

public final class PaymentMethodLiveContract {
    public interface View {
        void sendSuccess(String orderId);
        void sendFalsed(String message);
    }
    public interface Presenter {
        void disposeAPI();
        void loadPresenter(String name, String phone, String voucher, String voucherUid, int dayMode, ArrayList<Product> products);
    }
}
