/*
 * Two interfaces split the profile screen: the Presenter takes requests (a profile by uid, a
 * customer check from a string map, disposeAPI) and the View receives their outcomes.
 */
package com.renretia.shop.ui.accountAcitity.profileFragment;

import com.renretia.shop.model.CheckCustomerResponse;
import com.renretia.shop.model.CustomerProfileV2Response;

import java.util.HashMap;

/**
 * The profile screen: fetching the profile shows progress; a failure passes a message string.
 */
public final class ProfileContact {
    public interface View{
         void showProgress();
         void hideProgress();
         void sendSuccess(CustomerProfileV2Response customerProfileV2Response);
         void sendFalsed(String message);
         /**
          * The outcome of checkCustomer, kept apart from sendSuccess, which carries the fetched
          * profile.
          */
         void checkCustomerSuccess(CheckCustomerResponse checkCustomerResponse);
    }
    public interface Presenter{
        void fetchProfile(String uid);
        void checkCustomer(HashMap<String, String> body);
        void disposeAPI();
    }
}
