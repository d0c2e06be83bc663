/*
 * Pairs the product-detail View, which shows progress and receives a User or an error message,
 * with a Presenter that fetches a profile from phoneNumber and msisdn.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.detailProduct;

import com.torratia.haint.android_interactive_sdk.popup.model.User;

class BDADetailProductContract {
    public interface View {
        void sendProfileSuccess(User mUser);
        void sendFailed(String message);
        void showProgress();
        void hideProgress();
    }
    public interface Presenter {
        void getProfile(String phoneNumber, String msisdn);
    }
}
