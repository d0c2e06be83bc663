/*
 * Declares a profile-update contract: the presenter takes one update request, and the view shows
 * and hides progress and gets success or a failure message.
 */
package com.renretia.shop.ui.accountAcitity.editProfileFragment;

import com.renretia.shop.model.UpdateCustomerProfileRequest;

public final class EditProfileContact {
    public interface View{
         void showProgress();
         void sendSuccess();
         void sendFalsed(String message);
         void hideProgress();
    }
    public interface Presenter{
        void updateCustomProfile(UpdateCustomerProfileRequest updateCustomerProfileRequest);
        void disposeAPI();
    }
}
