/*
 * Pairs the quick-pay View, which gets an order id, formatted total and quantity or an error
 * message, with a Presenter that places an order, or registers a customer first.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.quickpay;

import com.torratia.haint.android_interactive_sdk.popup.model.Product;

import java.util.ArrayList;

class BDAQuickPayContract {
    public interface View {
        void sendOrderSuccess(String orderId, String txtTotalAmount, int quantity);
        void sendFailed(String message);
        void showProgress();
        void hideProgress();
    }
    public interface Presenter {
        void submitOrder(String renreTiaId, String customerName, String phoneNumber, String addressDescription, String addressNote, int addressType, ArrayList<Product> listProduct, int quantity);
        /**
         * BDAQuickPayPresenter returns false here regardless of outcome; the real result comes
         * through the View callbacks.
         */
        boolean customerRegister(String email, String fullName, String profilePhoneNumber, String identifierCard, String renreTiaId, String dateOfBirth, String phoneNumber, String addressDescription, ArrayList<Product> listProduct, int quantity);
    }
}
