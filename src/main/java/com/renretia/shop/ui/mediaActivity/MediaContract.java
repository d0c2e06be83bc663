/*
 * The Presenter fetches a profile and updates a one-product order with a voucher from a
 * CheckCustomerResponse; the View gets the address result or order id, or a failure message.
 */
package com.renretia.shop.ui.mediaActivity;

import com.renretia.shop.model.CheckCustomerResponse;
import com.renretia.shop.model.Product;

public final class MediaContract {
    public interface View {
        void sendAddressSuccess(CheckCustomerResponse response);
        void sendAddressFailed(String message);
        void finishThis(String orderId);
        void sendFailedOrder(String message);
    }
    public interface Presenter {
        void disposeAPI();
        void fetchProfile(CheckCustomerResponse data);
        void updateOrder(CheckCustomerResponse data, Product product, String voucherCode, String voucherId);
    }
}
