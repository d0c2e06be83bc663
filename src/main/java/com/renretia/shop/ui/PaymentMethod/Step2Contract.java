/*
 * Declares the contract for a payment step: a presenter taking products, address parts and a
 * price, and a view receiving payment methods, an order id with a message, or a failure message.
 */
package com.renretia.shop.ui.PaymentMethod;

import com.renretia.shop.model.PaymentMethodResponse;
import com.renretia.shop.model.Product;

import java.util.ArrayList;

public final class Step2Contract {
    public interface View {
        void getPaymentMethodSuccess(PaymentMethodResponse resource);
        void sendSuccess(String orderId, String message);
        void sendFalsed(String message);
    }
    public interface Presenter {
        void loadPaymentMethod(ArrayList<Product> listProductbuy, String province, String district);
        /**
         * Unlike getUserProfileAndSubmitOrder, takes no city name but adds the saveAddress flag
         * and a note.
         */
        void loadPresenter(String fullname, String phone, int totalPrice, ArrayList<Product> listProductbuy, String address, String wardName, String districtName, boolean saveAddress, String note );
        void disposeAPI();
        void getUserProfileAndSubmitOrder(String fullname, String phone, int totalPrice, ArrayList<Product> listProductbuy, String address, String cityName, String districtName, String wardName);
    }
}
